package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Runs one request and reports to the callbacks built by block; onStart, results, errors and
 * onFinally always run on the main dispatcher.
 */
private suspend inline fun apiRequestCoroutine(
    block: RequestCallbacks.() -> Unit,
    apiRequest: BaseApiRequest,
    params: Array<out Any?>,
    api: ApiService,
) {
    val callbacks = RequestCallbacks().apply(block)
    try {
        callbacks.getOnStart()?.let { onStart ->
            withContext(Dispatchers.Main) { onStart.invoke() }
        }
        val response: Response<String?> = when (apiRequest) {
            is ApiRequest -> {
                // Values must be set before build() or parameters are read, since every branch
                // below sends them.
                apiRequest.setValue(*params)
                when (apiRequest.requestMethod) {
                    RequestMethod.POST -> {
                        // With isAssemblyParameters the body comes from build(), otherwise the raw
                        // parameters are sent as they are.
                        val jsonParams = if (apiRequest.isAssemblyParameters) apiRequest.build() else apiRequest.parameters
                        api.postJson(apiRequest.function, jsonParams)
                    }
                    RequestMethod.PUT -> {
                        val normalParams = if (apiRequest.isAssemblyParameters) apiRequest.build() else apiRequest.parameters
                        api.uploadMultipart(apiRequest.function, normalParams, apiRequest.buildFile())
                    }
                    // GET sends the raw parameters as query values and never calls build().
                    RequestMethod.GET -> api.getByQuery(apiRequest.function, apiRequest.parameters)
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                @Suppress("UNCHECKED_CAST")
                ApiServices.getApiService.postFormStreaming(
                    apiRequest.function, apiRequest.setValue(*params).build() as Map<String, Any?>
                )
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        // Read before the success check so the error path can report the HTTP status.
        val code = response.code()
        if (response.isSuccessful) {
            // HTTP status 200..299
            val body = response.body()
            if (body != null) {
                val bodyJson = JSONObject(body)
                // The body must carry a numeric "code" or, failing that, "type"; a non-numeric
                // value throws NumberFormatException, which the catch below reports as -1.
                val codeKey = when {
                    bodyJson.has("code") -> {
                        bodyJson.optString("code").toInt()
                    }
                    bodyJson.has("type") -> {
                        bodyJson.optString("type").toInt()
                    }
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    responseDispatchCoroutine(codeKey, callbacks, body, bodyJson)
                }
            } else {
                throw ApiException2(message = "数据异常")
            }
        } else {
            // HTTP status outside 200..299
            callbacks.getOnError()?.let { onError ->
                withContext(Dispatchers.Main) { errorReportCoroutine(onError, code, response) }
            }
        }
    } catch (t: Throwable) {
        // Any failure, including bad JSON and a null body, ends up here and is reported to onError
        // as code -1.
        AppLog.error("Api request throwable: [${t::class.java.simpleName}]${t.message}")
        callbacks.getOnError()?.let { onError ->
            withContext(Dispatchers.Main) {
                onError.invoke(-1, t.message ?: "未知错误")
            }
        }
        // When isSilent is set, the throwable is rethrown after onError, so onFinally is skipped.
        if (callbacks.isSilent) {
            throw t
        }
    }
    // Reached after success, an HTTP error or a swallowed exception.
    callbacks.getOnFinally()?.let { onFinally ->
        withContext(Dispatchers.Main) { onFinally.invoke() }
    }
}
