/*
 * Sends one API call and reports its outcome through an ApiCallHandler built from handlerInit. An
 * ApiRequest goes out as a POST or PUT through the given service, and an ApiRequestForOutdated
 * goes through ApiExtension's outdated service. A successful body must be JSON carrying a numeric
 * "code" or "type". onStart and onFinish run on the main dispatcher, and every error is logged and
 * routed to onFailed.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseFailed
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseInline
import com.lorrovex.hyxs.api.ApiExtension.handlerThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import org.json.JSONObject

private suspend inline fun sendMessageApiRequest(
    noinline handlerInit: ApiCallHandler<String>.() -> Unit,
    api: BaseApiRequest, vararg value: Any?,
    service: ApiService
) {
    // A fresh handler is configured on each call, so callbacks never carry over between requests.
    val handler = ApiCallHandler<String>().apply(handlerInit)
    runCatching {
        // Runs before the network call, so a loading indicator can appear first.
        handler.onStart?.let { withContext(Dispatchers.Main) { it() } }
        // 请求
        val response =
            when (api) {
                is ApiRequest -> {
                    // Values must be set before build or parameters are read, or the request
                    // carries stale data.
                    api.setValue(*value)
                    when (api.requestMethod) {
                        RequestMethod.POST -> {
                            // When isAssemblyParameters is set, the parameters are built from the
                            // set values; otherwise the raw parameters map is sent.
                            val data = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                            service.post(api.function, data)
                        }
                        RequestMethod.PUT -> {
                            val data = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                            // Only PUT attaches a file part.
                            val file = api.buildFile()
                            service.put(api.function, data, file)
                        }
                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // This branch ignores the service argument.
                    ApiExtension.apiServiceForOutdated.outdated(
                        api.function,
                        api.setValue(*value).build() as Map<String, Any>
                    )
                }
                else -> throw ApiBuilderException("Unknown Request Body...")
            }
        // Kept for the non-2xx branch.
        val code = response.code()
        // 处理数据
        if (response.isSuccessful) {
            // A null body counts as a data error and is caught by onFailure below.
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(body)
            // "code" wins over "type": {"code":"200"} gives 200 and {"type":1} gives 1. A
            // non-numeric value makes toInt throw, and that also lands in onFailure.
            val type = when {
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            handler.handlerApiResponseInline(type, body, jsonObject)
        } else {
            // A non-2xx response reaches handling only when onFailed is set.
            handler.onFailed?.apply { handlerApiResponseFailed(code, response) }
        }
    }.onFailure {
        LogHelper.error("Api request throwable: [${it.javaClass.simpleName}]${it.message}")
        // Exceptions from the start callback, the request, parsing and the success handling all
        // end here.
        handler.onFailed?.apply { handlerThrowable(it) }
        // When rethrown, onFinish below is skipped, so it runs here before the rethrow.
        if (handler.isThrowException) {
            handler.onFinish?.let { withContext(Dispatchers.Main) { it() } }
            throw it
        }
    }
    // 结束
    handler.onFinish?.let { withContext(Dispatchers.Main) { it() } }
}
