package com.lorrovex.app.ui.fragment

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
import retrofit2.Response

/**
 * Runs one API call and reports its outcome through the callbacks that block registers; every
 * callback runs on the main dispatcher.
 */
internal object ApiRequestExecutor {
    suspend fun execute(
        block: (RequestCallbacks) -> Unit,
        request: BaseApiRequest,
        args: Array<out Any?>,
        api: ApiService
    ) {
        val callbacks = RequestCallbacks()
        // Callbacks must be registered before the request starts, since onStart fires next.
        block(callbacks)
        try {
            callbacks.onStart?.let { startCallback ->
                withContext(Dispatchers.Main) {
                    startCallback.invoke()
                }
            }
            // Building the request and any exception it throws fall inside the try, so they also
            // reach onError.
            val response: Response<*> = when (request) {
                is ApiRequest -> {
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> api.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build() else request.parameters
                        )
                        RequestMethod.PUT -> api.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build() else request.parameters,
                            request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // build() is cast unchecked, so a map with other key or value types only fails
                    // later, at use.
                    @Suppress("UNCHECKED_CAST")
                    val params = request.setValue(*args).build() as Map<String, Any>
                    // Outdated requests always go through the shared service, not the passed one
                    ApiServices.apiService.postFormStreaming(request.function, params)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val code = response.code()
            if (response.isSuccessful) {
                // A null or non-String body is treated as a data error and goes to the catch
                // below.
                val body = response.body() as String? ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(body)
                // The result code comes from "code", or from "type" when "code" is absent; a
                // non-numeric value throws NumberFormatException.
                val resultCode = when {
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    DynamicResponseDispatcher(resultCode, callbacks, body, json).invoke()
                }
            } else {
                callbacks.onError?.let { errorCallback ->
                    withContext(Dispatchers.Main) {
                        // 5xx codes get a fixed server message; for other codes this uses the
                        // error body's toString(), not its text.
                        val message = when (code) {
                            in 500..599 -> "服务器异常: $code"
                            else -> response.errorBody()?.toString() ?: "网络异常：$code"
                        }
                        errorCallback.invoke(-1, message)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Catches Throwable, so a cancellation of the coroutine is also reported to onError.
            AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            callbacks.onError?.let { errorCallback ->
                withContext(Dispatchers.Main) {
                    errorCallback.invoke(-1, throwable.message ?: "未知错误")
                }
            }
            // With isSilent set, the error is both reported and rethrown, which skips onFinally.
            if (callbacks.isSilent) throw throwable
        }
        // Not in a finally block: it runs after success or a handled error, but never after a
        // rethrow.
        callbacks.onFinally?.let { finallyCallback ->
            withContext(Dispatchers.Main) {
                finallyCallback.invoke()
            }
        }
    }
}
