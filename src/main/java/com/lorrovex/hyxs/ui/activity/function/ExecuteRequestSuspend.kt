/*
 * Runs one API request as a suspend extension on BaseApiRequest and dispatches its
 * RequestCallbacks on the main thread. The callbacks come from the block. The request is sent
 * through ApiServices.apiService according to its subtype and method. The response is judged first
 * by HTTP status and then by a numeric code or type field in the JSON body. Any throwable is
 * logged and reported to onError. onFinally runs afterwards unless isSilent causes the throwable
 * to be rethrown.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// 执行请求，并在主线程分发各回调
suspend inline fun <reified T : Any> BaseApiRequest.executeRequestSuspend(
    block: RequestCallbacks.() -> Unit,
    vararg os: Any?
) {
    val request = this
    // The block only sets the callbacks it needs; every callback left null is skipped by the ?.let
    // calls below.
    val requestCallbacks = RequestCallbacks().apply(block)
    try {
        // 处理开始回调
        requestCallbacks.onStart?.let {
            withContext(Dispatchers.Main) { it() }
        }

        val api = ApiServices.apiService

        // 根据请求类型执行网络调用
        val response: retrofit2.Response<String?> = when (request) {
            is ApiRequest -> {
                // The os values are spread into setValue before the parameters are built or read
                // for the call.
                request.setValue(*os)
                when (request.requestMethod) {
                    // PUT sends a multipart upload with the files from buildFile;
                    // isAssemblyParameters chooses between build() and the raw parameters.
                    RequestMethod.PUT -> api.uploadMultipart(
                        request.function,
                        if (request.isAssemblyParameters) {
                            request.build()
                        } else {
                            request.parameters
                        },
                        request.buildFile()
                    )

                    RequestMethod.POST -> api.postJson(
                        request.function,
                        if (request.isAssemblyParameters) {
                            request.build()
                        } else {
                            request.parameters
                        }
                    )

                    // GET ignores isAssemblyParameters and always sends the raw parameters as the
                    // query.
                    RequestMethod.GET -> api.getByQuery(
                        request.function,
                        request.parameters
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                request.setValue(*os)
                api.postFormStreaming(
                    request.function,
                    request.build()
                )
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }

        // 检查 HTTP 层面是否成功
        val code = response.code()
        // An HTTP failure is reported to onError with code -1 but is not thrown, so onFinally
        // still runs.
        if (!response.isSuccessful) {
            requestCallbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    // A 5xx status gives a fixed message, for example 503 gives 服务器异常: 503; other
                    // statuses use the error body text, or the status code when there is no body.
                    val msg = if (code in 500..599) {
                        "服务器异常: $code"
                    } else {
                        response.errorBody()?.string() ?: "网络异常：${response.code()}"
                    }
                    it(-1, msg)
                }
            }
        } else {
            // 获取 body 并检查是否为空
            val responseBody = response.body() ?: throw ApiException2(message = "数据异常")
            val jsonObject = JSONObject(responseBody)

            val errorCode = when {
                // code wins over type when both exist, and optString makes {"code":0} and
                // {"code":"0"} both give 0; a non-numeric value throws NumberFormatException,
                // which the catch below reports to onError.
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }

            // 在主线程处理业务逻辑回调
            withContext(Dispatchers.Main) {
                when (errorCode) {
                    0 -> {
                        requestCallbacks.onParams?.let { paramsCallback ->
                            val parsedData: T = when (T::class) {
                                JsonResponse::class -> {
                                    // A missing or non-array data field becomes an empty
                                    // JSONArray, so JsonResponse never gets null.
                                    val dataArray = jsonObject.optJSONArray("data") ?: JSONArray()
                                    JsonResponse(dataArray).apply {
                                        this.type = errorCode
                                        this.code = errorCode
                                        this.message = jsonObject.optString("message")
                                    } as T
                                }
                                JSONObject::class -> {
                                    jsonObject as T
                                }
                                String::class -> {
                                    responseBody as T
                                }
                                else -> {
                                    ApiServices.gson
                                        .fromJson<T>(
                                            responseBody,
                                            object : TypeToken<T>() {}.type
                                        ) ?: throw ApiException2(-1, "解析数据异常")
                                }
                            }
                            // Parsing happens only when onParams is set; a Gson failure here
                            // propagates to the catch block.
                            paramsCallback(parsedData)
                        }
                    }

                    1 -> {
                        requestCallbacks.onSuccess?.let {
                            val msg = jsonObject.optString("message")
                            it(msg ?: "数据异常", responseBody)
                        }
                    }
                    12 -> {
                        // Business code 12 logs the user out and calls no other callback.
                        AppHelper.logout(true)
                    }
                    else -> {
                        requestCallbacks.onError?.let {
                            val msg = jsonObject.optString("message")
                            it(errorCode, msg ?: "数据异常")
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        // 统一处理异常
        val errorMsg = e.message
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]$errorMsg")

        requestCallbacks.onError?.let {
            withContext(Dispatchers.Main) {
                it(-1, errorMsg ?: "未知错误")
            }
        }

        // With isSilent, the throwable is rethrown after onError, so onFinally below is skipped
        // and the caller must handle it.
        if (requestCallbacks.isSilent) throw e

    }
    // 最后执行的回调
    requestCallbacks.onFinally?.let {
        // This runs after both the HTTP and the business paths, and after a caught throwable when
        // isSilent is false.
        withContext(Dispatchers.Main) { it() }
    }
}
