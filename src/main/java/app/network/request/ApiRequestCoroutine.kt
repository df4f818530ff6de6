/*
 * Runs one API call inside a coroutine and hands its outcome to caller-supplied callbacks on the
 * main dispatcher. The request object decides the HTTP form. An ApiRequest uses POST, multipart
 * PUT or GET according to its method, while an ApiRequestForOutdated posts a form. A successful
 * response is parsed as JSON, and its "code" or "type" field selects which callback runs.
 * Callbacks fire in a fixed order: onStart first, then one result or error callback, then
 * onFinally, unless the exception is rethrown.
 */
package app.network.request

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * T is reified so that T::class and TypeToken<T> can be read at runtime, which is why the function
 * must be inline.
 */
suspend inline fun <reified T> apiRequest(
        requestCallbacks: RequestCallbacks<T>.() -> Unit,
        request: BaseApiRequest,
        value: Array<out Any?>,
        service: ApiService
) {
    val callbacks = RequestCallbacks<T>().apply(requestCallbacks)
    try {
        callbacks.onStart?.also { start -> withContext(Dispatchers.Main) { start.invoke() } }
        val response = when (request) {
            is ApiRequest -> {
                // setValue fills the request from the value array before function and parameters
                // are read below.
                request.setValue(*value)
                when (request.requestMethod) {
                    RequestMethod.POST -> service.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                    RequestMethod.PUT -> service.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                    RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // This branch posts through ApiServices.apiService rather than the service
                // argument.
                ApiServices.apiService.postFormStreaming(request.function, (request.setValue(*value).build() as Map<String, Any>))
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val httpCode = response.code()
        if (response.isSuccessful) {
            val data = response.body() ?: throw ApiException2(message = "数据异常")
            val json = JSONObject(data)
            val code = when {
                // A non-numeric string makes toInt throw. The catch below then reports it to
                // onError with code -1.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                when (code) {
                    // The class of T picks the form: String gets the raw body, JsonResponse the
                    // "data" array, JSONObject the parsed answer; anything else is parsed with Gson.
                    0 -> callbacks.onParams?.invoke(when (T::class) {
                        String::class -> data as T
                        JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also { jsonResponse ->
                            jsonResponse.type = code
                            jsonResponse.code = code
                            jsonResponse.message = json.optString("message")
                        } as T
                        JSONObject::class -> json as T
                        else -> ApiServices.gson.fromJson<T>(data, object : TypeToken<T>() {}.type) ?: throw ApiException2(-1, "解析数据异常")
                    })
                    // Code 1 passes the message and the raw body to onSuccess. Code 12 logs the
                    // user out, and any other code, such as 3, goes to onError with the server's
                    // message.
                    1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                    12 -> AppHelper.logout(true)
                    else -> callbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
                }
            }
        } else {
            // Server errors 500..599 get a fixed message with the HTTP code; other failures use
            // the error body's content, or a network message with the code when there is no error
            // body.
            callbacks.onError?.also { error ->
                withContext(Dispatchers.Main) { (if (httpCode in 500..599) "服务器异常: $httpCode" else response.errorBody()?.string() ?: "网络异常：" + response.code()).also { msg -> error.invoke(-1, msg) } }
            }
        }
    } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]" + e.message)
        // onError receives -1 and the exception's message. When isSilent is true, the exception is
        // rethrown after onError, so onFinally is not reached.
        callbacks.onError?.also { error -> withContext(Dispatchers.Main) { (error.invoke(-1, e.message ?: "未知错误")) } }
        if (callbacks.isSilent)
            throw e
    }
    // Reached after a handled response or a caught, non-rethrown failure.
    callbacks.onFinally?.also { finally -> withContext(Dispatchers.Main) { finally.invoke() } }
}
