/*
 * Runs one HTTP request through a Retrofit service and reports the outcome to caller-supplied
 * RequestCallbacks on the main dispatcher. Each execute builds fresh callbacks from the configure
 * lambda, fires onStart, fills the request with args and picks the service call from the request's
 * class and method. A successful body is read as JSON, and its numeric "code" or "type" picks
 * onParams, onSuccess, logout or onError. HTTP failures and thrown errors reach onError with -1,
 * and onFinally runs last unless a silent request rethrows.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.OnlineServiceDetails
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class RequestTask(private val configure: RequestCallbacks.() -> Unit, private val request: BaseApiRequest, private val args: Array<Any?>, private val service: ApiService) {
    suspend fun execute() {
        // The configure lambda runs against a new RequestCallbacks on every execute, so handlers
        // are never shared between runs.
        val callbacks = RequestCallbacks().also(configure)

        try {
            callbacks.onStart?.let {
                withContext(Dispatchers.Main) {
                    it()
                }
            }

            val response: Response<String> = when (request) {
                is ApiRequest -> {
                    // Values must be set before function, parameters or build are read, since
                    // those are taken from the filled request.
                    request.setValue(*args)
                    val url = request.function

                    when (request.requestMethod) {
                        RequestMethod.GET -> {
                            service.getByQuery(url, request.parameters)
                        }

                        RequestMethod.POST -> {
                            // With isAssemblyParameters the body comes from build<Any>();
                            // otherwise the raw parameters map is sent.
                            val params = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            service.postJson(url, params)
                        }

                        RequestMethod.PUT -> {
                            val params = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            // PUT is sent as a multipart upload, with the files from buildFile()
                            // next to the parameters.
                            service.uploadMultipart(url, params, request.buildFile())
                        }

                        else -> {
                            throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                }

                is ApiRequestForOutdated -> {
                    request.setValue(*args).build().let {
                        // The built value is cast unchecked to a String-keyed map for the
                        // form-encoded streaming call.
                        val map: Map<String, Any> = it as Map<String, Any>
                        ApiServices.outdatedService.postFormStreaming(request.function, map)
                    }
                }

                else -> {
                    throw ParamLengthException("Unknown Request Body...")
                }
            }

            val responseCode = response.code()
            if (response.isSuccessful) {
                // A 2xx status with a null body is still treated as a failure and ends in the
                // catch block.
                val result = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(result)
                // "code" wins over "type"; a non-numeric value throws NumberFormatException from
                // toInt, which the catch block turns into onError(-1, message).
                val code = when {
                    json.has("code") -> {
                        json.optString("code").toInt()
                    }

                    json.has("type") -> {
                        json.optString("type").toInt()
                    }

                    else -> {
                        throw ApiException2(message = "数据异常")
                    }
                }

                withContext(Dispatchers.Main) {
                    when (code) {
                        0 -> {
                            callbacks.onParams?.let { onParams ->
                                val data = with(ApiResponse::class) {
                                    when (this) {
                                        String::class -> result /* 原始的JSON内容 */
                                        JsonResponse::class -> {
                                            JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                                type = code
                                                this.code = code
                                                message = json.optString("message")
                                            }
                                        }

                                        JSONObject::class -> json
                                        else -> {
                                            val rType = object : TypeToken<ApiResponse<OnlineServiceDetails>>() {}.type
                                            val response = ApiServices.gson.fromJson<ApiResponse<OnlineServiceDetails>>(result, rType)
                                                ?: throw ApiException2(-1, "解析数据异常")
                                            response
                                        }
                                    }
                                }

                                // onParams runs only for code 0.
                                onParams(data as ApiResponse<OnlineServiceDetails>)
                            }
                        }

                        1 -> {
                            callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", result)
                        }

                        12 -> {
                            // For code 12 the app logs out, and none of onParams, onSuccess or
                            // onError runs.
                            AppHelper.logout(true) /* APP登出 */
                        }

                        else -> {
                            // Any other code, for example 5, reaches onError as (5, message).
                            callbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
                        }
                    }
                }
            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        // A 503 gives "服务器异常: 503"; a 404 uses the error body text, or "网络异常：404"
                        // when there is no error body.
                        val message = if (responseCode in 500..599) {
                            "服务器异常: $responseCode"
                        } else {
                            response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        }

                        it(-1, message)
                    }
                }
            }
        } catch (e: Throwable) {
            // Every Throwable is logged and caught here, including exceptions thrown by the
            // callbacks themselves.
            AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it(-1, e.message ?: "未知错误")
                }
            }

            // When isSilent is set the error is rethrown after onError, so onFinally below is
            // skipped.
            if (callbacks.isSilent) {
                throw e
            }
        }

        // Reached after success, an HTTP error or a caught non-silent error.
        callbacks.onFinally?.let {
            withContext(Dispatchers.Main) {
                it()
            }
        }
    }
}
