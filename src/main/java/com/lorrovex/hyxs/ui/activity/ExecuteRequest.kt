/*
 * Sends one API request and routes its outcome into caller-supplied callbacks. execute() fills a
 * RequestCallbacks from the builder, runs onStart on the main thread, and lets send() pick an
 * endpoint from the request's kind and method. dispatch() then reads the JSON result code and
 * calls onParams, onSuccess, onError or a logout. Any throwable along that path becomes onError
 * with code -1, and onFinally runs last.
 */
package com.lorrovex.hyxs.ui.activity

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
import com.lorrovex.hyxs.databean.Version
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class ExecuteRequest internal constructor(
    private val builder: RequestCallbacks<Any?>.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any?>,
    private val api: ApiService
) {

    private suspend fun send(): Response<*> {
        if (request is ApiRequest) {
            request.setValue(*args)
            return when (request.requestMethod) {
                // GET sends the parameter map as query values. POST and PUT send either the
                // assembled build() body or the raw parameters, depending on isAssemblyParameters.
                RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                RequestMethod.POST -> api.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                // PUT uploads as multipart with the files from buildFile(). Any other method
                // throws, which execute reports through onError.
                RequestMethod.PUT -> api.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                else -> throw ParamLengthException("Unknown Request Method...")
            }
        }
        if (request is ApiRequestForOutdated) {
            // Legacy requests are sent as a streaming form; build() must yield a map of form
            // values or the cast fails when the map is used.
            var temp = request.setValue(*args).build<Any>()
            // Goes through the shared ApiServices.apiService, not the api given to this instance.
            return ApiServices.apiService.postFormStreaming(request.function, temp as Map<String, Any?>)
        }
        // Reached for a request of neither kind; the exception lands in execute's catch.
        throw ParamLengthException("Unknown Request Body...")
    }

    suspend fun execute() {
        val callbacks = RequestCallbacks<Any?>()
        // The builder fills a fresh RequestCallbacks<Any?> per call, so handlers never carry over
        // between executions.
        builder(callbacks)
        try {
            callbacks.onStart?.also { h -> withContext(Dispatchers.Main) {
                h.invoke()
            } }
            val response = send()
            // Always parses into Version, so a successful payload takes dispatch's Gson branch.
            dispatch<Version>(callbacks, response)
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e::class.java.simpleName}]" + e.message)
            callbacks.onError?.also { h -> withContext(Dispatchers.Main) {
                h.invoke(-1, e.message ?: "未知错误")
            } }
            // A silent request rethrows after onError, which also skips the onFinally call below.
            if (callbacks.isSilent) throw e
        }
        callbacks.onFinally?.also { h -> withContext(Dispatchers.Main) { h.invoke() } }
    }

    // Parses the response body and hands the result to the callback matching its result code, on the main thread.
    @Suppress("UNCHECKED_CAST")

    private suspend inline fun <reified T> dispatch(callbacks: RequestCallbacks<Any?>, response: Response<*>) {
        val statusCode = response.code()
        // For a non-2xx status, a 5xx such as 503 yields the server-error text with the status.
        // Otherwise the error body is used, or the network text with the code (for example 404)
        // when the body is null.
        if (!response.isSuccessful) {
            val errorText = response.errorBody()?.string()
            callbacks.onError?.also { h ->
                withContext(Dispatchers.Main) {
                    h.invoke(
                        -1,
                        if (statusCode in 500..599) {
                            "服务器异常: $statusCode"
                        } else {
                            errorText ?: "网络异常：${response.code()}"
                        }
                    )
                }
            }
            return
        }
        // Only a String body is accepted; a null or non-String body throws and is handled by
        // execute's catch.
        var json: String = response.body() as? String ?: throw ApiException2(message = "数据异常")
        var parsed = JSONObject(json)
        // The result code comes from "code", falling back to "type". For example,
        // {"code":"1","message":"ok"} gives 1, and a non-numeric value makes toInt throw.
        val code = when {
            parsed.has("code") -> parsed.optString("code").toInt()
            parsed.has("type") -> parsed.optString("type").toInt()
            else -> throw ApiException2(message = "数据异常")
        }
        withContext(Dispatchers.Main) {
            val defaultMessage = "数据异常"
            // Code 0 delivers the parsed payload and 1 delivers the message plus the raw JSON.
            // Code 12 logs out without any callback, and every other code goes to onError with
            // that code.
            if (code == 0) {
                callbacks.onParams?.invoke(
                    when {
                        String::class == T::class -> json
                        // Wraps the data array, which is empty when missing, and copies the result
                        // code into both type and code.
                        JsonResponse::class == T::class -> JsonResponse(parsed.optJSONArray("data") ?: JSONArray()).also { r ->
                            r.type = code
                            r.code = code
                            r.message = parsed.optString("message")
                        }
                        JSONObject::class == T::class -> parsed
                        else -> ApiServices.gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
                            ?: throw ApiException2(-1, "解析数据异常")
                    } as T
                )
            } else if (code == 1) {
                callbacks.onSuccess?.invoke(parsed.optString("message") ?: defaultMessage, json)
            } else if (code == 12) {
                AppHelper.logout(true)
            } else {
                callbacks.onError?.invoke(code, parsed.optString("message") ?: defaultMessage)
            }
        }
    }
}
