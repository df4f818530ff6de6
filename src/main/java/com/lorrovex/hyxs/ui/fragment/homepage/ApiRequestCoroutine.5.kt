package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiException2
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
 * 执行网络请求，并在主线程分发各回调
 */

suspend fun ApiRequestCoroutine(configure: RequestCallbacks.() -> Unit, request: BaseApiRequest, args: Array<out Any>, api: ApiService,) {
    // Callbacks are built once per call, and every callback below is switched onto the main
    // thread.
    val callbacks = RequestCallbacks().apply(configure)
    try {
        callbacks.getOnStart()?.let{withContext(Dispatchers.Main) {
            CallbackInvoker(it)
        }}
        // An unsupported request type or method throws here. The catch block below reports it
        // through onError.
        val response: Response<*> = when (request) {
            is ApiRequest -> {
                request.setValue(*args)
                when(request.requestMethod) {
                    // POST sends the built parameters only when isAssemblyParameters is set.
                    // Otherwise it sends the raw parameters.
                    RequestMethod.POST -> api.postJson(request.function, if (request.isAssemblyParameters) request.build() else request.parameters)
                    RequestMethod.PUT -> {val params = if (request.isAssemblyParameters) request.build() else request.parameters
                        // PUT sends a multipart upload, with files taken from buildFile.
                        val files = request.buildFile()
                        api.uploadMultipart(request.function, params, files)}
                    // GET always sends the raw parameters and never calls build.
                    RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                ApiServices.apiService.postFormStreaming(request.function, request.setValue(*args).build() as Map<String, Any>)
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        // The HTTP code is captured first so the error handler can map it.
        val errorCode = response.code ()
        if (response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            val responseBody = (response.body() as String?) ?: throw ApiException2(message = "数据异常")
            val jsonResponse = JSONObject(responseBody)
            // 结果码取自 code 字段，没有时取 type 字段
            val calling = when {
                // A code value that isn't numeric makes toInt throw, which ends up in the catch
                // block.
                jsonResponse.has("code") ->  jsonResponse.optString("code").toInt()
                jsonResponse.has("type") -> jsonResponse.optString("type").toInt()
                else -> (throw ApiException2(message = "数据异常"))
            }
            withContext(Dispatchers.Main) {
                ResponseDispatcher(calling, callbacks, responseBody, jsonResponse)
            }
        } else callbacks.getOnError()?.let{withContext(Dispatchers.Main) {
            HttpErrorHandler(it, errorCode, response)
        }}
    } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        callbacks.getOnError()?.let{withContext(Dispatchers.Main) {
            ThrowableHandler(it, e)
        }}
        // When silent, the exception is rethrown after onError has run, so onFinally is skipped.
        if (callbacks.isSilent()) throw e
    }
    // onFinally runs after a dispatched response or a handled failure.
    callbacks.getOnFinally()?.let{withContext(Dispatchers.Main) {
        SimpleCallbackInvoker(it)
    }}
}
