/*
 * Runs one API call as a suspend function. It builds RequestCallbacks from the DSL block, invokes
 * onStart, and sends the request according to its kind and HTTP method. It then reads a status
 * code from the JSON body and hands it to parseResponseCoroutine. Every callback is invoked inside
 * withContext(Dispatchers.Main). Non-2xx responses go to notifyHttpError, and thrown errors go to
 * notifyThrowable. onFinally runs last unless the error is rethrown.
 */
package com.lorrovex.hyxs.ui.activity.function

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

internal suspend fun requestCoroutine(
    block: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    args: Array<out Any?>,
    apiService: ApiService,
): Unit {
    // The block only registers callbacks; any left null are skipped below.
    val requestCallbacks = RequestCallbacks().apply(block)
    try {
        // start request function
        val onStart = requestCallbacks.onStart
        if (onStart != null) {
            withContext(Dispatchers.Main) { onStart.invoke() }
        }

        val resultResponse: Response<String> = when (request) {
            is ApiRequest -> {
                // args fill the request's fields before parameters, build() or buildFile() are
                // read, so this call must come before the method switch.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        apiService.getByQuery(request.function, request.parameters)
                    }

                    RequestMethod.POST -> {
                        // isAssemblyParameters chooses between the assembled build() body and the
                        // raw parameters. PUT makes the same choice and adds the files from
                        // buildFile() as multipart parts.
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

                    else -> {
                        throw ParamLengthException("Unknown Request Method...")
                    }
                }
            }

            is ApiRequestForOutdated -> {
                val params =
                    request.setValue(*args).build()

                // These requests go out as streaming form posts through the shared
                // ApiServices.apiService, not through the apiService argument.
                ApiServices.apiService.postFormStreaming(request.function, params)
            }

            else -> {
                throw ParamLengthException("Unknown Request Body...")
            }
        }

        val resultCode = resultResponse.code()
        if (resultResponse.isSuccessful) {
            // success request function
            val jsonString = resultResponse.body() ?: throw ApiException2(message = "数据异常")
            val jsonObject = JSONObject(jsonString)

            // The status is read from "code", or else from "type", as a string parsed to Int. For
            // example, {"type":"12"} yields 12 and leads to a logout. A non-numeric value throws
            // here and is reported like any other error.
            val resultStatusCode = when {
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }

            withContext(Dispatchers.Main) {
                parseResponseCoroutine(
                    resultStatusCode,
                    requestCallbacks,
                    jsonString,
                    jsonObject
                )
            }
        } else {
            if (requestCallbacks.onError != null) {
                withContext(Dispatchers.Main) {
                    notifyHttpError(requestCallbacks.onError!!, resultCode, resultResponse)
                }
            }
        }
    } catch (t: Throwable) {
        // catch request error
        AppLog.error("Api request throwable: [${t.javaClass.simpleName}]${t.message}")

        if (requestCallbacks.onError != null) {
            withContext(Dispatchers.Main) {
                notifyThrowable(requestCallbacks.onError!!, t)
            }
        }

        // When isSilent is set, the throwable is rethrown after onError has run, so onFinally is
        // skipped and the caller must handle the error.
        if (requestCallbacks.isSilent) {
            throw t
        }
    }

    // finally request function
    requestCallbacks.onFinally?.let { onFinally -> withContext(Dispatchers.Main) { onFinally() } }
}
