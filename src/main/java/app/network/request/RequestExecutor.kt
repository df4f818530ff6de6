/*
 * Runs one API request inside a coroutine. It fires onStart, sends the request through the call
 * that matches its kind and method, then routes the outcome to the callbacks on the main
 * dispatcher. HTTP success goes to ResponseDispatcher by business code, HTTP failure goes to
 * ServerErrorNotifier, and any throwable goes to onError with code -1.
 */
package app.network.request

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.UnknownRequestException
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 执行网络请求的核心流程
 */
internal suspend fun RequestExecutor(
    block: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    args: Array<Any?>,
    service: ApiService
) {
    // A fresh callback set is made for each call and filled in by the caller's block before
    // anything runs.
    val callbacks = RequestCallbacks().apply(block)

    try {
        CallbackRunner(callbacks.onStart)

        val response = when (request) {
            is ApiRequest -> {
                // Binds the call arguments first, because the method branches below read
                // parameters or build the body from this same request.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> service.get(request.function, request.parameters)
                    RequestMethod.POST -> service.post(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    RequestMethod.PUT -> service.put(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )
                    else -> throw UnknownRequestException("Unknown Request Method...")
                }
            }
            // 旧接口统一走 ApiServices 中的服务
            is ApiRequestForOutdated -> ApiServices.apiService.requestOutdated(
                request.function,
                request.setValue(*args).build() as Map<String, Any>
            )
            else -> throw UnknownRequestException("Unknown Request Body...")
        }

        val errorCode = response.code()

        if (response.isSuccessful()) {
            response.body()?.let { json ->
                val obj = JSONObject(json)

                val code = when {
                    // The business code is read from "code", falling back to "type". A non-numeric
                    // value throws NumberFormatException, which the catch below reports as an
                    // error.
                    obj.has("code") -> obj.optString("code").toInt()
                    obj.has("type") -> obj.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }

                // Callbacks are invoked on Main. An exception thrown by one of them also lands in
                // the catch below, so onError can follow a callback that already ran.
                withContext(Dispatchers.Main) {
                    ResponseDispatcher(code, callbacks, json, obj)
                }

            } ?: throw ApiException2(message = "数据异常")
        } else {
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    ServerErrorNotifier(onError, errorCode, response)
                }
            }
        }
    } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        callbacks.onError?.let { originalOnError ->
            withContext(Dispatchers.Main) {
                originalOnError(-1, e.message ?: "未知错误")
            }
        }

        // In silent mode the error is rethrown after onError, so the onFinally call below is
        // skipped.
        if (callbacks.isSilent) {
            throw e
        }
    }

    CallbackRunner(callbacks.onFinally)
}
