/*
 * Runs one API request and reports the outcome through callbacks set on an ApiCallHandler. The
 * caller's block fills the handler first. Then onStart runs on the main thread, and the request
 * goes through a service chosen by the request's type. A successful body is parsed as JSON to read
 * a status number, and it goes to ApiResponseDispatcher on the main thread. HTTP failures and
 * thrown errors go to onFailed, and onFinish runs last unless an error is rethrown.
 */
package com.lorrovex.hyxs.ui.fragment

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

suspend fun loadAppealApiRequest(
    handlerBlock: ApiCallHandler<Any?>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any?>,
    service: ApiService,
) {
    val handler = ApiCallHandler<Any?>()
    // The block must fill the handler before anything else, since every later step reads its
    // callbacks.
    handlerBlock(handler)

    suspend fun handleSuccess(code: Int, handler: ApiCallHandler<Any?>, s: String, json: JSONObject) {
        return ApiResponseDispatcher(code, handler, s, json).dispatch()
    }
    try {
        suspend {
            handler.onStart?.let {
                withContext(Dispatchers.Main) { it() }
            }
        }.invoke()

        // An ApiRequest takes the values and is then sent as POST or PUT, with PUT also sending
        // files; any other method throws and reaches the catch as code -1.
        val response = if (api is ApiRequest) {
            api.setValue(*value)

            when (api.requestMethod == RequestMethod.POST) {
                true -> service.post(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
                else -> when (api.requestMethod == RequestMethod.PUT) {
                    true -> service.put(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                        api.buildFile()
                    )

                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
        } else when (api is ApiRequestForOutdated) {
            // Outdated requests use a separate service and pass their built parameters as a string
            // map, not through the passed service.
            true -> ApiExtension.apiServiceForOutdated.outdated(
                api.function,
                api.setValue(*value).build() as Map<String, String>
            )

            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        val code = response.code()
        when (response.isSuccessful) {
            true -> {
                val s = response.body() ?: throw ApiHandlerException(message = "数据异常")
                val json = JSONObject(s)
                // The status is read from "code", falling back to "type"
                val c = when (json.has("code")) {
                    // A non-numeric value throws NumberFormatException; for example {"code":"200"}
                    // gives 200 and {"type":"1"} gives 1.
                    true -> json.optString("code").toInt()

                    false -> when (json.has("type")) {
                        true -> json.optString("type").toInt()
                        else -> throw ApiHandlerException(message = "数据异常")
                    }
                }

                withContext(Dispatchers.Main) { handleSuccess(c, handler, s, json) }
            }

            // An HTTP error such as 404 passes its status code and message to onFailed, or is
            // dropped if none is set.
            false -> when (handler.onFailed == null) {
                true -> {
                }

                else -> withContext(Dispatchers.Main) {
                    requireNotNull(handler.onFailed).invoke(code, response.message())
                }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}")
        when (handler.onFailed == null) {
            true -> {
            }

            else -> withContext(Dispatchers.Main) {
                // Thrown errors, including the parse failures above, report code -1 with the
                // message or else the exception's class name.
                requireNotNull(handler.onFailed).invoke(-1, throwable.message ?: throwable::class.java.simpleName)
            }
        }.apply {
            // Rethrowing here skips the onFinish call below.
            if (handler.isThrowException) throw throwable
        }
    }
    suspend {
        handler.onFinish?.let {
            withContext(Dispatchers.Main) { it() }
        }
    }.invoke()
}
