/*
 * Runs one API request inside a coroutine and reports its progress through callbacks that the
 * caller configures, always switching to the main thread to invoke them. onStart runs first, then
 * the request is sent according to its type and method, and the response body is parsed as JSON to
 * get a numeric code. A success goes to onResponse, and an HTTP failure or any thrown error goes
 * to onError. Thrown errors are swallowed unless areAllSilent is set; otherwise the `nothing`
 * callback runs last.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.api.ApiException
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

suspend fun submitRequest(
    configure: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    args: Array<out Any?>,
    api: ApiService
) {
    val callbacks = RequestCallbacks().apply(configure)
    try {
        callbacks.onStart?.let { start ->
            withContext(Dispatchers.Main) {
                start()
            }
        }

        val response = when (request) {
            is ApiRequest -> {
                // Arguments are set before requestMethod, parameters or build are read, because
                // those depend on them.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET  -> api.getByQuery(request.function, request.parameters)
                    // isAssemblyParameters selects the assembled body instead of the raw parameter
                    // map; PUT also attaches files.
                    RequestMethod.PUT  -> api.uploadMultipart(request.function,  if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                    RequestMethod.POST -> api.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters,)
                    else               -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // This branch uses ApiServices.apiService and not the api argument.
                ApiServices.apiService.postFormStreaming(request.function, request.setValue(*args).build() as Map<String, Any>)
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val body = response.code()

        if (response.isSuccessful) {
            // A null body throws, which the catch below turns into onError(-1, "数据异常").
            val str = response.body() as String? ?: throw ApiException(message = "数据异常")
            val json = org.json.JSONObject(str)
            val code = when {
                // The key "code" takes precedence over "type"; for example, {"code":"200"} gives
                // 200, while a non-numeric value throws NumberFormatException, which is reported
                // as -1.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else             -> throw ApiException(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                // An exception thrown inside onResponse is also caught below, so onError can
                // follow it.
                callbacks.onResponse?.let { it(code, str, json) }
            }
        } else {
            callbacks.onError?.let { error ->
                withContext(Dispatchers.Main) {
                    // A non-2xx reply passes its HTTP status, such as 404, together with the
                    // reason phrase, and no exception is raised.
                    error(body, response.message())
                }
            }
        }
    } catch (t: Throwable) {
        AppLog.error("Api request throwable: [${t.javaClass.simpleName}]${t.message}")
        callbacks.onError?.let { error ->
            withContext(Dispatchers.Main) { error(-1, t.message.orEmpty()) }
        }
        // When the exception is rethrown, the `nothing` callback below is skipped.
        if (callbacks.areAllSilent) throw t
    }

    // Runs after both a success and a handled failure.
    callbacks.nothing?.let { nothing ->
        withContext(Dispatchers.Main) {
            nothing()
        }
    }
}
