/*
 * Runs one API call inside a coroutine, using an ApiCallHandler whose optional callbacks are set
 * by the configure lambda. execute runs onStart on the main dispatcher and gets a Response from
 * send. It passes that Response to handleResponse, which reads a numeric code from the JSON body
 * for dispatchBannerResult or sends non-2xx statuses to reportBannerHttpError. Any throwable on
 * that path is logged and given to onFailed, then rethrown only if isThrowException is set;
 * otherwise onFinish runs on the main dispatcher.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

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
import retrofit2.Response

class InitBannerApiRequest {
    /**
     * Applied to a new ApiCallHandler on every execute, so callbacks never carry over between
     * runs.
     */
    private val configure: ApiCallHandler<Any>.() -> Unit
    private val request: BaseApiRequest
    private val values: Array<out Any>
    private val service: ApiService

    constructor(configure: ApiCallHandler<Any>.() -> Unit, request: BaseApiRequest, values: Array<out Any>, service: ApiService) {
        this.configure = configure
        this.request = request
        this.values = values
        this.service = service
    }

    suspend fun execute() {
        val apiCall = ApiCallHandler<Any>()
        this.configure.invoke(apiCall)
        try {
            if (null != apiCall.onStart) {
                withContext(Dispatchers.Main) {
                    runBannerAction(apiCall.onStart!!)
                }
            }
            val response = send()
            handleResponse(apiCall, response)
        } catch (throwable: Throwable) {
            LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            if (null != apiCall.onFailed) {
                withContext(Dispatchers.Main) {
                    reportBannerException(apiCall.onFailed!!, throwable)
                }
            }
            // When rethrown, onFinish is skipped; when swallowed, onFinish still runs after the
            // failure has been reported.
            if (apiCall.isThrowException) throw throwable
        }
        if (null != apiCall.onFinish) withContext(Dispatchers.Main) {
            runBannerAction(apiCall.onFinish!!)
        }
    }

    private suspend fun send(): Response<String> {
        // ApiRequest is sent by POST or PUT through service, and ApiRequestForOutdated through
        // apiServiceForOutdated; any other request type or method throws ApiBuilderException,
        // which execute catches like any send error.
        return when (request) {
            is ApiRequest -> {
                request.setValue(*values)
                when (request.requestMethod) {
                    RequestMethod.POST -> service.post(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                    RequestMethod.PUT -> service.put(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated
                    .outdated(
                            request.function,
                            request.setValue(*values).build() as Map<String, Any>
                    )
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
    }

    private suspend fun handleResponse(apiCall: ApiCallHandler<Any>, response: Response<String>) {
        val needCode = response.code()
        if (response.isSuccessful) {
            // A 2xx response with a null body is treated as a data error and reaches execute's
            // catch.
            val bodyString = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val body = JSONObject(bodyString)
            val code = when {
                // code is preferred over type when both keys exist; a non-numeric value such as
                // "ok" makes toInt throw NumberFormatException, which also ends in execute's
                // catch.
                body.has("code") -> body.optString("code").toInt()
                body.has("type") -> body.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            withContext(Dispatchers.Main) { dispatchBannerResult(code, apiCall, bodyString, body) }
        } else {
            // Non-2xx responses throw nothing, so isThrowException does not apply to them and
            // onFinish still runs.
            if (null != apiCall.onFailed) {
                withContext(Dispatchers.Main) { reportBannerHttpError(apiCall.onFailed!!, needCode, response) }
            }
        }
    }
}
