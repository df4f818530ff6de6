/*
 * Runs one API request in a coroutine and reports its outcome through a RequestCallbacks set built
 * from the configure lambda. The request itself runs on the caller's dispatcher, while every
 * callback is switched to Dispatchers.Main. The order is onStart, then the call chosen by request
 * type and HTTP method, then one of three outcomes: ParseResponseHandler for a successful body,
 * ServerErrorHandler for a non-2xx response, or ThrowableHandler for any exception. onFinally
 * comes last.
 */
package com.lorrovex.hyxs.ui.study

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

class ApiRequestRunner(
    private val configure: RequestCallbacks<Any?>.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<Any?>,
    private val apiService: ApiService
) {
    suspend fun run() {
        // A fresh callback set is built on each call, so configure runs again every time run is
        // invoked.
        val callbacks = RequestCallbacks<Any?>().apply(configure)
        try {
            callbacks.onStart?.let {
                withContext(Dispatchers.Main) {
                    it()
                }
            }
            val response = when (request) {
                is ApiRequest -> {
                    // setValue fills the request from args, so it has to run before parameters or
                    // build are read below.
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> {
                            apiService.getByQuery(request.function, request.parameters)
                        }

                        RequestMethod.POST -> {
                            apiService.postJson(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )
                        }

                        RequestMethod.PUT -> {
                            // PUT is mapped to a multipart upload that also carries the files from
                            // buildFile.
                            apiService.uploadMultipart(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                                request.buildFile()
                            )
                        }

                        else -> {
                            // Unsupported methods are thrown into the catch below, so they reach
                            // onError like any other failure.
                            throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                }
                is ApiRequestForOutdated -> {
                    // Outdated requests always go through the shared outdated service
                    ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*args).build() as Map<String, Any>
                    )
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            // This is the HTTP status, used only by the error branch; the inner code below is the
            // code field from the body.
            val code = response.code()
            if (response.isSuccessful) {
                val body = response.body()
                    ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(body)
                // The business code is read from "code", or from "type" when "code" is absent. For
                // example, {"type":"1"} yields 1. A value that is not numeric throws, and that
                // failure goes through the catch.
                val code = when {
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    ParseResponseHandler(code, callbacks, body, json).run()
                }
            } else {
                val onError = callbacks.onError
                if (onError != null) {
                    withContext(Dispatchers.Main) {
                        ServerErrorHandler(onError, code, response).run()
                    }
                }
            }
        } catch (e: Throwable) {
            // The log entry records the exception's simple class name together with its message.
            AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            val onError = callbacks.onError
            if (onError != null) {
                withContext(Dispatchers.Main) {
                    ThrowableHandler(onError, e).run()
                }
            }
            // When isSilent is set, the exception propagates to the caller after onError, so
            // onFinally below is not reached.
            if (callbacks.isSilent) throw e
        }
        // onFinally runs after success, after a server error, or after an exception that was
        // handled without rethrowing.
        callbacks.onFinally?.let {
            withContext(Dispatchers.Main) {
                CompletionHandler(it).run()
            }
        }
    }
}
