/*
 * Runs one API request in a coroutine and routes the outcome to the callbacks of an ApiCallHandler
 * built from handlerInit. An ApiRequest goes through service, and an ApiRequestForOutdated goes
 * through ApiExtension.apiServiceForOutdated. A successful body is parsed as JSON and its status
 * is passed on, while an HTTP error or any thrown error goes to onFailed. Every callback runs on
 * Dispatchers.Main, in the order onStart, then the result handling, then onFinish.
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
import retrofit2.Response

internal suspend inline fun <reified T> callApiRequest(handlerInit: ApiCallHandler<T>.() -> Unit, api: BaseApiRequest, value: Array<out Any>, service: ApiService) {
    val handler = ApiCallHandler<T>().apply { handlerInit() }
    try {
        handler.onStart?.let {
            withContext(Dispatchers.Main) { it() }
        }
        //发送Api请求
        val response = if (api is ApiRequest) {
            // The values are spread into setValue before requestMethod and parameters are read.
            api.setValue(*value)
            when (api.requestMethod) {
                // isAssemblyParameters chooses between the built parameters and the raw ones; only
                // PUT also sends buildFile(). Any other method throws, and the catch below reports
                // it.
                RequestMethod.POST -> service.post(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
                RequestMethod.PUT -> service.put(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters, api.buildFile())
                else -> throw ApiBuilderException("Unknown Request Method...")
            }
        } else if (api is ApiRequestForOutdated) {
            ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build() as Map<String, Any>)
        } else {
            throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            // A null body, or JSON with neither code nor type, is a data error. For example,
            // {"type":"1"} gives state 1 because code is checked first. A non-numeric value throws
            // in toInt and is caught below.
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(body)
            val state = when {
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                handler.handlerApiResponseInline(state, body, jsonObject)
            }
        }else{
            // A non-2xx response is not thrown: onFailed gets the HTTP code and the response, and
            // nothing runs when onFailed is null.
            handler.onFailed?.let {
                withContext(Dispatchers.Main){
                    it.handlerApiResponseFailed(code, response)
                }
            }
        }
    } catch (error: Throwable) {
        // Every throwable, including the builder and handler exceptions above, is logged and
        // passed to onFailed. It is rethrown only when isThrowException is set.
        LogHelper.error("Api request throwable: [${error.javaClass.simpleName}]${error.message}")
        handler.onFailed?.let {
            withContext(Dispatchers.Main) { it.handlerThrowable(error) }
        }
        if (handler.isThrowException){
            throw error
        }
    }
    //加载完毕
    handler.onFinish?.let {
        withContext(Dispatchers.Main) { it() }
    }
}
