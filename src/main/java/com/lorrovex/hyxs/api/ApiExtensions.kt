/*
 * Coroutine-scope extensions that start network calls on the IO dispatcher and report back through
 * handler objects built from a caller's configuration block. The plain, pay and custom requests
 * pass results and errors to ApiExtension helpers. The download path writes the response body to a
 * file itself. Start, finish, failure and progress callbacks are switched to the main dispatcher.
 * Only apiRequest returns its Job; the others return immediately.
 */
package com.lorrovex.hyxs.api

import com.blankj.utilcode.util.FileIOUtils
import com.lorrovex.hyxs.databean.PrePay
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returning the launched Job lets the caller cancel or join the request.
 */
inline fun <reified T> CoroutineScope.apiRequest(
    api: BaseApiRequest,
    value: Array<out Any?>,
    service: ApiService = ApiExtension.apiService,
    noinline handler: ApiCallHandler<T>.() -> Unit
): Job = launch(Dispatchers.IO) { ApiExtension.apiRequest(handler, api, value, service) }

inline fun <reified T> CoroutineScope.apiPayRequest(
    action: Int,
    parameters: PrePay,
    apiAddress: String,
    noinline handler: ApiCallHandler<T>.() -> Unit
) {
    launch(Dispatchers.IO) {
        // The block is applied to a fresh handler, so its callbacks are set before onStart runs.
        val call = ApiCallHandler<T>().also(handler)
        try {
            call.onStart?.let { withContext(Dispatchers.Main) { it() } }
            val request = ApiPayRequest(action, parameters)
            // The service is built for the address's URI. The request object supplies both itself
            // and its built body to pay.
            ApiExtension.handlerApiResponse(
                call,
                ApiClient.createDownloadService(URI.create(apiAddress)).pay(apiAddress, request, request.build())
            )
        } catch (e: Throwable) {
            ApiExtension.handlerThrowable(call, e)
        }
        // Because this sits outside the try, onFinish runs after a success and also after a caught
        // failure.
        call.onFinish?.let { withContext(Dispatchers.Main) { it() } }
    }
}

inline fun <reified T : Any> CoroutineScope.apiCustomRequest(
    apiAddress: String,
    requestMethod: RequestMethod = RequestMethod.GET,
    data: String = "",
    noinline handler: ApiCallHandler<T>.() -> Unit
) {
    launch(Dispatchers.IO) { apiCustomRequestBlock(handler, apiAddress, requestMethod) }
}

fun CoroutineScope.apiDownloadRequest(
    downloadUrl: String,
    saveFile: File,
    handler: ApiDownloadHandler.() -> Unit
) {
    launch(Dispatchers.IO) {
        val call = ApiDownloadHandler().also(handler)
        try {
            call.onStart?.let { withContext(Dispatchers.Main) { it() } }
            // Progress read from the body goes to the handler's onProgress, on the main thread like the other callbacks.
            val service = ApiClient.createProgressDownloadService(URI.create(downloadUrl), ResultCallbacks().apply {
                onFinish { progress, total, current, totalCurrent -> launch(Dispatchers.Main) { call.onProgress?.invoke(progress as Int, total as Long, current as Long, totalCurrent as Long) } }
            })
            val response = service.download(downloadUrl)
            if (response.isSuccessful) {
                // A failed write gets the same null-cause onFailed as a non-success HTTP status.
                if (FileIOUtils.writeFileFromIS(saveFile, response.body()?.byteStream())) {
                    call.onFinish?.let { withContext(Dispatchers.Main) { it(saveFile) } }
                } else {
                    call.onFailed?.let { withContext(Dispatchers.Main) { it(null) } }
                }
            } else call.onFailed?.let { withContext(Dispatchers.Main) { it(null) } }
        } catch (e: Throwable) {
            // Unlike the pay path, a failure here is never followed by a finish callback.
            call.onFailed?.let { withContext(Dispatchers.Main) { it(e) } }
        }
    }
}
