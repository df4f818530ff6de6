/*
 * Sends one API request through a service, parses the JSON reply and passes the outcome to
 * callbacks on an ApiCallHandler. The handler is built first. Then onStart, the network call,
 * either the parsed-result or failure callback, and finally onFinish run in that order, each
 * callback switched to the main dispatcher.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseFailed
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseInline
import com.lorrovex.hyxs.api.ApiExtension.handlerThrowable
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

private suspend fun payCallDurationRequest(
    handlerInit: ApiCallHandler<Any>.() -> Unit,
    api: BaseApiRequest,
    vararg value: Any?,
    service: ApiService
) {
    val handler = ApiCallHandler<Any>().apply {
        handlerInit.invoke(this)
    }
    try {
        // Runs on Main before the request so a loading state can appear first.
        handler.onStart?.let { withContext(Dispatchers.Main) { it() } }
        // ApiRequest chooses POST or PUT by its method, while ApiRequestForOutdated always goes
        // through the separate outdated service. Any other subtype throws and lands in the catch.
        val response = when (api) {
            is ApiRequest -> {
                api.setValue(*value)
                when (api.requestMethod) {
                    RequestMethod.POST -> service.post(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                    )
                    RequestMethod.PUT -> service.put(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                        api.buildFile()
                    )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated ->
                ApiExtension.apiServiceForOutdated.outdated(
                    api.function,
                    api.setValue(*value).build()
                )
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        // 请求成功后处理结果
        val code = response.code()
        if (response.isSuccessful) { // 请求成功
            val string = response.body() ?: throw ApiHandlerException(message = "数据异常") // 返回值
            val json = JSONObject(string)
            // The result code comes from "code", else from "type": {"code":"200"} gives 200, while
            // a non-numeric value makes toInt throw, which the catch handles.
            val type = when {
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常") // 无效或失败
            }
            withContext(Dispatchers.Main) { handler.handlerApiResponseInline(type, string, json) }
        } else { // 请求失败
            // A non-2xx status reaches onFailed with the HTTP code and raw response; with no
            // onFailed set it is ignored.
            handler.onFailed?.let { withContext(Dispatchers.Main) { it.handlerApiResponseFailed(code, response) } }
        }
    } catch (throwable: Throwable) { // 请求异常
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        handler.onFailed?.let { withContext(Dispatchers.Main) { it.handlerThrowable(throwable) }
 }
        // When rethrowing, onFinish below is skipped, so callers relying on it need
        // isThrowException false.
        if (handler.isThrowException) throw throwable
    }
    handler.onFinish?.let { withContext(Dispatchers.Main) { it() } }
}
