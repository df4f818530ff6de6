/*
 * Runs one HTTP call through an ApiService and routes the outcome to the lambdas in a
 * RequestCallbacks that the caller fills in. The request object picks the endpoint and verb, the
 * status value in the JSON body picks which callback fires, and the reified type T decides how a
 * success payload is converted before it reaches onParams. Network work stays on the caller's
 * dispatcher, while every callback runs on Dispatchers.Main. Callbacks fire in this order:
 * onStart, then at most one result callback, then onFinally.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend inline fun <reified T> ApiRequestExecutor2(
    configure: RequestCallbacks.() -> Unit,
    request: BaseApiRequest, params: Array<out Any>, apiService: ApiService
) {
    // A fresh callback set is built on each call and filled by the caller's configure block before
    // any network work starts.
    val callbacks = RequestCallbacks()
    configure(callbacks)
    try {
        callbacks.onStart?.also {
            withContext(Dispatchers.Main) { it.invoke() }
        }
        val response = when (request) {
            is ApiRequest -> {
                // Parameters must be applied first, because the branches below read the function
                // and parameters that setValue stored.
                request.setValue(*params)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    // With isAssemblyParameters set, the body is the object from build instead of
                    // the raw parameter map; the PUT branch makes the same choice and adds the
                    // files from buildFile.
                    RequestMethod.POST -> apiService.postJson(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    RequestMethod.PUT -> apiService.uploadMultipart(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // Unchecked cast: build must yield a map with string keys for the form post.
                val requestParams = request.setValue(*params).build() as Map<String, Any>
                ApiServices.apiService.postFormStreaming(request.function, requestParams)
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val httpCode = response.code()
        if (response.isSuccessful) {
            // A successful HTTP status with an empty body is treated as a failure, so it lands in
            // the catch block and reaches onError.
            val responseBody = response.body() ?: throw ApiException2(message = "数据异常")
            // A body that is not JSON, or a status that is not numeric, throws here and is
            // reported through the catch block.
            val responseBodyObject = JSONObject(responseBody)
            // Status comes from "code", falling back to "type"
            val code = if (responseBodyObject.has("code"))
                (responseBodyObject.optString("code")).toInt()
            else if (responseBodyObject.has("type"))
                (responseBodyObject.optString("type")).toInt()
            else throw ApiException2(message = "数据异常")
            withContext(Dispatchers.Main) {
                // Status 0 delivers data through onParams, 1 passes the message and raw body to
                // onSuccess, 12 forces a logout with no callback, and any other number goes to
                // onError with the server message.
                when (code) {
                    0 -> {
                        callbacks.onParams?.also {
                            // For example, T = String hands over the raw text, T = JsonResponse
                            // wraps the "data" array (empty if absent) with the code and message,
                            // and any other type is parsed with Gson.
                            val apiResponse = when (T::class) {
                                String::class -> responseBody as T
                                JsonResponse::class -> {
                                    JsonResponse(responseBodyObject.optJSONArray("data") ?: JSONArray()).apply {
                                        type = code
                                        setCode(code)
                                        setMessage(responseBodyObject.optString("message"))
                                    } as T
                                }
                                JSONObject::class -> responseBodyObject as T
                                else -> ApiServices.gson.fromJson<T?>(
                                    responseBody, object: TypeToken<T>(){}.type) ?: throw ApiException2(-1, "解析数据异常")
                            }
                            it.invoke(apiResponse)
                        }
                    }
                    1 -> callbacks.onSuccess?.invoke(
                        responseBodyObject.optString("message") ?: "数据异常", responseBody
                    )
                    12 -> { AppHelper.logout(force = true) }
                    else -> callbacks.onError?.invoke(
                        code, responseBodyObject.optString("message") ?: "数据异常"
                    )
                }
            }
        } else {
            callbacks.onError?.also {
                withContext(Dispatchers.Main) {
                    // A 503 reply gives a fixed message with the code, while a 404 reply reports
                    // the error body text, or a message with the status code when there is no
                    // error body.
                    val message = if (httpCode in 500 until 600) "服务器异常: $httpCode"
                    else response.errorBody()?.string() ?: "网络异常：${response.code()}"
                    it.invoke(-1, message)
                }
            }
        }
    } catch (throwable: Throwable) {
        // Catches exceptions from anywhere above, including parse failures and those thrown inside
        // callbacks.
        AppLog.error("Api request throwable: ".plus("[${throwable::class.java.simpleName}]${throwable.message}"))
        callbacks.onError?.also {
            withContext(Dispatchers.Main) {
                it.invoke(-1, throwable.message ?: "未知错误")
            }
        }
        // When isSilent is set, the exception reaches the caller after onError, and onFinally is
        // then not called.
        if (callbacks.isSilent) throw throwable
    }
    callbacks.onFinally?.also {
        withContext(Dispatchers.Main) { it.invoke() }
    }
}
