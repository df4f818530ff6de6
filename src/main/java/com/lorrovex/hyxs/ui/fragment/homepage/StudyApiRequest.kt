/*
 * Runs one network request described by an api object and reports the outcome through callbacks
 * the caller sets on a handler, switching to the main dispatcher for each. The flow is onStart,
 * then a request chosen by api type and HTTP method, then reading a numeric status from the JSON
 * body and passing it with the body to handlerApiResponseInline. Unsuccessful HTTP responses and
 * any thrown error reach onFailed with -1, and onFinish runs afterwards unless the error is
 * rethrown.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseInline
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

/**
 * 网络请求
 *
 * @param handlerInit handler 初始化，由外部决定请求成功和失败之后的操作
 * @param api 请求实现类
 * @param value 用于拼接或填充的数据值
 * @param service Api Service
 */
suspend fun studyApiRequest(
    handlerInit: ApiCallHandler<Any?>.() -> Unit,
    api: BaseApiRequest,
    vararg value: Any?,
    service: ApiService,
) {
    // Every callback on the handler is nullable, so each is invoked only when the init block set
    // it.
    val handler = ApiCallHandler<Any?>().also(handlerInit)
    try {
        handler.onStart?.let {
            withContext(Dispatchers.Main) { it() }
        }
        // 请求网络
        val response = when (api) {
            // 新版请求
            is ApiRequest -> {
                // Values are set before build or buildFile so that they are included in what those
                // calls produce.
                api.setValue(*value)
                when (api.requestMethod) {
                    RequestMethod.POST -> {
                        // With isAssemblyParameters the body comes from build(); otherwise the
                        // preset parameters are sent unchanged.
                        val param = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                        service.post(api.function, param)
                    }
                    RequestMethod.PUT -> {
                        val param = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                        val file = api.buildFile()
                        service.put(api.function, param, file)
                    }
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            // 兼容旧版接口的请求
            is ApiRequestForOutdated -> {
                val param = (api.setValue(*value).build() as Map<String, Any>)
                // Outdated requests go through the separate service in ApiExtension, not the
                // service passed in.
                ApiExtension.apiServiceForOutdated.outdated(api.function, param)
            }
            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        val code = response.code()
        if (response.isSuccessful) {
            // 获取到数据
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(body)
            // "code" wins over "type": {"code":"200","type":"1"} gives flag 200; a non-numeric
            // value throws NumberFormatException, handled by the catch below.
            val flag = if (jsonObject.has("code")) {
                jsonObject.optString("code").toInt()
            } else if (jsonObject.has("type")){
                jsonObject.optString("type").toInt()
            } else throw ApiHandlerException(message = "数据异常")
            withContext(Dispatchers.Main) {
                handler.handlerApiResponseInline(flag, body, jsonObject)
            }
        } else {
            val onFailed = handler.onFailed
            if (onFailed != null) {
                withContext(Dispatchers.Main) {
                    // Server errors get a fixed text, so 503 gives "服务器异常: 503"; other codes
                    // prefer the error body's text.
                    val msg = if (code in 500..599) "服务器异常: $code" else {
                        // 从网络错误中提取
                        response.errorBody()?.string() ?: "网络异常：${response.code()}"
                    }
                    onFailed(-1, msg)
                }
            }
        }
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        handler.onFailed?.let {
            withContext(Dispatchers.Main) {
                it(-1, e.message ?: "未知错误")
            }
        }
        // Rethrowing leaves this function before onFinish, so onFinish does not run in that case.
        if (handler.isThrowException) {
            throw e
        }
    }
    handler.onFinish?.let {
        withContext(Dispatchers.Main){ it() }
    }
}
