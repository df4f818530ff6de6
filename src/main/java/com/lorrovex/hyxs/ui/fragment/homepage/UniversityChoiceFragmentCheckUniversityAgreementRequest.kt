/*
 * Performs one agreement-check API call in a coroutine and routes each outcome to the callbacks
 * configured on an ApiCallHandler. An ApiRequest goes out as POST or PUT, an ApiRequestForOutdated
 * through the outdated service, and anything else is rejected. onStart runs first; onFinish runs
 * last unless an exception is rethrown.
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
import retrofit2.Response

internal suspend inline fun <reified T> checkUniversityAgreementRequest(
    configure: ApiCallHandler<T>.() -> Unit,
    api: BaseApiRequest,
    vararg value: Any,
    service: ApiService
) {
    // Callbacks that configure leaves null are skipped by the ?.let calls below.
    val handler = ApiCallHandler<T>().apply(configure)
    try {
        handler.onStart?.let { invokeOnStartOnMain(it) }
        val response = with(ApiExtension) {
            if (api is ApiRequest) { // 通用的网络请求
                with(api.setValue(*value)) {
                    when (requestMethod) {
                        RequestMethod.POST -> service.post(
                            url = function,
                            parameter = if (isAssemblyParameters) build<Map<String, Any>>() else parameters,
                        )

                        // Only PUT attaches files from buildFile; POST sends parameters alone.
                        RequestMethod.PUT -> service.put(
                            url = function,
                            parameter = if (isAssemblyParameters) build<Map<String, Any>>() else parameters,
                            file = buildFile()
                        )

                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }
                }
            } else if (api is ApiRequestForOutdated) { // 旧版的网络请求
                apiServiceForOutdated.outdated(
                    url = api.function,
                    parameter = api.setValue(*value).build()
                )
            } else {
                throw ApiBuilderException("Unknown Request Body...")
            }
        }
        val code = response.code()
        if (response.isSuccessful) { // 网络请求成功
            // A null body raises ApiHandlerException and a non-String body a ClassCastException;
            // both reach the catch below and onFailed.
            val body = response.body() as String? ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(body)
            // code takes precedence over type, so {"code":"200","type":"1"} yields 200; a
            // non-numeric value throws NumberFormatException.
            val resCode = when {
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            handleSuccessOnMain(resCode, handler, body, jsonObject)
        } else { // 网络请求失败
            // A non-2xx status such as 404 goes to onFailed with the raw response, and the success
            // path is skipped.
            handler.onFailed?.let { handleFailureOnMain(it, code, response) }
        }
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [" + e::class.java.simpleName + "]" + e.message)
        // Any exception, including those from the success handler, is logged and then reported to
        // onFailed.
        handler.onFailed?.let { handleErrorOnMain(it, e) }
        // Rethrowing here skips the onFinish call below.
        if (handler.isThrowException) {
            throw e
        }
    }
    handler.onFinish?.let { invokeOnFinishOnMain(it) }
}
