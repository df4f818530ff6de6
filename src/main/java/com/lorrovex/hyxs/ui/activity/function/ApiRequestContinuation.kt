/*
 * Runs one API call inside a coroutine and reports its outcome through a RequestCallbacks block
 * set up by the caller, with every callback invoked on the main thread. The kind of request picks
 * the transport: an ApiRequest goes through the passed ApiService by GET, POST or PUT, while an
 * ApiRequestForOutdated goes to ApiServices.outdatedApi as a streaming form post. The body's
 * "code" or "type" number chooses which callback fires, and for onParams the body is converted to
 * the reified T. Any throwable is logged and sent to onError, and it is rethrown only when
 * isSilent is set, in which case onFinally is skipped.
 */
package com.lorrovex.hyxs.ui.activity.function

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

suspend inline fun <reified T: Any>requestWithCallbacks(
    configure: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    vararg params: Any?,
    api: ApiService
) = RequestCallbacks().apply(configure).run {
    // Every Throwable raised in the try block is kept here and handled after it, including
    // exceptions thrown by the callbacks themselves.
    var throwable: Throwable? = null
    try {
        // Callbacks are always delivered on the main thread
        onStart?.let { callback -> withContext(Dispatchers.Main) { callback.invoke() } }
        val response = when (request) {
            is ApiRequest -> {
                // The vararg values are loaded into the request before its method, function or
                // parameters are read below.
                request.setValue(*params)
                when (request.requestMethod) {
                    RequestMethod.GET -> api.getByQuery(
                        request.function,
                        request.parameters
                    )
                    RequestMethod.POST -> api.postJson(
                        request.function,
                        if(request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    // PUT is sent as a multipart upload that carries the files returned by
                    // buildFile() alongside the parameters.
                    RequestMethod.PUT -> api.uploadMultipart(
                        request.function,
                        if(request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiServices.outdatedApi.postFormStreaming(request.function, request.setValue(*params).build())
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        // The status code is only used to build the error text when the response is not
        // successful.
        val statusCode = response.code()
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                val json = JSONObject(data)
                // "code" is checked before "type", so {"code":"0"} yields 0; a non-numeric value
                // makes toInt throw, and the catch block then reports it through onError.
                val type: Int = when {
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw com.lorrovex.hyxs.api.ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    when (type) {
                        0 -> onParams?.let { callback ->
                            val target: Any =
                                when(T::class) {
                                    String::class -> data
                                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                        setType(type)
                                        setCode(type)
                                        setMessage(json.optString("message"))
                                    }
                                    JSONObject::class -> json
                                    else -> ApiServices.gson.fromJson<T>(data, object: TypeToken<T>() {}.type) ?: throw com.lorrovex.hyxs.api.ApiException2(-1, "解析数据异常")
                                }
                            callback.invoke(target as T)
                        }
                        1 -> onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                        // Type 12 calls no callback and only triggers AppHelper.logout(true).
                        12 -> AppHelper.logout(true)
                        else -> onError?.invoke(type, json.optString("message") ?: "数据异常")
                    }
                }
            } else {
                throw com.lorrovex.hyxs.api.ApiException2(message = "数据异常")
            }
        } else {
            onError?.let { callback ->
                withContext(Dispatchers.Main) {
                    // For a 5xx status the text names the status; otherwise the error body text is
                    // used, or a network message with the status when there is no error body.
                    callback.invoke(-1, if(statusCode in 500 .. 599) "服务器异常: $statusCode" else response.errorBody()?.string() ?: "网络异常：$statusCode")
                }
            }
        }
    } catch (throwable2: Throwable) { throwable = throwable2 }
    throwable?.apply {
        AppLog.error("Api request throwable: [${javaClass.simpleName}]$message")
        onError?.let { callback -> withContext(Dispatchers.Main) { callback.invoke(-1, message ?: "未知错误") } }
        // Rethrowing here ends the function early, so onFinally never runs for a silent request
        // that failed.
        if (isSilent) throw this
    }
    // This is reached after a successful call and after any failure that was not rethrown.
    onFinally?.let { callback -> withContext(Dispatchers.Main) { callback.invoke() } }
}
