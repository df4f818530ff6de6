/*
 * Runs one API call as a suspend function and routes its outcome to the callbacks set up by
 * onParams, switching to Dispatchers.Main for each callback. The request goes through apiService
 * as GET, POST or PUT, chosen by requestMethod, or, for ApiRequestForOutdated, through the shared
 * ApiServices.apiService as a form post. A successful HTTP reply is parsed as JSON, and its
 * numeric code is handed to responseHandlerCoroutine. An HTTP failure goes to
 * httpErrorHandlerCoroutine, and any throwable goes to throwableHandlerCoroutine. onStart runs
 * first, and onFinally runs last unless the throwable is rethrown.
 */
package com.lorrovex.hyxs.ui.activity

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

suspend fun ApiRequestCoroutine(
    onParams: (RequestCallbacks<Any?>.() -> Unit),
    request: BaseApiRequest,
    args: Array<out Any>,
    apiService: ApiService,
) {
    // Builds the callback set once, and the try, the catch and the final step all read this same
    // object.
    val req = RequestCallbacks<Any?>().apply(onParams)
    try {
        req.onStart?.let {
            withContext(Dispatchers.Main) {
                invokeCallbackCoroutine(it)
            }
        }

        val response = when (request) {
            is ApiRequest -> {
                // setValue receives the args before any parameters are read for sending.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        apiService.getByQuery(
                            request.function,
                            request.parameters
                        )
                    }

                    RequestMethod.POST -> {
                        // With isAssemblyParameters set, the body comes from build(); otherwise
                        // the raw parameters are sent.
                        apiService.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                    }

                    RequestMethod.PUT -> {
                        // PUT sends a multipart upload with the same body choice, plus the files
                        // from buildFile().
                        apiService.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                    }

                    else -> throw ParamLengthException(
                        error = "Unknown Request Method..."
                    )
                }

            }

            // Outdated requests go through the shared service, not the one passed in
            is ApiRequestForOutdated -> {
                // setValue is chained so that its return value supplies build(), whose result is
                // sent as the form map.
                ApiServices.apiService.postFormStreaming(
                    request.function,
                    request.setValue(*args).build() as Map<String, Any?>
                )
            }

            else -> throw ParamLengthException(
                error = "Unknown Request Body..."
            )
        }

        val statusCode = response.code()
        if (response.isSuccessful) {
            // A null body is treated as a failure and thrown into the catch below.
            val body = response.body() ?: throw ApiException2(message = "数据异常")
            val jso = JSONObject(body)
            // The code comes from the "code" field, or from "type" when "code" is absent, so
            // {"code":"1"} gives 1. A non-numeric value makes toInt throw, and the catch below
            // reports it through onError.
            val code = if (jso.has("code")) jso.optString("code").toInt()
            else if (jso.has("type")) jso.optString("type").toInt()
            else throw ApiException2(message = "数据异常")

            // Only the callbacks move to the main dispatcher; the network call stays on the
            // caller's context.
            withContext(Dispatchers.Main) {
                responseHandlerCoroutine(
                    code,
                    req,
                    body,
                    jso
                )
            }
        } else req.onError?.let {
            // A non-2xx status is reported only when onError is set; otherwise nothing is called
            // before onFinally.
            withContext(Dispatchers.Main) {
                httpErrorHandlerCoroutine(
                    it,
                    statusCode,
                    response
                )
            }
        }
    } catch (e: Throwable) {
        AppLog.log("Api request throwable: [" + e.javaClass.simpleName + "]" + e.message)

        req.onError?.let {
            withContext(Dispatchers.Main) {
                throwableHandlerCoroutine(it, throwable = e)
            }
        }

        // With isSilent set, the throwable is rethrown after onError, so onFinally below is
        // skipped and the caller sees the failure.
        if (req.isSilent) throw e
    }
    req.onFinally?.let {
        withContext(Dispatchers.Main) {
            req.callbackCoroutine(it)
        }
    }
}
