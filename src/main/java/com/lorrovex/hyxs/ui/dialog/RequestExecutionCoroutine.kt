/*
 * Runs one API call described by a request object and reports the result through the callbacks set
 * in a RequestCallbacks block. onStart runs on the main thread first. The request is then
 * dispatched by its type and HTTP method, and a numeric code read from the JSON reply picks which
 * callback fires. Every callback is switched to Dispatchers.Main, while the network call runs in
 * the caller's context. Any exception is logged and sent to onError with code -1, and onFinally
 * runs last unless the error is rethrown.
 */
package com.lorrovex.hyxs.ui.dialog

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
import com.lorrovex.hyxs.databean.ApiHomeworkChat
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend inline fun requestExecution(
    body: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    params: Array<out Any>,
    api: ApiService
) {
    // Applies the caller's block to a fresh RequestCallbacks, so callbacks that are left unset
    // stay null and are skipped.
    val builder = RequestCallbacks().also(body)
    try {
        builder.onStart?.also { callback -> withContext(Dispatchers.Main) { callback() } }
        val response = when (request) {
            is ApiRequest -> {
                // Fills the request with params before its parameters are read for the call.
                request.setValue(*params)
                when (request.requestMethod) {
                    RequestMethod.GET -> api.getByQuery(
                        request.function, request.parameters
                    )
                    // With isAssemblyParameters set, the body comes from build(); otherwise the
                    // raw parameter map is sent.
                    RequestMethod.POST -> api.postJson(
                        request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    RequestMethod.PUT -> api.uploadMultipart(
                        request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiServices.outdatedService.postFormStreaming(
                request.function, request.setValue(*params).build() as Map<String, Any>
            )
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            val json = response.body() ?: throw ApiException2(message = "数据异常")
            val jsonObject = JSONObject(json)
            // The code is read from "code", falling back to "type". A non-numeric value makes
            // toInt throw, which ends in onError with -1.
            val jsonCode = if (jsonObject.has("code")) {
                jsonObject.optString("code").toInt()
            } else if (jsonObject.has("type")) {
                jsonObject.optString("type").toInt()
            } else {
                throw ApiException2(message = "数据异常")
            }
            // Dispatch on the code reported in the JSON body
            withContext(Dispatchers.Main) {
                // 0 delivers the body parsed as ApiResponse<ApiHomeworkChat>, 1 delivers the
                // message plus the raw JSON, 12 logs the user out, and any other code goes to
                // onError with that code.
                when (jsonCode) {
                    0 -> builder.onParams?.let { callback ->
                        callback(ApiServices.gson.fromJson<ApiResponse<ApiHomeworkChat>>(json, ApiHomeworkChatResponseType().type) ?: throw ApiException2(-1, "解析数据异常"))
                    }
                    1 -> builder.onSuccess?.let { callback ->
                        callback(jsonObject.optString("message") ?: "数据异常", json)
                    }
                    12 -> AppHelper.logout(true)
                    else -> builder.onError?.let { callback ->
                        callback(jsonCode, jsonObject.optString("message") ?: "数据异常")
                    }
                }
            }
        } else {
            builder.onError?.let { callback ->
                val message = if (code in 500 .. 599) "服务器异常: $code" else response.errorBody()?.string() ?: "网络异常：${response.code()}"
                withContext(Dispatchers.Main) { callback(-1, message) }
            }
        }
    } catch (error: Throwable) {
        AppLog.error("Api request throwable: [${error.javaClass.simpleName}]${error.message}")
        builder.onError?.let { callback -> withContext(Dispatchers.Main) { callback(-1, error.message ?: "未知错误") } }
        // With isSilent, the error reaches the caller after onError, and onFinally below is
        // skipped.
        if (builder.isSilent) throw error
    }
    builder.onFinally?.also { callback -> withContext(Dispatchers.Main) { callback() } }
}
