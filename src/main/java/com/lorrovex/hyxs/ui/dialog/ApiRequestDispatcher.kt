/*
 * Runs one API call inside a coroutine and reports the outcome through callbacks that the caller
 * builds. The request object is filled with the call's parameters and sent according to its kind
 * and HTTP method. The numeric code in the JSON body then decides which callback fires. Each
 * callback is invoked on the main dispatcher, in this order: onStart, then onParams, onSuccess or
 * onError (or a logout), then onFinally unless a failure is rethrown. Exceptions raised anywhere,
 * including while parsing, reach onError with code -1.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.Api
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.HttpMethod
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class ApiRequestDispatcher {

    @JvmSynthetic
    suspend inline fun <reified T : Any> CoroutineScope.sendRequest(
        crossinline initRequestCallbacks: RequestCallbacks.() -> Unit,
        request: BaseApiRequest,
        parameters: Array<Any>,
        apiService: ApiService,
    ) {

        val requestCallbacks = RequestCallbacks()
        // The caller's builder sets the callbacks and flags once, before anything is sent.
        initRequestCallbacks(requestCallbacks)

        try {
            requestCallbacks.onStart?.also {
                withContext(Dispatchers.Main) {
                    it.invoke()
                }
            }


            val responseBody = when (request) {
                is ApiRequest -> {

                    // setValue fills the request with the call's parameters before its method and
                    // fields are read below.
                    request.setValue(*parameters)

                    when (request.requestMethod) {
                        HttpMethod.GET -> {
                            apiService.getByQuery(request.function, request.parameters)
                        }
                        HttpMethod.POST -> {
                            // When isAssemblyParameters is set, build() supplies the assembled
                            // payload; otherwise the raw parameters are sent.
                            apiService.postJson(
                                request.function,
                                if (request.isAssemblyParameters) {
                                    request.build()
                                } else {
                                    request.parameters
                                }
                            )
                        }
                        HttpMethod.PUT -> {
                            // PUT goes out as a multipart upload, with the files from buildFile()
                            // alongside the fields.
                            apiService.uploadMultipart(
                                request.function,
                                if (request.isAssemblyParameters) {
                                    request.build()
                                } else {
                                    request.parameters
                                },
                                request.buildFile()
                            )
                        }
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // This kind of request is posted as a form through Api.outdatedService, not
                    // through the apiService passed in.
                    Api.outdatedService.postFormStreaming(
                        request.function,
                        request.setValue(*parameters).build() as Map<String, Any>
                    )
                }
                else -> {
                    // The exception thrown here reaches the catch block below and is reported
                    // through onError with -1.
                    throw ParamLengthException("Unknown Request Body...")
                }
            }

            val statusCode = responseBody.code()

            if (responseBody.isSuccessful) {

                val responseString = responseBody.body() as String? ?: throw ApiException2(message = "数据异常")

                val json = JSONObject(responseString)

                val code: Int
                if (json.has("code")) {
                    // The status comes from "code", or from "type" when "code" is absent; a
                    // non-numeric value makes toInt throw, which ends in onError.
                    code = json.optString("code").toInt()
                } else if (json.has("type")) {
                    code = json.optString("type").toInt()
                } else {
                    throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main) {

                    // 0 delivers the parsed data, 1 a success message, 12 forces a logout
                    when (code) {
                        0 -> {
                            // The safe call skips building the typed value when onParams is unset.
                            // String gets the raw body, JsonResponse wraps the "data" array (empty
                            // when missing), JSONObject gets the parsed object, and any other T is
                            // parsed by Gson.
                            requestCallbacks.onParams?.invoke(
                                when (T::class) {
                                    String::class -> responseString as T
                                    JsonResponse::class -> {
                                        JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                                            it.type = code
                                            it.code = code
                                            it.message = json.optString("message")
                                        } as T
                                    }
                                    JSONObject::class -> json as T
                                    else -> {
                                        val parseResult = Api.gson.fromJson<T>(
                                            responseString,
                                            (object : TypeToken<T>() {}).type
                                        )

                                        if (null != parseResult) {
                                            parseResult
                                        } else {
                                            // A null parse result is thrown inside withContext and
                                            // surfaces through the catch block as onError with -1.
                                            throw ApiException2(-1, "解析数据异常")
                                        }
                                    }
                                }
                            )
                        }
                        1 -> {
                            requestCallbacks.onSuccess?.invoke(
                                json.optString("message") ?: "数据异常",
                                responseString
                            )
                        }
                        12 -> {
                            // Code 12 calls none of onParams, onSuccess or onError; only onFinally
                            // still runs afterwards.
                            AppHelper.logout(true)
                        }
                        else -> {
                            // Any other code is passed to onError unchanged, together with the
                            // body's message.
                            requestCallbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
                        }
                    }

                }
            } else {
                // A response outside the success range is examined only when onError is set. A 503
                // gives the fixed server message with the status appended; a 404 gives the error
                // body's text, or a fallback with the status when there is no error body.
                requestCallbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        val error = responseBody.errorBody()
                        onError.invoke(
                            -1,
                            when (statusCode) {
                                in 500..599 -> "服务器异常: $statusCode"
                                else -> {
                                    error?.string() ?: "网络异常：${responseBody.code()}"
                                }
                            }
                        )
                    }
                }
            }

        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: " + "[${throwable.javaClass.simpleName}]${throwable.message}")

            requestCallbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError.invoke(
                        -1, throwable.message ?: "未知错误"
                    )
                }
            }

            // With isSilent set, the throwable is rethrown after onError has run, so onFinally
            // below is skipped and the caller's scope receives the failure.
            if (requestCallbacks.isSilent) {
                throw throwable
            }
        }

        // This runs on the main dispatcher after every handled outcome, whether the request
        // succeeded or failed.
        requestCallbacks.onFinally?.also {
            withContext(Dispatchers.Main) {
                it.invoke()
            }
        }
    }
}
