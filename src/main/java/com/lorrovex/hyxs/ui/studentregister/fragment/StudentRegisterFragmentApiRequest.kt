/*
 * Runs one API call from a coroutine and reports its outcome to an ApiCallHandler built from the
 * caller's init block. The request is sent through a service chosen by the request's type, and the
 * response body is parsed as JSON to read a status. Callbacks for start, success, failure,
 * throwable and finish run on the main dispatcher, while the call itself stays on the caller's
 * context.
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

suspend fun <T> submitApiRequest(
    handlerInit: ApiCallHandler<T>.() -> Unit,
    api: BaseApiRequest,
    value: Array<Any?>,
    service: ApiService
) {
    val handler = ApiCallHandler<T>()
    // The init block must run before onStart is read, because it is what assigns the callbacks.
    handler.handlerInit()
    try {
        handler.onStart?.let { withContext(Dispatchers.Main) { it() } }
        val text: String?
        val code: Int
        var response: Response<*>
        when (api) {
            is ApiRequest -> {
                // Fills the request with the caller's values before any build; the body is either
                // the built object or raw parameters, depending on isAssemblyParameters.
                api.setValue(*value)
                code =
                    when (api.requestMethod) {
                        RequestMethod.POST -> {
                            response =
                                service.post(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
                            response.code()
                        }
                        RequestMethod.PUT -> {
                            response =
                                service.put(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters, api.buildFile())
                            response.code()
                        }
                        else -> {
                            throw ApiBuilderException("Unknown Request Method...")
                        }
                    }
            }
            is ApiRequestForOutdated -> {
                // Outdated requests ignore the passed service and use the one from ApiExtension.
                response = ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build())
                code = response.code()
            }
            else -> {
                throw ApiBuilderException("Unknown Request Body...")
            }
        }
        if (response.isSuccessful) {
            text = response.body() as String?
            if (text == null) throw ApiHandlerException(message = "\u6570\u636e\u5f02\u5e38")
            val json = JSONObject(text)
            // Reads "code" first, then "type"; for example {"code":"200"} gives 200, while a
            // non-numeric value makes toInt throw into the catch below.
            val type =
                if (json.has("code")) json.optString("code")
                    .toInt()
                else if (json.has("type")) json.optString("type").toInt() else throw ApiHandlerException(message = "\u6570\u636e\u5f02\u5e38")
            withContext(Dispatchers.Main) {
                handler.notifySuccess(type, text, json)
            }
        } else {
            // Non-2xx responses report the HTTP code, but only when onFailed is set.
            handler.onFailed?.let { withContext(Dispatchers.Main) { handler.notifyFailed(code, response) } }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        handler.onFailed?.let { withContext(Dispatchers.Main) { handler.notifyThrowable(throwable) } }
        // When rethrowing, onFinish below is skipped.
        if (handler.isThrowException) {
            throw throwable//继续抛出异常
        }
    }
    // Runs after success, HTTP failure or a swallowed throwable.
    handler.onFinish?.let { withContext(Dispatchers.Main) { handler.notifyFinish() } }
}
