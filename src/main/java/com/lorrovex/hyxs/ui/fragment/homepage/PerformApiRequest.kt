/*
 * Runs one API request inside a coroutine and reports the outcome through callbacks set on an
 * ApiCallHandler. The handler is built by applying init. Then onStart runs, the request is
 * dispatched by builder type, and the response body is parsed for a status and passed to
 * handleSuccess. onFinish runs last. Every callback and handleSuccess runs on Dispatchers.Main,
 * while the request itself is issued from the caller's context.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

suspend fun performApiRequest(
    init: ApiCallHandler<Any>.() -> Unit,
    requestBuilder: BaseApiRequest,
    requestValue: Array<out Any>,
    service: ApiService
) {
    // The handler label lets handleSuccess receive this handler from inside the nested lambdas.
    ApiCallHandler<Any>().apply(init).run handler@{
        // Any exception thrown below, including one from onStart, handleSuccess or onFailed, lands
        // in onFailure.
        runCatching {
            onStart?.let { callback ->
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
            val responseCode = when (requestBuilder) {
                is ApiRequest -> {
                    // setValue fills the builder with requestValue before its parameters or files
                    // are read.
                    requestBuilder.setValue(*requestValue)
                    // Only POST and PUT are supported; any other method throws
                    // ApiBuilderException, which reaches onFailed.
                    when (requestBuilder.requestMethod) {
                        RequestMethod.POST -> service.post(
                            function = requestBuilder.function,
                            parameters = if (requestBuilder.isAssemblyParameters) requestBuilder.build<Any>() else requestBuilder.parameters
                        )
                        RequestMethod.PUT -> service.put(
                            function = requestBuilder.function,
                            parameters = if (requestBuilder.isAssemblyParameters) requestBuilder.build<Any>() else requestBuilder.parameters,
                            files = requestBuilder.buildFile()
                        )
                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // Outdated requests skip the given service and use ApiExtension's separate
                    // outdated service.
                    ApiExtension.apiServiceForOutdated.outdated(
                        function = requestBuilder.function,
                        parameters = requestBuilder.setValue(*requestValue).build()
                    )
                }
                else -> throw ApiBuilderException("Unknown Request Body...")
            }.let { response ->
                val code = response.code()
                if (response.isSuccessful) {
                    response.body()?.let { data ->
                        val jsonObject = JSONObject(data)
                        // The status comes from code, or else from type, so {"code":"200"} gives
                        // 200; a non-numeric value makes toInt throw, and that error goes to
                        // onFailed.
                        val status = when {
                            jsonObject.has("code") -> jsonObject.optString("code").toInt()
                            jsonObject.has("type") -> jsonObject.optString("type").toInt()
                            else -> throw ApiHandlerException(message = "数据异常")
                        }
                        withContext(Dispatchers.Main) {
                            handleSuccess(status, this@handler, data, jsonObject)
                        }
                    } ?: throw ApiHandlerException(message = "数据异常")
                } else {
                    // HTTP errors pass -1 to onFailed, not the HTTP code; nothing is thrown here,
                    // so isThrowException does not apply.
                    onFailed?.let { callback ->
                        withContext(Dispatchers.Main) {
                            // For example, 503 gives the server-error text, while 404 uses the
                            // error body when there is one.
                            val errorMsg = when (code) {
                                in 500 until 600 -> "服务器异常: $code"
                                else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                            callback(-1, errorMsg)
                        }
                    }
                }
            }
        }.onFailure { throwable ->
            LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            onFailed?.let { callback ->
                withContext(Dispatchers.Main) {
                    callback(-1, throwable.message ?: "未知错误")
                }
            }
            // Rethrowing here skips onFinish, because onFinish comes after this block.
            if (isThrowException) throw throwable
        }
        onFinish?.let { callback ->
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }
}
