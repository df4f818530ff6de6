/*
 * Sends one API request and sends the result to callbacks on an ApiCallHandler that the caller
 * configures. It calls onStart, sends the request, reads a "code" or "type" field from the JSON
 * body and calls onSuccess, onWarming or onError on the Main dispatcher. HTTP failures, exceptions
 * and unknown codes go to onFailed. onFinish runs last unless the exception is rethrown.
 */
package com.lorrovex.hyxs.ui.university.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

private suspend fun performBatchApiRequest(handlerBlock: ApiCallHandler<Any>.() -> Unit, apiRequest: BaseApiRequest, apiRequestParams: Array<out Any>, apiService: ApiService) {
    // This applies the caller's block to a new handler so the callbacks are set before any of them
    // runs.
    val handler = ApiCallHandler<Any>().run {
        handlerBlock.invoke(this)
        this
    }
    try {
        handler.onStart?.run { withContext(Dispatchers.Main) { this@run.invoke() } }
        val response = when (apiRequest) {
            is ApiRequest -> {
                // The request is filled with the parameters before its method and body are read.
                apiRequest.setValue(*apiRequestParams)
                when (apiRequest.requestMethod) {
                    RequestMethod.POST -> {
                        // With isAssemblyParameters set, build() creates the body. Otherwise the
                        // raw parameters are sent.
                        apiService.post(apiRequest.function, if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters)
                    }
                    RequestMethod.PUT -> {
                        // PUT also sends files from buildFile.
                        apiService.put(apiRequest.function, if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters, apiRequest.buildFile())
                    }
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            // Outdated requests go through their own service instead of the given one
            is ApiRequestForOutdated -> {
                ApiExtension.apiServiceForOutdated.outdated(apiRequest.function, apiRequest.setValue(*apiRequestParams).build())
            }
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            // An empty body throws and ends up in the catch block as onFailed(-2, e).
            val result = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val json = JSONObject(result)
            val jsonCode = json.run {
                when {
                    // The code is read as a string and parsed, so a value like "abc" throws
                    // NumberFormatException and goes to onFailed.
                    has("code") -> { optString("code").toInt() }
                    has("type") -> { optString("type").toInt() }
                    else -> throw ApiHandlerException(message = "数据异常")
                }
            }
            withContext(Dispatchers.Main) {
                // For example, {"code":"-1"} calls onWarming(-1, result) and {"type":"0"} calls
                // onSuccess(result).
                when (jsonCode) {
                    // success
                    1, 0 -> {
                        handler.onSuccess?.invoke(result)
                    }
                    // Warming
                    -100, -1 -> {
                        handler.onWarming?.invoke(jsonCode, result)
                    }
                    // Error
                    -99, -2 -> {
                        handler.onError?.invoke(jsonCode, result)
                    }
                    else -> {
                        // Unknown codes throw, and the outer catch passes the exception to
                        // onFailed. An exception from a callback above takes the same path.
                        throw ApiHandlerException(message = "码：$jsonCode、$json")
                    }
                }
            }
        } else handler.onFailed?.run {
            withContext(Dispatchers.Main) {
                this@run.invoke(code, response)
            }
        }
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        // For exceptions, -2 is passed as the code, the same value as the -2 JSON error code.
        handler.onFailed?.run { withContext(Dispatchers.Main) { this@run.invoke(-2, e) } }
        // A rethrow skips onFinish.
        if (handler.isThrowException == true) throw e
    }
    handler.onFinish?.run { withContext(Dispatchers.Main) { this@run.invoke() } }
}
