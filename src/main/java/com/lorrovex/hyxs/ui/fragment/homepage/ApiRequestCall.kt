/*
 * Runs one API request in a coroutine and reports its outcome through a RequestCallbacks object
 * that the caller's lambda configures. The request type chooses the call. On an HTTP success the
 * body is parsed as JSON and its numeric code is routed by ResponseDispatcher. An HTTP failure or
 * any throwable goes to onError with code -1. Callbacks run on the main dispatcher, starting with
 * onStart and ending with onFinally unless the throwable is rethrown.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 使用协程发起网络请求并处理响应。
 */
suspend fun ApiRequestCall(encoder: (RequestCallbacks<Any?>) -> Unit, request: BaseApiRequest, args: Array<out Any?>, apiService: ApiService) {
    // This local shadows the lambda parameter, so every later encoder reference means the
    // configured callbacks object.
    val encoder = RequestCallbacks<Any?>().also { encoder(it) }

    try {
        // 回调开始加载
        encoder.onStart?.also { onStart ->
            withContext(Dispatchers.Main) {
                onStart()
            }
        }

        // 选择调用方式并执行
        val call = when (request) {
            is ApiRequest -> {
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.PUT -> {
                        // With isAssemblyParameters set, the parameters are assembled by build();
                        // otherwise the stored ones are sent unchanged.
                        val parts = request.run { if (isAssemblyParameters) build() else parameters }
                        apiService.uploadMultipart(request.function, parts, request.buildFile())
                    }

                    RequestMethod.POST -> {
                        val parameters = request.run { if (isAssemblyParameters) build() else parameters }
                        apiService.postJson(request.function, parameters)
                    }

                    // GET always sends the stored parameters and never calls build().
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> ApiServices.apiService.postFormStreaming(request.function, request.setValue(*args).build())
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        val httpCode = call.code()
        if (call.isSuccessful()) {
            val responseText = call.body() ?: throw ApiException2(message = "数据异常")
            val responseJson = JSONObject(responseText)

            // 解析返回数据码
            val codeInt = when {
                // The code comes from "code", or else from "type"; a non-numeric value makes
                // parseInt throw, which ends in onError(-1, message) below.
                responseJson.has("code") -> Integer.parseInt(responseJson.optString("code"))
                responseJson.has("type") -> Integer.parseInt(responseJson.optString("type"))
                else -> {
                    throw ApiException2(message = "数据异常")
                }
            }

            // 执行回调方法
            withContext(Dispatchers.Main) {
                ResponseDispatcher(codeInt, encoder, responseText, responseJson).run()
            }
        } else {
            // HTTP错误
            encoder.onError?.also { onError ->
                withContext(Dispatchers.Main) {
                    HttpErrorReporter(onError, httpCode, call)
                }
            }
        }
    } catch (throwable: Throwable) {
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        encoder.onError?.also { onError ->
            withContext(Dispatchers.Main) {
                ExceptionReporter(onError, throwable)
            }
        }
        // 是否拦截Exception
        if (encoder.isSilent) {
            // With isSilent set, the throwable is rethrown after onError, so onFinally is skipped
            // and the caller sees the failure.
            throw throwable
        }
    }

    // 执行最终回调
    encoder.onFinally?.also { onFinally ->
        withContext(Dispatchers.Main) {
            // Reached after a response, or after a caught throwable when isSilent is false.
            SimpleCallbackInvoker(onFinally).run()
        }
    }
}
