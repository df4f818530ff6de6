/*
 * Runs one API call through ApiService and reports its stages to callbacks that the caller sets on
 * an ApiCallHandler. The block configures the handler, and then onStart, the request, onSuccess or
 * onFailed, and onFinish run in that order. Each callback is switched to the main dispatcher,
 * while the network call stays on the caller's context.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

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

suspend fun fillInFieldsApiRequest(
    block: ApiCallHandler<Any?>.() -> Unit,
    requestBody: BaseApiRequest,
    vararg value: Any?,
    service: ApiService
) {
    val handler = ApiCallHandler<Any?>()
    block.invoke(handler)
    try {
        handler.onStart?.run {
            withContext(Dispatchers.Main) {
                this@run()
            }
        }
        // The request type picks the route: an ApiRequest is filled with the varargs and sent by
        // its own method, and an ApiRequestForOutdated uses the outdated service. Any other
        // subclass throws before a network call and goes to the catch below.
        val response: Response<String> = when (requestBody) {
            is ApiRequest -> {
                requestBody.setValue(*value)
                when (requestBody.requestMethod) {
                    RequestMethod.POST -> service.post(
                        requestBody.function,
                        if (requestBody.isAssemblyParameters) requestBody.build<Any>() else requestBody.parameters
                    )

                    // PUT also sends the files from buildFile, while POST sends only the
                    // parameters.
                    RequestMethod.PUT -> service.put(
                        requestBody.function,
                        if (requestBody.isAssemblyParameters) requestBody.build<Any>() else requestBody.parameters,
                        requestBody.buildFile()
                    )

                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(
                requestBody.function,
                requestBody.setValue(*value).build()
            )

            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            // A successful HTTP status with a null body is still treated as a failure.
            val responseData = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(responseData)
            val type: Int
            // "code" wins over "type". A body with neither field, or with a non-integer value such
            // as "abc", throws and reaches onFailed with code 0.
            if (jsonObject.has("code")) {
                type = jsonObject.optString("code").toInt()
            }else{
                if (jsonObject.has("type")){
                    type = jsonObject.optString("type").toInt()
                }else{
                    throw ApiHandlerException(message = "数据异常")
                }
            }
            withContext(Dispatchers.Main) {
                onSuccess(type, handler, responseData, jsonObject)
            }
        } else {
            handler.onFailed?.run {
                withContext(Dispatchers.Main) {
                    // HTTP failures pass the real status, for example 404, while caught exceptions
                    // pass 0.
                    this@run(code, response.getErrorMessage())
                }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        handler.onFailed?.run {
            withContext(Dispatchers.Main) { this@run(0, throwable.message ?: "") }
        }
        // When the exception is rethrown, onFinish is skipped; otherwise onFinish runs after both
        // success and failure.
        if (handler.isThrowException) {
            throw throwable
        }
    }
    handler.onFinish?.run {
        withContext(Dispatchers.Main) { this@run() }
    }
}
