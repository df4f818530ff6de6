/*
 * Runs one API request and drives its ApiCallHandler callbacks on the main dispatcher in a fixed
 * order: onStart, then the network call, then onSuccess, onLoadEnd or onFailed, then onFinish. The
 * body is parsed as JSON, and its code field, or its type field, picks the outcome. HTTP errors
 * and any thrown exception go to onFailed.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

internal suspend fun <T> whenRequest(
    setInfo: (ApiCallHandler<T>) -> Unit,
    request: BaseApiRequest,
    value: Array<out Any>,
    service: ApiService
) {
    val handler = ApiCallHandler<T>().also(setInfo)
    try {
        handler.onStart?.let {
            withContext(Dispatchers.Main) { it.invoke() }
        }
        val extension = ApiExtension
        val response: Response<*> = when (request) {
            is ApiRequest -> {
                // Fills the request with the caller's values before its parameters are built.
                request.setValue(*value)
                when (request.requestMethod) {
                    RequestMethod.POST -> {
                        service.post(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                    }
                    RequestMethod.PUT -> {
                        service.put(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                    }
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> extension.apiServiceForOutdated.outdated(
                request.function,
                request.setValue(*value).build() as Map<String, Any>

            )
            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        //===============处理请求===================================================

        val code = response.code()
        if (response.isSuccessful) {
            // T is erased at runtime, so this cast only filters out a null body. A body that is
            // not a String fails at the cast below and ends in onFailed with -1.
            val responseString = response.body() as? T
            if (responseString == null) {
                throw ApiHandlerException(message = "数据异常")
            }
            val jsonObject = JSONObject(responseString as String)
                // This code shadows the HTTP status. For example, {"code":"0"} gives 0 and
                // onSuccess, while {"type":"2"} gives 2 and onLoadEnd. A non-numeric value throws
                // and is reported as -1.
                val code = if (jsonObject.has("code")) {
                    jsonObject.optString("code").toInt()
                } else if (jsonObject.has("type")) jsonObject.optString("type").toInt() else {
                    throw ApiHandlerException(message = "数据异常")
                }
            withContext(Dispatchers.Main) {
                // Only the success code 0 reaches onSuccess. Any other business code goes to
                // onLoadEnd with the server "message".
                when (code) {
                    0 -> handler.onSuccess?.invoke(responseString)
                    else -> handler.onLoadEnd?.invoke(jsonObject.optString("message"), responseString)
                }
            }
        } else {
            handler.onFailed?.let {
                 // Here code is the HTTP status, such as 500, passed with the HTTP reason text.
                 withContext(Dispatchers.Main) { it.invoke(code, response.message()) }
            }
        }
    } catch (e: Throwable) {
        LogHelper.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        handler.onFailed?.let {
            // This also catches exceptions thrown by the callbacks themselves, for example inside
            // onSuccess.
            withContext(Dispatchers.Main) { it.invoke(-1, e.message.toString()) }
        }
        // Rethrowing skips onFinish below, so onFinish never runs for that request.
        if (handler.isThrowException) throw e
    }
    handler.onFinish?.let {
        withContext(Dispatchers.Main) { it.invoke() }
    }
}
