/*
 * Runs one API request in a coroutine and reports the result through a RequestCallbacks object
 * that the caller's block sets up. The request type picks the call: ApiRequest uses GET, POST or
 * multipart PUT on the given apiService, and ApiRequestForOutdated posts form parameters. The JSON
 * "code" or "type" number of a successful HTTP response decides which callback runs. Every
 * callback runs on Dispatchers.Main, so the caller may run off the main thread. onStart comes
 * first, then an outcome callback, then onFinally unless a failure is rethrown.
 */
package com.lorrovex.app.ui.fragment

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 以协程方式解析请求
 * 可运行在非主线程
 *
 * @receiver CoroutineScope
 * @param block [@kotlin.ExtensionFunctionType] Function1<RequestCallbacks, Unit>
 * @param request BaseApiRequest
 * @param values Array<out Any>
 * @param apiService ApiService
 * @param T : Any
 */
internal suspend inline fun <reified T : Any> CoroutineScope.executeRequest(
    block: RequestCallbacks<Any>.() -> Unit,
    request: BaseApiRequest,
    vararg values: Any,
    apiService: ApiService
) {
    // A new holder for each call; the block below only sets its handlers.
    val callbacks = RequestCallbacks<Any>()

    // The block runs outside runCatching, so an exception thrown here skips every callback and
    // reaches the caller.
    callbacks.block()
    // Failures from the network, from parsing or from a callback, onStart included, all go to
    // onFailure below.
    runCatching {
        //执行开始回调
        callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }

        val response = when (request) {
            is ApiRequest -> {
                // Values must be set before the method, function and parameters are read;
                // isAssemblyParameters picks the built body over the raw parameters.
                request.setValue(*values)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> apiService.postJson(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )

                    RequestMethod.PUT -> apiService.uploadMultipart(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                // This branch ignores the apiService argument and uses the shared
                // ApiServices.apiService.
                val parameters = request.setValue(*values).build<Map<String, Any?>>()
                ApiServices.apiService.postFormStreaming(request.function, parameters)
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val statusCode = response.code()
        if (response.isSuccessful) {
            //获取服务器返回的数据
            val responseData = response.body() ?: throw ApiException2(message = "数据异常")
            val json = JSONObject(responseData)
            // "code" wins over "type" when both exist; the string is converted, so "0" and 0 both
            // give 0, and non-numeric text throws into onFailure.
            val responseCode = if (json.has("code")) {
                json.optString("code").toInt()
            } else if (json.has("type")) {
                json.optString("type").toInt()
            } else {
                throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                when (responseCode) {
                    0 -> { //解析数据
                        // The reified T decides what onParams gets. String gets the raw body and
                        // JSONObject gets the parsed object. JsonResponse wraps the "data" array,
                        // or an empty one, with type and code both 0. Any other type, such as
                        // ApiResponse<ECardQuickAndSOS>, goes through Gson with the full generic
                        // type.
                        callbacks.onParams?.invoke(
                            when (T::class) {
                                String::class -> responseData
                                JsonResponse::class -> {
                                    val jsonResponse = JsonResponse(
                                        json.optJSONArray("data") ?: JSONArray()
                                    )
                                    jsonResponse.type = responseCode
                                    jsonResponse.code = responseCode
                                    jsonResponse.message = json.optString("message")
                                    jsonResponse
                                }

                                JSONObject::class -> json

                                else -> ApiServices.gson.fromJson<T>(responseData, object : TypeToken<T>() {}.type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                            }
                        )
                    }

                    // Code 1 passes the message and raw body to onSuccess without parsing.
                    1 -> {//直接执行成功回调，不解析数据
                        callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", responseData)
                    }

                    // Code 12 logs out and fires no callback.
                    12 -> AppHelper.logout(true)

                    else -> { //其他标记
                        // Any other code, for example 3, becomes onError(3, message).
                        callbacks.onError?.invoke(
                            responseCode,
                            json.optString("message") ?: "数据异常"
                        )
                    }
                }
            }
        } else {
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    // A 503 gives "服务器异常: 503"; a 404 gives the error body text, or "网络异常：404"
                    // when there is none.
                    it(
                        -1,
                        if (statusCode in 500..599) {
                            "服务器异常: $statusCode"
                        } else response.errorBody()?.string() ?: "网络异常：$statusCode"
                    )
                }
            }
        }
    }.onFailure { t ->
        AppLog.error("Api request throwable: [${t.javaClass.simpleName}]${t.message}")
        callbacks.onError?.let { withContext(Dispatchers.Main) { it(-1, t.message ?: "未知错误") } }
        // When isSilent is set, onError has already run, and the rethrow skips onFinally.
        if (callbacks.isSilent) {
            throw t
        }
    }

    // Runs after any outcome that is not rethrown.
    callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }

}
