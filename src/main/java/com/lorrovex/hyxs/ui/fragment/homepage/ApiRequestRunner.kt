/*
 * Runs one API call from a suspending caller and routes the outcome to per-call callbacks. It
 * sends the request through the service that matches the request type, reads the JSON result code,
 * and hands the outcome to the dispatch functions. Network work stays on the caller's dispatcher,
 * but every callback is switched to the main dispatcher. Callbacks run in this order: onStart,
 * then the result or failure callbacks, then onFinish.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

internal suspend fun runApiRequest(
    configure: ApiCallHandler<String>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any?>,
    service: ApiService
) {
    // configure is applied to a fresh handler, so the callbacks and isThrowException belong to
    // this call only.
    val apiCall = ApiCallHandler<String>().apply(configure)
    var throwable: Throwable? = null

    // Anything thrown in here is caught below and reported to onFailed with code -1. That includes
    // errors from onStart and from the callbacks run by dispatchResult.
    try {
        apiCall.onStart?.let { onStart ->
            withContext(Dispatchers.Main) { invokeCallback(onStart) }
        }

        val response = requestResponse(api, value, service)
        val code = response.code()

        if (response.isSuccessful) {
            val bodyString = response.body() as String?
                ?: throw ApiHandlerException(message = "数据异常")
            val json = JSONObject(bodyString)
            // code takes priority over type, so {"code":"0","type":"1"} yields 0. A non-numeric
            // value makes toInt throw, which ends up as onFailed(-1, ...).
            val resultCode = when {
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                dispatchResult(resultCode, apiCall, bodyString, json)
            }
        } else {
            // HTTP failures skip body parsing, so a 404 reaches onFailed as (404,
            // response.message()).
            apiCall.onFailed?.let { onFailed ->
                withContext(Dispatchers.Main) {
                    dispatchFailure(onFailed, code, response)
                }
            }
        }
    } catch (t: Throwable) {
        throwable = t
    }

    // A rethrown error skips onFinish.
    throwable?.let { t ->
        LogHelper.error("Api request throwable: [${t::class.java.simpleName}]${t.message}")
        apiCall.onFailed?.let { onFailed ->
            withContext(Dispatchers.Main) {
                dispatchThrowable(onFailed, t)
            }
        }
        // With isThrowException set, the caller gets the error after onFailed has already run.
        if (apiCall.isThrowException) {
            throw t
        }
    }

    apiCall.onFinish?.let { onFinish ->
        withContext(Dispatchers.Main) {
            invokeCallback(onFinish)
        }
    }
}

/**
 * Picks the endpoint by request class, and only ApiRequest honours requestMethod. GET always sends
 * the raw parameters, while POST and PUT send build() output when isAssemblyParameters is set.
 */
private suspend fun requestResponse(
    api: BaseApiRequest,
    value: Array<out Any?>,
    service: ApiService
): Response<*> {
    return when (api) {
        is ApiRequest -> {
            api.setValue(*value)
            when (api.requestMethod) {
                RequestMethod.GET -> service.getByQuery(api.function, api.parameters)
                RequestMethod.POST -> {
                    val function = api.function
                    val parameters = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                    service.post(function, parameters)
                }
                RequestMethod.PUT -> {
                    val function = api.function
                    val parameters = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                    service.put(function, parameters, api.buildFile())
                }
                else -> throw ApiBuilderException("Unknown Request Method...")
            }
        }
        is ApiRequestForOutdated -> {
            // Outdated requests use a separate service and always send their built parameters as a
            // map.
            ApiExtension.apiServiceForOutdated.outdated(
                api.function,
                api.setValue(*value).build() as Map<String, Any>
            )
        }
        else -> throw ApiBuilderException("Unknown Request Body...")
    }
}
