/*
 * Sends one delete request and drives the callbacks that configure puts on a fresh ApiCallHandler.
 * The start callback runs first, then the request goes out. A successful HTTP response must carry
 * a JSON body with a numeric code or type, which goes to successCall. A non-success status goes to
 * failedCall, and any throwable is logged and passed to throwableCall.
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
import org.json.JSONObject

internal suspend inline fun deleteDynamicApiRequest(
    crossinline configure: (ApiCallHandler<String>) -> Unit,
    api: BaseApiRequest,
    vararg value: Any?,
    service: ApiService = ApiExtension.apiService
) {
    val handler = ApiCallHandler<String>().also(configure)
    try {
        handler.onStart?.runOnMainThread()
        val response = when (api) {
            is ApiRequest -> {
                // The vararg values are applied with setValue before the request's parameters are
                // built or read.
                api.setValue(*value)
                when (api.requestMethod) {
                    // POST sends either the assembled build or the raw parameters; PUT does the
                    // same and also attaches buildFile; any other method throws into the catch
                    // below.
                    RequestMethod.POST -> service.post(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
                    RequestMethod.PUT -> service.put(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters, api.buildFile())
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build().cast())
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val json = JSONObject(body)
            // the status is read from "code", falling back to "type"
            val errorCode: Int = when {
                // Example: {"code":"200"} gives 200, and {"type":"1"} with no code gives 1; a
                // non-numeric value makes toInt throw into the catch.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            successCall(errorCode, handler, body, json).runOnMainThread()
        } else
            handler.onFailed?.failedCall(code, response)?.runOnMainThread()
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        handler.onFailed?.throwableCall(e)?.runOnMainThread()
        // When isThrowException is set, this rethrow skips the onFinish step below, so the finish
        // callback does not run.
        if (handler.isThrowException) throw e
    }
    handler.onFinish?.runOnMainThread()
}
