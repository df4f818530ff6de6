/*
 * Runs one API call and reports each stage through the RequestCallbacks that the caller
 * configures. onStart fires first. The request is then built and sent, and the JSON body's numeric
 * "code" or "type" is read. responseHandlerCoroutine routes the result, or httpErrorCoroutine
 * handles an HTTP failure. Any throwable goes to throwableCoroutine. Every callback runs on
 * Dispatchers.Main, while the request itself runs on the caller's context.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.CallHistoryDuration
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun requestCoroutine(configure: RequestCallbacks<Any>.() -> Unit, request: BaseApiRequest, params: Array<out Any?>, service: ApiService) {
    val callbacks = RequestCallbacks<Any>()
    callbacks.configure()
    try {
        // 开始请求回调
        if (callbacks.onStart != null) withContext(Dispatchers.Main) { invokeCallbackCoroutine(callbacks.onStart!!) }
        // 请求数据
        val response = when (request) {
            is ApiRequest -> {
                // 装载请求参数
                request.setValue(*params)
                // The parameters must be loaded by setValue first, because each branch reads
                // request.parameters or builds from them.
                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        service.getByQuery(request.function, request.parameters)
                    }

                    RequestMethod.POST -> {
                        // With isAssemblyParameters set, the JSON is built from the loaded values;
                        // otherwise the raw parameter map is posted.
                        val parameters = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        service.postJson(request.function, parameters)
                    }

                    RequestMethod.PUT -> {
                        val parameters = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        service.uploadMultipart(request.function, parameters, request.buildFile())
                    }

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                val values = request.setValue(*params).build<Map<String, Any?>>()
                // This branch uses the shared ApiServices.apiService, not the service passed in.
                ApiServices.apiService.postFormStreaming(request.function, values)
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            val body = response.body() ?: throw ApiException2(message = "数据异常")
            // A body that is not a JSON object throws here. The catch below reports it as -1 with
            // the parser's message.
            val json = JSONObject(body)// 创建 JSONObject
            // "code" takes priority over "type". For {"code":"1"} the type is 1, and a non-numeric
            // string throws NumberFormatException into the catch.
            val type = if (json.has("code")) json.optString("code").toInt()
            else if (json.has("type")) json.optString("type").toInt()
            else throw ApiException2(message = "数据异常")
            withContext(Dispatchers.Main) {
                // Exceptions thrown by the caller's own callbacks inside this block also reach the
                // catch and are reported through onError.
                responseHandlerCoroutine<ApiResponse<CallHistoryDuration>>(type, callbacks, body, json)
            }
        } else {
            if (callbacks.onError != null) withContext(Dispatchers.Main) {
                httpErrorCoroutine(callbacks.onError!!, code, response)
            }
        }
    } catch (e: Throwable) {
        // The catch covers everything in the try, including unknown request kinds, an empty body
        // and a missing code field.
        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        // 常规异常回调
        if (callbacks.onError != null) withContext(Dispatchers.Main) {
            throwableCoroutine(callbacks.onError!!, e)
        }
        // 如果配置了“静默模式”，则向外抛出异常信息
        if (callbacks.isSilent) throw e
    }
    // 完成后回调
    if (callbacks.onFinally != null) withContext(Dispatchers.Main) { completeCallbackCoroutine(callbacks.onFinally!!) }
}
