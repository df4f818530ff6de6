/*
 * Runs one API request as a suspend call and reports the outcome through handlers that onParams
 * puts into a fresh RequestCallbacks. onStart runs first on the main dispatcher. The request then
 * goes through a service chosen by its request type and HTTP method. A successful body is parsed
 * as JSON, and its code or type field picks the handler through ResultDispatchCoroutine. HTTP
 * failures go to ServerErrorCoroutine and thrown errors go to ThrowableErrorCoroutine, and every
 * handler runs on the main dispatcher; onFinally runs last unless the error is rethrown.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.api.ApiClient
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun apiCall(
    onParams: (RequestCallbacks) -> Unit,
    request: BaseApiRequest,
    args: Array<out Any?>,
    service: ApiService
) {
    // Each call gets its own holder, and onParams must set every handler here, because each one is
    // read only after this point.
    val callback = RequestCallbacks()
    onParams(callback)
    try {
        val completionHandler = callback.onStart
        if (completionHandler != null) {
            withContext(Dispatchers.Main) {
                InvokeCallbackCoroutine(completionHandler)
            }
        }
        val responseEnvelope = when (request) {
            is ApiRequest -> {
                // setValue must run before parameters, build() or buildFile() are read below, so
                // the sent values reflect args.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        service.getByQuery(request.function, request.parameters)
                    }
                    RequestMethod.POST -> {
                        service.postJson(
                            request.function, if (request.isAssemblyParameters)
                                request.build()
                            else request.parameters
                        )
                    }
                    // As with POST, isAssemblyParameters chooses between build() and the raw
                    // parameters; PUT also sends buildFile() as the multipart file part.
                    RequestMethod.PUT -> {
                        service.uploadMultipart(
                            request.function, if (request.isAssemblyParameters)
                                request.build()
                            else request.parameters, request.buildFile()
                        )
                    }
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            // Outdated requests always go through the shared client's own service
            is ApiRequestForOutdated -> {
                ApiClient.outdatedService.postFormStreaming(
                    request.function,
                    request.setValue(*args).build()
                )
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        if (responseEnvelope.isSuccessful) {
            val responseBody = responseEnvelope.body() ?: throw ApiException2(message = "数据异常")
            val content = JSONObject(responseBody)
            // code wins over type, so {"code":"3","type":"5"} gives 3. A non-numeric value throws
            // NumberFormatException, which the catch below reports through onError.
            val errorCode = when {
                content.has("code") -> content.optString("code").toInt()
                content.has("type") -> content.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                ResultDispatchCoroutine(errorCode, callback, responseBody, content)
            }
        } else {
            // A non-2xx response skips JSON parsing entirely; with no onError handler it goes
            // unreported and only onFinally runs.
            callback.onError?.let { handler ->
                withContext(Dispatchers.Main) {
                    ServerErrorCoroutine(handler, responseEnvelope.code(), responseEnvelope)
                }
            }
        }
    } catch (e: Throwable) {
        // Every throwable, including ApiException2 and JSON or number parse failures, is logged
        // with its class name before onError sees it.
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        callback.onError?.let { handler ->
            withContext(Dispatchers.Main) {
                ThrowableErrorCoroutine(handler, e).execute()
            }
        }
        // With isSilent set, the error also propagates to the caller after onError, so onFinally
        // is not reached.
        if (callback.isSilent) throw e
    }

    callback.onFinally?.let { handler ->
        withContext(Dispatchers.Main) {
            CallbackInvokeCoroutine(handler)
        }
    }
}
