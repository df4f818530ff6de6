/*
 * Runs one HTTP call described by a request object and reports the outcome through
 * caller-configured RequestCallbacks, invoking each hook on the main dispatcher. The request's
 * class and method choose the service call. HTTP failures go to onError with the status code.
 * Successful bodies are parsed as JSON and passed with their numeric code to onResult. Thrown
 * errors reach onError with -1, and onFinally runs last unless the error is rethrown.
 */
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

suspend fun <T> apiRequestSuspend(
    configure: RequestCallbacks<T>.() -> Unit,
    apiRequest: BaseApiRequest,
    value: Array<out Any?>,
    apiService: ApiService
) {
    // The callbacks are built fresh for each call, so any hook left unset stays null and is
    // skipped by the ?.let calls below.
    val callbacks = RequestCallbacks<T>().apply(configure)
    try {
        callbacks.onStart?.let { start ->
            withContext(Dispatchers.Main) { start.invoke() }
        }
        val result = when (apiRequest) {
            is ApiRequest -> {
                // Values are bound first so that the GET, POST and PUT branches read filled-in
                // parameters.
                apiRequest.setValue(*value)
                when (apiRequest.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(
                        apiRequest.function, apiRequest.parameters
                    )
                    // With isAssemblyParameters set, the body comes from build() instead of the
                    // raw parameters; PUT follows the same rule and adds the files from
                    // buildFile().
                    RequestMethod.POST -> apiService.postJson(
                        apiRequest.function, if (apiRequest.isAssemblyParameters) apiRequest.build<Any>()
                        else apiRequest.parameters
                    )
                    RequestMethod.PUT -> apiService.uploadMultipart(
                        apiRequest.function,
                        if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                        apiRequest.buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // Legacy requests bypass the apiService argument and use
                // ApiServices.outdatedApiService instead.
                ApiServices.outdatedApiService.postFormStreaming(
                    apiRequest.function, apiRequest.setValue(*value).build()
                )
            }
            else -> {
                throw ParamLengthException("Unknown Request Body...")
            }
        }
        val statusCode = result.code()
        // A non-2xx response never reaches onResult, but onFinally still runs afterward.
        if (!result.isSuccessful) {
            callbacks.onError?.let { error ->
                withContext(Dispatchers.Main) { error.invoke(statusCode, result.message()) }
            }
        } else {
            val jsonString = result.body() ?: throw ApiException2(message = "数据异常")
            val jsonObject = JSONObject(jsonString)
            // The code is read from "code", falling back to "type". For example, {"type":"200"}
            // yields 200, while a non-numeric value makes toInt throw, which the catch reports as
            // -1.
            val code = when {
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                callbacks.onResult?.resultDispatcherSuspend(
                    code, jsonString, jsonObject
                )
            }
        }
    } catch (e: Throwable) {
        // Every Throwable from the try block ends here, including the unknown-request and bad-data
        // exceptions above.
        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        callbacks.onError?.let { error ->
            withContext(Dispatchers.Main) { error.invoke(-1, e.message ?: "未知错误") }
        }
        // When rethrowing, the final callback is not run
        if (callbacks.isSilent) throw e
    }
    callbacks.onFinally?.let { finish ->
        withContext(Dispatchers.Main) { finish.invoke() }
    }
}
