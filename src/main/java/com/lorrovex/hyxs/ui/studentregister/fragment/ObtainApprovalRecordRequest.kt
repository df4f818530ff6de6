/*
 * Sends one API request and routes its outcome to callbacks the caller configures on an
 * ApiCallHandler. Values are set on the request first; POST or PUT then goes through the given
 * service, while an outdated-style request goes through a separate service as a string map. A
 * successful HTTP response must carry a body with a numeric "code" or "type", and that code, the
 * raw body and the parsed JSON go to the success notifier. Each notifier runs on the main
 * dispatcher, in the order start, then one of success, failure or error, then finish.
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

@Throws(Throwable::class)
suspend fun obtainApprovalRecordRequest(
    call: (ApiCallHandler<Any?>.() -> Unit),
    request: BaseApiRequest, value: Array<out Any?>, service: ApiService,
) {
    // Applying the block first makes every callback known before onStart is checked.
    val handler = ApiCallHandler<Any?>().apply(call)
    try {
        handler.onStart?.let { callback ->
            withContext(Dispatchers.Main) { notifyStart(callback) }
        }
        val response = when (request) {
            is ApiRequest -> {
                request.setValue(*value)
                // Any method other than POST or PUT throws here and ends up in the catch below.
                when (request.requestMethod) {
                    RequestMethod.POST -> service.post(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )
                    RequestMethod.PUT -> service.put(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                ApiExtension.apiServiceForOutdated.outdated(
                    request.function,
                    request.setValue(*value).build() as Map<String, String>
                )
            }
            else -> throw ApiBuilderException("Unknown Request Body...")
        }
        val code = response.code()
        if (response.isSuccessful) {
            // A null body is raised as an exception, so it reaches onFailed through the catch
            // rather than the success path.
            val body = response.body() ?: throw ApiHandlerException(msg = "数据异常")
            val json = JSONObject(body)
            // The result code is carried either in "code" or, for older endpoints, in "type"
            val reqCode = when {
                json.has("code") -> {
                    // toInt throws on a non-numeric value such as "ok", and that exception is also
                    // caught and reported as an error.
                    json.optString("code").toInt()
                }
                json.has("type") -> {
                    json.optString("type").toInt()
                }
                else -> throw ApiHandlerException(msg = "数据异常")
            }
            withContext(Dispatchers.Main) { notifySuccess(reqCode, handler, body, json) }
        } else {
            // Non-2xx statuses reach onFailed with the HTTP status code, not a JSON result code.
            handler.onFailed?.let { callback ->
                withContext(Dispatchers.Main) { notifyFailure(callback, code, response) }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        handler.onFailed?.let { callback ->
            withContext(Dispatchers.Main) { notifyError(callback, throwable) }
        }
        // When the exception is rethrown, the onFinish step below never runs.
        if (handler.isThrowException) throw throwable
    }
    // Reached after success, HTTP failure, or an exception that was not rethrown.
    handler.onFinish?.let { callback ->
        withContext(Dispatchers.Main) { notifyFinish(callback) }
    }
}
