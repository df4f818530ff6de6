/*
 * Runs one HTTP request in a coroutine and reports its progress to callbacks that the caller sets
 * up. The caller's configure block fills a fresh RequestCallbacks. Each hook (start, result, error
 * and finally) runs on the main dispatcher, while the request itself runs in the caller's context.
 * The request's type and method decide which ApiService call is made. A successful body is parsed
 * as JSON and passed with its status to ResponseParser, and any throwable is logged and routed to
 * the error hook.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.CallHistoryPay
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The arguments are spread into the request's setValue. The apiService parameter is used only for
 * ApiRequest instances.
 */
internal suspend fun RequestCoroutine2(
    configure: RequestCallbacks<ApiResponse<CallHistoryPay>>.() -> Unit, request: BaseApiRequest, arguments: Array<out Any>, apiService: ApiService
) {
    val callback = RequestCallbacks<ApiResponse<CallHistoryPay>>()
    configure.invoke(callback)

    try {
        callback.onStart?.let { result -> withContext(Dispatchers.Main) { NotifyCallback(result) } }

        val response = when (request) {
            is ApiRequest -> {
                // setValue must run before parameters or build are read, so that the query, body
                // or form reflects the arguments.
                request.setValue(*arguments)

                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        apiService.getByQuery(request.function, request.parameters)
                    }

                    RequestMethod.POST -> {
                        // When isAssemblyParameters is set, the body comes from build rather than
                        // the raw parameter map.
                        apiService.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                    }

                    RequestMethod.PUT -> {
                        // PUT is sent as a multipart upload, and buildFile supplies the file
                        // parts.
                        apiService.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                    }

                    else -> {
                        // This is thrown inside the try, so it reaches onError like any other
                        // failure.
                        throw ParamLengthException("Unknown Request Method...")
                    }
                }
            }

            is ApiRequestForOutdated -> {
                // Outdated requests go through the dedicated service, not the one passed in
                ApiServices.apiService.postFormStreaming(
                    request.function,
                    request.setValue(*arguments).build() as Map<String, Any?>
                )
            }

            else -> {
                throw ParamLengthException("Unknown Request Body...")
            }
        }

        val code = response.code()

        if (response.isSuccessful) {
            val string = response.body()
            if (string == null) {
                throw ApiException2(message = "数据异常")
            } else {
                val parseJSONObject = JSONObject(string)

                // The status comes from "code" and otherwise from "type". For example,
                // {"code":200} gives optString "200" and then 200, while a non-numeric value makes
                // toInt throw, which the catch below handles.
                val code = if (parseJSONObject.has("code")) {
                    parseJSONObject.optString("code").toInt()
                } else if (parseJSONObject.has("type")) {
                    parseJSONObject.optString("type").toInt()
                } else {
                    throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    ResponseParser(code, callback, string, parseJSONObject)
                }
            }
        } else {
            // Responses that are not successful skip body parsing, and the HTTP status from code()
            // goes to the handler.
            callback.onError?.let { result ->
                withContext(Dispatchers.Main) {
                    HttpErrorHandler(result, code, response)
                }
            }
        }
    } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")

        callback.onError?.let { result ->
            withContext(Dispatchers.Main) {
                ThrowableHandler(result, e)
            }
        }

        // With isSilent set, the throwable propagates after onError, so onFinally below is not
        // reached.
        if (callback.isSilent) {
            throw e
        }
    }

    // This is reached after success, after an HTTP error, or after a caught throwable that is not
    // rethrown.
    callback.onFinally?.let { result -> withContext(Dispatchers.Main) { NotifyCallback(result) } }
}
