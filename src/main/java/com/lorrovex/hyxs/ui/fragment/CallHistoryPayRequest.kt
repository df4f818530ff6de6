/*
 * Runs one API call on the current coroutine and reports its phases through an ApiCallHandler
 * whose callbacks the caller's builder lambda fills in. Every callback runs on the main
 * dispatcher: onStart first, then either the result-code dispatch of a successful body or
 * onFailed, and onFinish last. An ApiRequest goes through apiService by POST or PUT, while an
 * ApiRequestForOutdated goes through a separate outdated service.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryPay
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * @describe 执行Api请求
 * @param handler 请求回调
 * @param request 请求对象
 * @param value 请求参数值
 * @param apiService 请求服务
 *
 */
internal suspend fun <T> callHistoryPayRequest(
    handler: ApiCallHandler<T>.() -> Unit, request: BaseApiRequest, vararg value: Any?, apiService: ApiService
) {
    // The caller's lambda is applied before anything else, so the callbacks it sets are in place
    // when they are checked below.
    val callHandler = ApiCallHandler<T>()
    callHandler.handler()
    try {
        callHandler.onStart?.let { onStart -> withContext(Dispatchers.Main) { onStart() } }
        val response: Response<String> = when (request) {
            is ApiRequest -> {
                // The varargs are applied to the request before its parameters are built or read.
                request.setValue(*value)
                when (request.requestMethod) {
                    RequestMethod.POST -> apiService.post(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    RequestMethod.PUT -> apiService.put(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(
                request.function, request.setValue(*value).build() as Map<String, Any>
            )
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val json = JSONObject(body)
            // 返回码优先取 code 字段，其次取 type 字段
            val resultCode = when {
                // A code or type string that is not numeric makes toInt throw
                // NumberFormatException, which the catch below reports through onFailed.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            // 按返回码分发结果
            withContext(Dispatchers.Main) { CallHistoryPayRequestSuccess(resultCode, callHandler as ApiCallHandler<ApiResponse<CallHistoryPay>>, body, json)() }
        } else {
            // Codes 500 to 599 become a server message, so 503 gives the server exception text
            // with 503, while other codes use the error body, or the network text if there is
            // none.
            callHandler.onFailed?.let { onFailed ->
                withContext(Dispatchers.Main) {
                    onFailed(
                        -1,
                        if (code in 500..599) "服务器异常: $code"
                        else response.errorBody()?.string() ?: "网络异常：${response.code()}"
                    )
                }
            }
        }
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        callHandler.onFailed?.let { onFailed ->
            withContext(Dispatchers.Main) { onFailed(-1, e.message ?: "未知错误") }
        }
        // With isThrowException set, the exception is rethrown after onFailed, so onFinish below
        // is skipped.
        if (callHandler.isThrowException) {
            throw e
        }
    }
    // Reached after a success, an HTTP failure or a swallowed exception.
    callHandler.onFinish?.let { onFinish -> withContext(Dispatchers.Main) { onFinish() } }
}
