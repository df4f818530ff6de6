/*
 * Runs one API request from a suspend caller and reports the outcome through callbacks collected
 * in an ApiCallHandler built by the configure lambda. The request type picks the service call, the
 * response body is parsed as JSON, and a numeric code from it selects which result callback fires.
 * Every callback is switched onto Dispatchers.Main, while the service calls themselves run in the
 * caller's context. The order is onStart, then the result or failure callbacks, then onFinish,
 * except that a rethrown exception skips onFinish.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiListener
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun runApiRequest(
    configure: ApiCallHandler<Any>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any?>,
    service: ApiService
) {
    val handler = ApiCallHandler<Any>().apply(configure)
    try {
        handler.onStart?.let { onStart ->
            withContext(Dispatchers.Main) { onStart() }
        }

        val rawResponse = when (api) {
            is ApiRequest -> {
                // The values are applied before the branches below read parameters or build the
                // request body.
                api.setValue(*value)
                // Methods other than GET, POST and PUT throw rather than fall back to another verb.
                when (api.requestMethod) {
                    RequestMethod.GET -> service.getByQuery(api.function, api.parameters)
                    RequestMethod.POST -> service.post(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                    )
                    RequestMethod.PUT -> service.put(
                        api.function,
                        if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                        api.buildFile()
                    )
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                ApiExtension.apiServiceForOutdated.outdated(
                    api.function,
                    api.setValue(*value).build() as Map<String, Any>
                )
            }
            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        // Read before the success check so the failure branch can pass the HTTP status to
        // onFailed.
        val code = rawResponse.code()
        if (rawResponse.isSuccessful) {
            val responseBody = rawResponse.body()
                ?: throw ApiHandlerException(message = "数据异常")
            val optJson = JSONObject(responseBody)
            val responseCode = when {
                // "code" wins over "type" when both exist; a non-numeric value such as "ok" makes
                // toInt throw, which lands in the catch and reaches onFailed with a null code.
                optJson.has("code") -> optJson.optString("code").toInt()
                optJson.has("type") -> optJson.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }

            // Success
            withContext(Dispatchers.Main) {
                handler.run {
                    // A code matching no listener constant fires no result callback, but intercept
                    // below still runs.
                    when (responseCode) {
                        ApiListener.ON_RESULT_FAILED -> {
                            onResultFailed?.invoke(responseBody)
                        }
                        ApiListener.ON_RESULT_SUCCESS -> {
                            onResultSuccess?.invoke(responseBody)
                        }
                        ApiListener.ON_RESULT_OUTDATED -> {
                            onDataOutdated?.invoke(optJson.optString("msg"))
                        }
                        else -> {}
                    }
                    // Runs only when "data" is a JSON object; a missing countdown is passed as
                    // "0.0".
                    intercept?.let { block ->
                        optJson.optJSONObject("data")?.let { data ->
                            block(data.optString("countdown", "0.0"))
                        }
                    }
                }
            }
        }else {
            // A non-successful HTTP status is not treated as an exception here, so onFinish still
            // runs afterwards.
            handler.onFailed?.let { onFailed ->
                withContext(Dispatchers.Main) { onFailed(code, rawResponse) }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")

        // Exception
        handler.onFailed?.let { onFailed ->
            withContext(Dispatchers.Main) { onFailed(null, throwable) }
        }

        // Rethrowing leaves the function before onFinish, so callers that set this get no finish
        // callback on errors.
        if (handler.isThrowException) {
            throw throwable
        }
    }
    handler.onFinish?.let { onFinish ->
        withContext(Dispatchers.Main) { onFinish() }
    }
}
