/*
 * Sends one API request and reports its outcome through ApiCallHandler callbacks, which all run on
 * Dispatchers.Main. The purpose lambda fills in the handler. The request is sent as POST or PUT
 * through apiService, or through the outdated service. On a successful response the JSON status
 * decides between onSuccess and onFailed. onStart runs first and onFinish runs last, unless the
 * error is rethrown.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal suspend fun updateGetuiIdRequest(
    purpose: (ApiCallHandler<String>) -> Unit,
    apiRequest: BaseApiRequest,
    vararg value: Any,
    apiService: ApiService
) {
    val handler = ApiCallHandler<String>()
    // This must run before any callback is read, because the handler's callbacks are set only
    // inside purpose.
    purpose(handler)
    try {
        handler.onStart?.let { withContext(Dispatchers.Main) { it() } }
        val response = when (apiRequest) {
            is ApiRequest -> {
                // The vararg values are set on the request before its parameters are built or
                // read.
                apiRequest.setValue(*value)
                when (apiRequest.requestMethod) {
                    RequestMethod.POST -> apiService.post(
                        apiRequest.function,
                        if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                    )
                    RequestMethod.PUT -> apiService.put(
                        apiRequest.function,
                        if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                        apiRequest.buildFile()
                    )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(
                apiRequest.function,
                apiRequest.setValue(*value).build()
            )
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(body)
            // The status is read from "code", or from "type" in older responses
            val type = when {
                // A non-numeric status makes toInt throw, which the catch below reports as -1. For
                // example, "0" calls onSuccess and "401" calls onFailed(401, msg).
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                when (type) {
                    0 -> handler.onSuccess?.invoke(body)
                    else -> handler.onFailed?.invoke(type, jsonObject.optString("msg"))
                }
            }
        } else {
            // A non-2xx response passes the HTTP status code and message instead of a JSON status.
            handler.onFailed?.let { withContext(Dispatchers.Main) { it(code, response.message()) } }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        // Any throwable reports -1, including one thrown by onSuccess or onFailed, so onFailed can
        // run after onSuccess.
        handler.onFailed?.let { withContext(Dispatchers.Main) { it(-1, throwable.message ?: "") } }
        // Rethrowing leaves the function here, so onFinish is skipped.
        if (handler.isThrowException)
            throw throwable
    }
    handler.onFinish?.let { withContext(Dispatchers.Main) { it() } }
}
