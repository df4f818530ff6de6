/*
 * Sends one HTTP request through Retrofit and routes the outcome to the callbacks that configure
 * sets. The request's kind and method pick the service call. A 2xx JSON body has its status number
 * read and passed to newsResultDispatcher on the main thread. A non-2xx response goes to
 * httpErrorMessageBuilder. Any throwable is logged and reported to onError with code -1. The hooks
 * run in a fixed order: onStart, then the result hook, then onFinally.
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
import retrofit2.Response

/**
 * 发送请求
 */
suspend inline fun apiCall(
    crossinline configure: RequestCallbacks<Any?>.() -> Unit,
    request: BaseApiRequest,
    params: Array<out Any>,
    apiService: ApiService
) {
    // configure runs once on a fresh RequestCallbacks before any work, so every hook read below is
    // whatever it set; hooks left null are simply skipped.
    val callbacks = RequestCallbacks<Any?>()
    configure(callbacks)

    // The throwable is kept instead of handled inside catch, so reporting and the optional rethrow
    // happen after the try block.
    var throwable: Throwable? = null

    try {
        // Only the callbacks switch to the main dispatcher; the network call itself runs in the
        // caller's context.
        callbacks.onStart?.let { cb ->
            withContext(Dispatchers.Main) {
                cb()
            }
        }

        val response: Response<String>

        if (request is ApiRequest) {
            // Params must be applied before parameters or the built body is read, or the call
            // would send the request's previous values.
            request.setValue(*params)
            response = when (request.requestMethod) {
                RequestMethod.GET -> {
                    apiService.getByQuery(request.function, request.parameters)
                }

                RequestMethod.POST -> {
                    // When isAssemblyParameters is set, the build result is sent as the body
                    // instead of the raw parameters map.
                    val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    apiService.postJson(request.function, body)
                }

                RequestMethod.PUT -> {
                    val body = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    // PUT sends a multipart upload, with the files taken from buildFile next to
                    // the body.
                    val images = request.buildFile()
                    apiService.uploadMultipart(request.function, body, images)
                }

                else -> throw ParamLengthException("Unknown Request Method...")
            }
        } else if (request is ApiRequestForOutdated) {
            // Outdated requests go through the shared service rather than the one passed in
            response = ApiServices.apiService.postFormStreaming(request.function, request.setValue(*params).build())
        } else {
            // Any other request type throws here, so it reaches the catch and is reported as
            // onError(-1, message).
            throw ParamLengthException("Unknown Request Body...")
        }


        val code = response.code()

        // isSuccessful means a 2xx status; a null body is then treated as a data error.
        if (response.isSuccessful) {
            val payload = response.body() ?: throw ApiException2(message = "数据异常")
            val jObject = JSONObject(payload)

            // "code" wins over "type": {"code":"0","type":"1"} gives 0. A non-numeric value makes
            // toInt throw, which the catch reports with -1.
            val type = if (jObject.has("code")) {
                jObject.optString("code").toInt()
            } else if (jObject.has("type")) {
                jObject.optString("type").toInt()
            } else throw ApiException2(message = "数据异常")

            withContext(Dispatchers.Main) {
                newsResultDispatcher(type, callbacks, payload, jObject)
            }
        } else {
            // Without an onError hook, an HTTP failure is not reported, but onFinally still runs.
            callbacks.onError?.let { cb ->
                withContext(Dispatchers.Main) {
                    httpErrorMessageBuilder(cb, code, response)
                }
            }
        }
    } catch (t: Throwable) {
        throwable = t
    }

    if (throwable != null) {
        val error = throwable.message
        val type = throwable.javaClass.simpleName
        AppLog.error("Api request throwable: [$type]$error")

        callbacks.onError?.let { cb ->
            withContext(Dispatchers.Main) {
                // Every throwable is reported with -1; a throwable with no message gets a fixed
                // fallback text.
                cb(-1, throwable.message ?: "未知错误")
            }
        }

        // With isSilent set, the throwable is rethrown after onError, so onFinally is skipped.
        if (callbacks.isSilent) {
            throw throwable
        }
    }

    // Reached after success, an HTTP error, or a throwable that was not rethrown.
    callbacks.onFinally?.let { cb ->
        withContext(Dispatchers.Main) { cb() }
    }
}
