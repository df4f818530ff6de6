/*
 * Runs one API call as a suspendable step: it builds the caller's RequestCallbacks from a DSL
 * block, sends the request chosen by the request's concrete type and method, and reads the String
 * body as JSON. Every callback runs on Dispatchers.Main, while the request itself runs in the
 * caller's context. Any failure is logged and passed to onError.
 */
package com.lorrovex.hyxs.ui.activity.common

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

internal class RequestCoroutine2(
    private val block: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any?>,
    private val apiService: ApiService
) {

    suspend operator fun invoke() {
        // A fresh RequestCallbacks is built on each invoke, so handlers from the block never carry
        // over between calls.
        val callbacks = RequestCallbacks().apply(block)
        try {
            callbacks.onStart?.let {
                withContext(Dispatchers.Main) {
                    it()
                }
            }
            val result = sendRequest()
            val code = result.code()
            // A non-2xx status skips body parsing and goes only to onError; with no onError set,
            // nothing is reported and onFinally still runs.
            if (result.isSuccessful) {
                val body = result.body() ?: throw ApiException2(msg = "数据异常")
                val jsonObject = JSONObject(body)
                // "code" wins over "type"; for example {"code":"200"} gives 200, and {"type":"1"}
                // gives 1. A non-numeric value makes toInt throw, which the catch below sends to
                // onError.
                val codeServer = if (jsonObject.has("code")) {
                    jsonObject.optString("code")
                        .toInt()
                } else if (jsonObject.has("type")) {
                    jsonObject.optString("type")
                        .toInt()
                } else {
                    throw ApiException2(msg = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    handleJsonResult(codeServer, callbacks, body, jsonObject)
                }
            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        handleErrorResult(it, code, result)
                    }
                }
            }
        } catch (e: Throwable) {
            // This also logs the ApiException2 thrown above for an empty body or a missing code
            // field.
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    invokeOnError(it, e)
                }
            }
            if (callbacks.isSilent) {
                throw e
            }
        }
        // Runs after success or a handled failure, not when the error is rethrown
        callbacks.onFinally?.let {
            withContext(Dispatchers.Main) {
                it()
            }
        }
    }

    private suspend fun sendRequest(): Response<String> {
        return when (request) {
            is ApiRequest -> {
                // The arguments are applied before function and parameters are read, so both
                // reflect this call's values.
                request.setValue(*args.copyOf())
                val function = request.function
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(function, request.parameters)
                    // isAssemblyParameters selects the built object instead of the raw parameter
                    // map.
                    RequestMethod.POST -> apiService.postJson(
                        function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )

                    // PUT is sent as a multipart upload, with the files from buildFile.
                    RequestMethod.PUT -> {
                        apiService.uploadMultipart(
                            function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                    }

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                // This branch uses the shared ApiServices.apiService, not the injected apiService.
                ApiServices.apiService.postFormStreaming(
                    request.function,
                    request.setValue(*args.copyOf()).build()
                )
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }

    }

}
