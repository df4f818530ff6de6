/*
 * Runs one API call described by a request object and reports the result through callbacks set on
 * an ApiCallHandler, each run on the main dispatcher. The flow is onStart, then a POST, PUT or
 * outdated-service call, then runSuccess with a status read from the JSON body, or onFailed on any
 * failure, and finally onFinish.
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

suspend fun apiRequestBlock(
    handlerBlock: ApiCallHandler<Any>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any>,
    service: ApiService,
) {
    // The caller's block sets the callbacks and flags before anything runs; any callback left
    // unset is skipped.
    val handler = ApiCallHandler<Any>().apply(handlerBlock)
    try {
        handler.onStart?.let { start -> withContext(Dispatchers.Main) { start() } }
        val r: Response<*> = when (api) {
            is ApiRequest -> {
                api.setValue(*value)
                when (api.requestMethod) {
                    // With isAssemblyParameters set, the body comes from build(); otherwise the
                    // raw parameters map is sent. PUT also attaches the buildFile() parts.
                    RequestMethod.POST -> service.post(
                        url = api.function,
                        bodyMap = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                    )

                    RequestMethod.PUT -> service.put(
                        url = api.function,
                        bodyMap = if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                        bodyParts = api.buildFile()
                    )

                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> ApiExtension.apiServiceForOutdated.outdated(
                url = api.function,
                bodyMap = api.setValue(*value).build() as Map<String, Any>
            )

            else -> throw ApiBuilderException("Unknown Request Body...")
        } as Response<String>
        val code = r.code()
        if (r.isSuccessful) {
            // A null body throws here, and the catch reports it to onFailed with code -1.
            val json = r.body() ?: throw ApiHandlerException(message = "数据异常")
            val dataJson = JSONObject(json)
            // Status is read from "code", falling back to "type"
            val type = if (dataJson.has("code")) {
                // For example, "code": "200" gives 200. A non-numeric value throws and also ends
                // in onFailed(-1, ...).
                dataJson.optString("code").toInt()
            } else if (dataJson.has("type")) {
                dataJson.optString("type").toInt()
            } else throw ApiHandlerException(message = "数据异常")
            withContext(Dispatchers.Main) { handler.runSuccess(type, json, dataJson) }
        } else {
            // A non-2xx reply passes the HTTP status and reason message to onFailed instead of
            // calling runSuccess.
            handler.onFailed?.let { failed ->
                withContext(Dispatchers.Main) { failed(code, r.message()) }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}")
        handler.onFailed?.let { failed ->
            withContext(Dispatchers.Main) {
                failed(-1, throwable.message ?: "未知错误")
            }
        }
        // When the exception is rethrown, onFinish below is not reached.
        if (handler.isThrowException) throw throwable
    }
    // Reached after success, after an HTTP failure, or after an exception that was not rethrown.
    handler.onFinish?.let { finish -> withContext(Dispatchers.Main) { finish() } }
}
