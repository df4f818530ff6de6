/*
 * Runs one API call for a RemoteViewModel and reports its outcome through a caller-configured
 * RequestCallbacks set. It builds the HTTP call from the request's kind and method, then checks
 * the HTTP status and the body's numeric code. Successful bodies go to dispatchResponse, HTTP
 * failures to notifyHttpFailure, and anything thrown to notifyThrowable. Every callback runs on
 * the main thread via withContext, while the request itself runs on the caller's dispatcher.
 * onStart fires first and onFinally last, unless the silent flag makes the caught error propagate.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.SpendingLimit
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun RemoteViewModel.sendRequest(
    configure: RequestCallbacks<ApiResponse<DataList<SpendingLimit>>>.() -> Unit,
    request: BaseApiRequest,
    param: Array<out Any>,
    apiService: ApiService
) {
    val callbacks = RequestCallbacks<ApiResponse<DataList<SpendingLimit>>>()
    // Callbacks must be filled in before the try so the catch block can still reach onError.
    configure.invoke(callbacks)
    try {
        val onStart = callbacks.onStart
        if (onStart != null) {
            withContext(Dispatchers.Main) { onStart.invoke() }
        }
        val method = when (request) {
            is ApiRequest -> {
                // The values in param are applied before any parameters are read below.
                request.setValue(*param)
                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        apiService.getByQuery(request.function, request.parameters)
                    }
                    // When isAssemblyParameters is set, the build() output is sent instead of the
                    // raw parameters map; PUT follows the same rule and also adds the files.
                    RequestMethod.POST -> {
                        apiService.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                    }
                    RequestMethod.PUT -> {
                        apiService.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                    }
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // Outdated requests always go through the shared service, not the given one
                ApiServices.getOutdatedService().postFormStreaming(
                    request.function,
                    request.setValue(*param).build() as Map<String, Any>
                )
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        val code = method.code()
        if (method.isSuccessful) {
            val body = method.body() ?: throw ApiException2(0, "数据异常")
            val jsonObject = JSONObject(body)
            // For example {"code":"1","message":"ok"} gives 1 and reaches onSuccess; "code" wins
            // when both keys exist, and a non-numeric value throws NumberFormatException into the
            // catch below.
            val type = when {
                jsonObject.has("code") -> Integer.parseInt(jsonObject.optString("code"))
                jsonObject.has("type") -> Integer.parseInt(jsonObject.optString("type"))
                else -> throw ApiException2(0, "数据异常")
            }
            withContext(Dispatchers.Main) {
                dispatchResponse(type, callbacks, body, jsonObject)
            }
        } else {
            val onError = callbacks.onError
            if (onError != null) {
                withContext(Dispatchers.Main) {
                    notifyHttpFailure(onError, code, method)
                }
            }
        }
    }
    catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        val onError = callbacks.onError
        if (onError != null) {
            withContext(Dispatchers.Main) {
                notifyThrowable(onError, e)
            }
        }
        // With silent set, the error is rethrown after onError, so onFinally below does not run.
        if (callbacks.silent) throw e
    }
    callbacks.onFinally?.let { withContext(Dispatchers.Main) { it.invoke() } }
}
