/*
 * Runs one API call as a suspend function and sends its outcome to callbacks the caller supplies.
 * The config lambda fills a fresh RequestCallbacks, and the request's class and method pick which
 * ApiService call to make. The string body is parsed as JSON, and its "code" field, or else its
 * "type" field, chooses between the success, typed-data, forced-logout and error paths. Every
 * callback runs on Dispatchers.Main, while the network work stays in the caller's context.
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

/**
 * 请求执行器
 */
private object RequestExecutor {
    /**
     * 执行请求
     */
    suspend inline fun <reified T> execute(config: RequestCallbacks.() -> Unit, request: BaseApiRequest, values: Array<out Any?>, apiService: ApiService) {
        val callbacks = RequestCallbacks()
        // The caller's handlers must be set here, before anything runs, because each later step
        // only reads the optional callbacks.
        config.invoke(callbacks)

        // 响应状态码
        var code = 0
        // The try also covers onStart, so an exception thrown from onStart is reported through
        // onError like a network failure.
        try {
            callbacks.onStart?.also {
                withContext(Dispatchers.Main) { it.invoke() }
            }

            // 执行网络请求
            val response = when (request) {
                is ApiRequest -> {
                    // Values must be applied before the branch below reads parameters or builds
                    // the body.
                    request.setValue(*values)
                    when (request.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> {
                            // isAssemblyParameters chooses between the built object and the raw
                            // parameter map as the JSON body.
                            val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            apiService.postJson(request.function, body)
                        }

                        RequestMethod.PUT -> {
                            val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            // PUT is sent as multipart, with the files taken from buildFile
                            // alongside the body.
                            apiService.uploadMultipart(request.function, body, request.buildFile())
                        }

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // A build result that is not a map fails on use and lands in the catch block
                    // below.
                    @Suppress("UNCHECKED_CAST")
                    val data = request.setValue(*values).build() as Map<String, Any>
                    ApiServices.apiService.postFormStreaming(request.function, data)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            // The HTTP status is kept outside the success branch so the failure branch can test
            // it.
            code = response.code()
            if (response.isSuccessful) {
                // 请求成功
                val raw = response.body() as String? ?: throw ApiException2(message = "数据异常")
                val jsonObject = JSONObject(raw)
                // "code" wins over "type", so {"code":"1","type":"0"} resolves to 1. A non-numeric
                // value makes toInt throw, and the catch block reports it through onError.
                val type = when {
                    jsonObject.has("code") -> {
                        val code = jsonObject.optString("code").toInt()
                        code
                    }
                    jsonObject.has("type") -> {
                        val type = jsonObject.optString("type").toInt()
                        type
                    }
                    else -> {
                        throw ApiException2(message = "数据异常")
                    }
                }
                withContext(Dispatchers.Main) {
                    when (type) {
                        1 -> {
                            // Result 1 passes only the message and the raw text, never parsed
                            // data.
                            callbacks.onSuccess?.invoke(jsonObject.optString("message") ?: "数据异常", raw)
                        }
                        0 -> {
                            callbacks.onParams?.also { onParams ->
                                val apiResponse =  when (T::class) {
                                    String::class -> raw
                                    // A missing "data" array becomes an empty JSONArray, and both
                                    // type and code receive the resolved value.
                                    JsonResponse::class -> JsonResponse(jsonObject.optJSONArray("data") ?: JSONArray()).also {
                                        it.type = type
                                        it.code = type
                                        it.message = jsonObject.optString("message")
                                    }
                                    JSONObject::class -> jsonObject
                                    else -> {
                                        val type = object : TypeToken<T>() {}.type
                                        // Any other T is parsed from the raw text by Gson; a null
                                        // result is treated as a parse error.
                                        ApiServices.gson.fromJson<T>(raw, type) ?: throw ApiException2(-1, "解析数据异常")
                                    }
                                } as T
                                onParams.invoke(apiResponse)
                            }
                        }
                        12 -> {
                            // Result 12 logs the user out without calling any callback, though
                            // onFinally still runs afterwards.
                            AppHelper.logout(true)
                        }
                        else -> {
                            // Every other result is handed to onError along with the server's
                            // message.
                            callbacks.onError?.invoke(type, jsonObject.optString("message") ?: "数据异常")
                        }
                    }
                }
            } else {
                // 请求失败
                callbacks.onError?.also { failure ->
                    withContext(Dispatchers.Main) {
                        // 5xx gets a fixed message; other failures fall back to the error body's
                        // text.
                        val m = when (code) {
                            in 500..599 -> "服务器异常: $code"
                            else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        }
                        // HTTP failures always report -1, which keeps them apart from result
                        // values returned by the server.
                        failure.invoke(-1, m)
                    }
                }
            }
        } catch (e: Throwable) {
            // The exception is logged before the callback so the log records it even if onError
            // throws.
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.also { failure ->
                withContext(Dispatchers.Main) {
                    failure.invoke(-1, e.message ?: "未知错误")
                }
            }
            // Silent requests still fire onError, and the rethrow then skips onFinally.
            if (callbacks.isSilent) {
                // 抛出调用者处理
                throw e
            }
        }
        // Reached after a success, an HTTP failure or a non-silent exception.
        callbacks.onFinally?.also {
            withContext(Dispatchers.Main) { it.invoke() }
        }
    }
}
