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
import com.lorrovex.hyxs.helper.logError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Runs one API request and reports through the callbacks built by configure; each callback is
 * optional and is switched to the main thread before it runs.
 */
suspend fun apiRequestCoroutine(configure: RequestCallbacks.() -> Unit, request: BaseApiRequest, args: Array<out Any>, apiService: ApiService) {
    val requestCallbacks = RequestCallbacks().apply(configure)
    try {
        requestCallbacks.onStart?.let { start -> withContext(Dispatchers.Main) { CompleteNotifier(start) } }
        val services = ApiServices.run {
            when (request) {
                is ApiRequest -> {
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                        RequestMethod.PUT -> {
                            val params = if (request.isAssemblyParameters) request.build() else request.parameters
                            val files = request.buildFile()
                            apiService.uploadMultipart(request.function, params, files)
                        }
                        RequestMethod.POST -> apiService.postJson(request.function, if (request.isAssemblyParameters) request.build() else request.parameters)
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> ApiServices.outdatedApiService.postFormStreaming(request.function, request.setValue(*args).build())
                else -> throw ParamLengthException("Unknown Request Body...")
            }
        }
        val response = services

        // response code from server
        val originCode = response.code()

        // A non-2xx HTTP status goes to onError with the raw response and never reaches body
        // parsing.
        if (response.isSuccessful) {
            // get response body from server
            val responseBody = response.body() as String? ?: run {
                throw ApiException2(message = "数据异常")
            }
            val json = JSONObject(responseBody)
            val errorCode = when {
                // The server status comes from "code", or from "type" when "code" is absent; a
                // non-numeric value throws NumberFormatException and is reported through onError.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) { ParseResponseCoroutine(errorCode, requestCallbacks, responseBody, json) }
        } else requestCallbacks.onError?.let { error ->
            withContext(Dispatchers.Main) { HttpErrorNotifier(error, originCode, response) }
        }
    } catch (e: Throwable) {
        logError("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        requestCallbacks.onError?.let { error -> withContext(Dispatchers.Main) { ThrowableNotifier(error, e) } }
        // A silent request still gets onError, but the throwable is rethrown, so onFinally is
        // skipped.
        if (requestCallbacks.isSilent) throw e
    }
    // Runs after a success, an HTTP error or a caught throwable, except when the throwable was
    // rethrown.
    requestCallbacks.onFinally?.let { onFinally -> withContext(Dispatchers.Main) { FinishNotifier(onFinally) } }
}
