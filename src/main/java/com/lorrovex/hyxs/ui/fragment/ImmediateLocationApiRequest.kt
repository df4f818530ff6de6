/*
 * Runs one API call described by a BaseApiRequest and reports its outcome through an
 * ApiCallHandler, whose callbacks all run on the main dispatcher. The caller's configure block
 * fills the handler first; then onStart runs, the request is sent, and the JSON body's status
 * field is passed to handlerApiResponseInline. A non-success HTTP status goes to onFailed with
 * that status. Any throwable is logged and sent to onFailed with code 0, and is rethrown if
 * isThrowException is set, which skips onFinish.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension.handlerApiResponseInline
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

suspend inline fun <reified T> ApiService.immediateLocationApiRequest(
    configure: ApiCallHandler<T>.() -> Unit, api: BaseApiRequest, vararg value: Any?
) {
    val handler = ApiCallHandler<T>()
    configure.invoke(handler)

    try {
        handler.onStart?.let { start -> withContext(Dispatchers.Main) { start() } }

        // Values are applied to an ApiRequest before building. POST sends built or raw parameters,
        // and PUT also sends files. Other methods throw, and the catch below reports that as a
        // failure.
        val response = when (api) {
            is ApiRequest -> {
                api.setValue(*value)
                when (api.requestMethod) {
                    RequestMethod.POST -> post(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                    )
                    RequestMethod.PUT -> put(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                        api.buildFile()
                    )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            // Outdated requests go through the legacy service
            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(
                api.function,
                api.setValue(*value).build() as Map<String, Any>
            )
            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        val code = response.code()

        if (response.isSuccessful) {
            val body = response.body() ?: throw ApiHandlerException(message = "数据异常")

            val json = JSONObject(body)

            val type: Int = when {
                // "code" wins over "type". A non-numeric value makes toInt throw, which is
                // reported as failure code 0.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }

            withContext(Dispatchers.Main) { handler.handlerApiResponseInline(type, body, json) }
        } else {
            // An HTTP error such as 404 reaches onFailed as (404, status message), not code 0.
            handler.onFailed?.let { failed -> withContext(Dispatchers.Main) { failed(code, response.message()) } }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        // Code 0 also covers exceptions thrown inside the success callbacks, since they run within
        // this try.
        handler.onFailed?.let { failed -> withContext(Dispatchers.Main) { failed(0, throwable.message.orEmpty()) } }
        if (handler.isThrowException)
            throw throwable
    }

    handler.onFinish?.let { finish -> withContext(Dispatchers.Main) { finish() } }
}
