/*
 * Runs one API call for a BaseApiRequest inside a coroutine. A caller-supplied setup block fills
 * an ApiCallHandler, and the request is sent through the service that matches its concrete type.
 * The JSON body's numeric code or type field is then passed, with the handler, to onSuccess. Every
 * callback runs on the main dispatcher: onStart comes before the call, and onFinish comes after
 * it.
 */
package com.lorrovex.hyxs.ui.dialog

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

suspend fun <T : Any?> (BaseApiRequest).homeworkChatApiRequest(
    vararg value: Any?,
    apiService: ApiService = ApiExtension.apiService,
    setup: ApiCallHandler<T>.() -> Unit
) {
    val handler = ApiCallHandler<T>()
    // setup runs outside the try, so an exception thrown while configuring the handler reaches the
    // caller without onFailed or onFinish being called.
    handler.setup()
    try {
        handler.onStart?.let { onStart ->
            withContext(Dispatchers.Main) { onStart.invoke() }
        }
        val response = when (this) {
            is ApiRequest -> {
                setValue(*value)
                when (this.requestMethod) {
                    RequestMethod.POST -> apiService.post(
                        function,
                        if (isAssemblyParameters) build() else parameters
                    )
                    RequestMethod.PUT -> apiService.put(
                        function,
                        if (isAssemblyParameters) build() else parameters,
                        buildFile()
                    )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // This branch sends through ApiExtension.apiServiceForOutdated rather than the
                // apiService argument.
                ApiExtension.apiServiceForOutdated.outdated(
                    function,
                    setValue(*value).build()
                )
            }
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val responseCode = response.code()
        if (response.isSuccessful) {
            val responseBody = response.body() ?: throw ApiHandlerException(msg = "数据异常")
            val responseJsonObject = JSONObject(responseBody)
            // "code" is checked before "type", so a body with both fields uses code. For example,
            // {"code":"200"} gives 200, while a non-numeric value makes toInt throw
            // NumberFormatException, which lands in the catch block.
            val type = when {
                responseJsonObject.has("code") -> {
                    responseJsonObject.optString("code").toInt()
                }
                responseJsonObject.has("type") -> {
                    responseJsonObject.optString("type").toInt()
                }
                else -> throw ApiHandlerException(msg = "数据异常")
            }
            withContext(Dispatchers.Main) {
                onSuccess(type = type, handler = handler, bodyAll = responseBody, body = responseJsonObject)
            }
        } else {
            // A non-successful response with no onFailed callback produces no callback here, and
            // execution goes on to onFinish.
            handler.onFailed?.let {
                withContext(Dispatchers.Main) {
                    onFailed(onFailed = it, code = responseCode, response = response)
                }
            }
        }
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        handler.onFailed?.let {
            withContext(Dispatchers.Main) {
                onError(onFailed = it, throwable = e)
            }
        }
        // When the exception is rethrown, the onFinish step below is skipped.
        if (handler.isThrowException) {
            throw e
        }
    }
    handler.onFinish?.let {
        withContext(Dispatchers.Main) {
            onFinish(onFinish = it)
        }
    }
}
