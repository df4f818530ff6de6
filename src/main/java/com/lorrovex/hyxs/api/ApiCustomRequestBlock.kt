/*
 * Runs a GET request to a caller-given address and reports the outcome through an ApiCallHandler,
 * switching to Dispatchers.Main for each callback. The callbacks run in a fixed order: onStart,
 * then either onSuccess (via apiCustomRequestSuccess) or onFailed, then onFinish. Any callback
 * left null is skipped.
 */
package com.lorrovex.hyxs.api

import com.lorrovex.hyxs.helper.LogHelper
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * 自定义地址请求处理块
 * 各回调均在主线程执行
 */
@Throws(Throwable::class)
suspend inline fun <reified T : Any> apiCustomRequestBlock(
    block: ApiCallHandler<T>.() -> Unit,
    apiAddress: String,
    requestMethod: RequestMethod,
) {
    // Callbacks the block does not set stay null.
    val apiCall = ApiCallHandler<T>().apply(block)
    try {
        // 请求开始
        apiCall.onStart?.let {
            withContext(Dispatchers.Main) {
                it.invoke()
            }
        }
        // 创建Api Service
        val apiService = ApiClient.createDownloadService(URI.create(apiAddress))
        // 执行请求
        val response: Response<*> = when (requestMethod) {
            // The full address is used both to build the service and as the request target.
            RequestMethod.GET -> apiService.getCustom(apiAddress)
            else -> throw ApiBuilderException("Unknown Request Method...")
        }
        if (response.isSuccessful) {
            // 请求成功
            val body = response.body() as String?
            if (null == body) {
                // 请求失败
                throw ApiHandlerException(response.code(), "body is null")
            } else {
                // 请求数据解析处理
                withContext(Dispatchers.Main) {
                    // A parse failure thrown here is caught below and reported through onFailed.
                    apiCustomRequestSuccess(apiCall, response, body)
                }
            }
        } else {
            // 请求失败
            val exception =
                ApiHandlerException(response.code(), response.errorBody()?.string() ?: "未知异常")
            LogHelper.error("Api request throwable: [${exception.javaClass.simpleName}]${exception.message}")
            apiCall.onFailed?.let {
                withContext(Dispatchers.Main) {
                    // The code passed is always -1, not the HTTP status.
                    it.invoke(-1, exception.message ?: "未知异常")
                }
            }
        }
    } catch (throwable: Throwable) {
        // This also catches exceptions thrown by onStart or onSuccess, the null-body case and the
        // unsupported-method case.
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        apiCall.onFailed?.let {
            withContext(Dispatchers.Main) {
                it.invoke(-1, throwable.message ?: "未知错误")
            }
        }
    }
    // 请求结束
    apiCall.onFinish?.let {
        // onFinish runs after the success path and after either failure path.
        withContext(Dispatchers.Main) {
            it.invoke()
        }
    }
}
