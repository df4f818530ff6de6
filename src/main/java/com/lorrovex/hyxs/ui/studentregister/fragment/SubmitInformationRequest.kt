/*
 * Runs one API call as a suspend function and routes the outcome to callbacks on an
 * ApiCallHandler. The setup lambda fills a fresh handler, and onStart runs on the main thread. The
 * request is then sent on the caller's dispatcher, chosen by request type: an ApiRequest goes by
 * POST or PUT, and an ApiRequestForOutdated goes through the outdated service. A successful HTTP
 * response is parsed into JSON plus an integer state and passed to runOnSuccess. An HTTP error or
 * any thrown error goes to onFailed, and onFinish runs last unless isThrowException makes a caught
 * error propagate.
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

internal class SubmitInformationRequest(
    private val setup: ApiCallHandler<Any>.() -> Unit,
    private val api: BaseApiRequest,
    private val value: Array<out Any>,
    private val service: ApiService
) { suspend operator fun invoke() {
    // Each invocation builds its own handler, so callbacks set by setup belong to this call only.
    val handler = ApiCallHandler<Any>().also { callBack -> setup(callBack) }
    try {
        // onStart
        handler.onStart?.let {
            withContext(Dispatchers.Main) {
                it.invoke()
            }
        }
        val response = when (api) {
            is ApiRequest -> {
                // Values are bound before function, parameters or files are read.
                // isAssemblyParameters picks the built body over the plain parameters.
                api.setValue(*value)
                when (api.requestMethod) {
                    RequestMethod.POST ->
                        service.post(
                            api.function,
                            if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                        )
                    RequestMethod.PUT ->
                        service.put(
                            api.function,
                            if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                            api.buildFile(),
                        )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated ->
                ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build())
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            var jsonStr: String? = response.body()
            var json: JSONObject? = null
            var state: Int? = null
            jsonStr?.let {
                json = JSONObject(jsonStr!!)
                // The state comes from "code", or else from "type", read as a string and parsed.
                // For example, {"type":"3"} gives 3. A non-numeric value throws
                // NumberFormatException, which the catch below reports as onFailed(0, message).
                state = when {
                    json!!.has("code") ->
                        json!!.optString("code").toInt()
                    json!!.has("type") ->
                        json!!.optString("type").toInt()
                    else -> throw ApiHandlerException(msg = "数据异常")
                }
            }
            // A null body is treated as an error here, so state and json have been assigned by the
            // time runOnSuccess is reached.
            jsonStr ?: throw ApiHandlerException(msg = "数据异常")
            withContext(Dispatchers.Main) {
                handler.runOnSuccess(state!!, jsonStr, json!!)
            }
        } else {
            // onFailed
            handler.onFailed?.let {
                withContext(Dispatchers.Main) {
                    // HTTP errors pass the real status code with the message taken from the error
                    // response.
                    it.invoke(
                        code,
                        response.getHttpErrorResponseMessage()
                    )
                }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}")
        handler.onFailed?.let {
            withContext(Dispatchers.Main) {
                // Thrown errors report code 0 with the throwable's message, or an empty string
                // when it has none.
                it.invoke(0, throwable.message ?: "")
            }
        }
        // a rethrown error skips onFinish
        if (handler.isThrowException) throw throwable
    }
    // onFinish
    handler.onFinish?.let {
        withContext(Dispatchers.Main) {
            it.invoke()
        }
    }
}
}
