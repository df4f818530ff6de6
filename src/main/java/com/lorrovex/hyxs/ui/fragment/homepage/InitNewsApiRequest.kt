/*
 * Runs one API request through an ApiCallHandler that the caller configures, then reports the
 * outcome to that handler's callbacks. Each callback runs on Dispatchers.Main, in this order:
 * onStart, then one of the success, failure or exception hooks, then onFinish. The runtime type of
 * api selects the request path. The value array fills its parameters before they are built.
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

suspend inline fun initNewsApiRequest(handlerInit: (ApiCallHandler<Any>.() -> Unit), api: BaseApiRequest, value: Array<Any?>, service: ApiService) {
    val handler = ApiCallHandler<Any>()
    // handlerInit must run first, because it assigns the callbacks and isThrowException that the
    // code below reads.
    handlerInit(handler)
    try {
        handler.onStart?.run {
            withContext(Dispatchers.Main) {
                this@run()
            }
        }
        val response = when (api) {
            is ApiRequest        -> {
                // setValue must come before build(), so that the built parameters carry these
                // values.
                api.setValue(*value)
                when (api.requestMethod) {
                    RequestMethod.POST -> {
                        // isAssemblyParameters chooses between freshly built parameters and the
                        // preset parameters map.
                        val params = if (api.isAssemblyParameters)
                            api.build()
                        else
                            api.parameters
                        service.post(api.function, params)
                    }
                    RequestMethod.PUT  -> {
                        val params = if (api.isAssemblyParameters)
                            api.build()
                        else
                            api.parameters
                        // Unlike POST, PUT also sends the files produced by buildFile.
                        val files = api.buildFile()
                        service.put(api.function, params, files)
                    }
                    else               -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build() as Map<String, Any>)
            else                 -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            // A null body throws here, and the catch below reports it through handleException.
            val json = response.body() as String? ?: throw ApiHandlerException(message = "数据异常")
            val jsonObject = JSONObject(json)
            // For example, {"code":"200"} gives 200. The "type" key is read only when "code" is
            // absent. A non-numeric string makes toInt throw, and the catch handles it.
            val retCode = if (jsonObject.has("code")) jsonObject.optString("code").toInt()
            else if (jsonObject.has("type")) jsonObject.optString("type").toInt()
            else throw ApiHandlerException(message = "数据异常")

            withContext(Dispatchers.Main) { handleSuccess(retCode,  handler, json, jsonObject) }
        } else {
            // A non-2xx response passes the HTTP code and the raw response to handleFailure. If
            // onFailed is unset, nothing is reported.
            handler.onFailed?.run {
                withContext(Dispatchers.Main) {
                    handleFailure(this@run, code,  response)
                }
            }
        }
    } catch (t: Throwable) {
        LogHelper.error("Api request throwable: [${t::class.java.simpleName}]${t.message}")
        handler.onFailed?.run {
            withContext(Dispatchers.Main) {
                handleException(this@run, t)
            }
        }
        // This rethrow skips onFinish below.
        if (handler.isThrowException) throw t
    }
    // Runs after success, after HTTP failure, or after an exception that was not rethrown.
    handler.onFinish?.run {
        withContext(Dispatchers.Main) {
            this@run()
        }
    }
}
