/*
 * Runs one API call described by a request object and reports the outcome through callbacks built
 * from the caller's DSL block. The request is filled with the given values and sent according to
 * its kind and HTTP method. The numeric "code" or "type" in the JSON reply then decides which
 * callback fires. Every callback runs on the main dispatcher, and any throwable is logged and
 * passed to onError with code -1. onFinally runs last unless a silent request rethrows.
 */
package com.lorrovex.hyxs.ui.study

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
import com.lorrovex.hyxs.databean.PlayAuth
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun executeApiRequest(
    block: RequestCallbacks<Any?>.() -> Unit, request: BaseApiRequest, ops: Array<Any?>, api: ApiService
) {

    // The block only registers handlers; any handler it leaves unset stays null and is skipped by
    // the ?.let and ?.invoke calls below.
    val callbacks = RequestCallbacks<Any?>().apply(block)
    try {
        callbacks.onStart?.let {
            withContext(Dispatchers.Main) { it() }
        }

        val response = when (request) {

            is ApiRequest -> {

                // The values are stored before the parameters, build() or buildFile() are read for
                // the call below.
                request.setValue(*ops)

                when (request.requestMethod) {
                    RequestMethod.GET -> api.getByQuery(request.function, request.parameters)

                    RequestMethod.POST -> {
                        // isAssemblyParameters chooses between the map from build() and the raw
                        // parameters property.
                        if (request.isAssemblyParameters)
                            api.postJson(request.function, request.build())
                        else
                            api.postJson(request.function, request.parameters)
                    }

                    RequestMethod.PUT -> {
                        if (request.isAssemblyParameters)
                            api.uploadMultipart(
                                request.function, request.build(), request.buildFile()
                            )
                        else
                            api.uploadMultipart(
                                request.function, request.parameters, request.buildFile()
                            )
                    }

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {

                // This branch posts form data through the shared ApiServices instance rather than
                // the api argument.
                val body = request.setValue(*ops).build() as Map<String, String>

                ApiServices.apiService.postFormStreaming(request.function, body)
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }

        if (response.isSuccessful) {

            // A successful HTTP status with a null body is turned into an exception and ends up in
            // the catch block.
            val responseText = response.body() ?: throw ApiException2(message = "数据异常")

            val jsonObj = JSONObject(responseText)

            // "code" wins when both keys exist; a non-numeric value makes toInt throw, which is
            // reported to onError with -1.
            val type = when {

                // code: xxx
                jsonObj.has("code") -> jsonObj.optString("code").toInt()

                // type: xxx
                jsonObj.has("type") -> jsonObj.optString("type").toInt()

                else -> throw ApiException2(message = "数据异常")
            }

            withContext(Dispatchers.Main) {

                // Example: code "1" calls onSuccess with the message and the raw text, "12" logs
                // out without any callback, and "7" calls onError(7, message).
                when (type) {

                    // 解析为响应对象返回
                    0 -> callbacks.onParams?.invoke(
                        when (ApiResponse::class) {

                            // The branch is picked by comparing ApiResponse::class with each
                            // class; the last case parses the text with Gson through an anonymous
                            // TypeToken so the PlayAuth argument is kept, and a null result throws
                            // ApiException2(-1).
                            String::class -> responseText as ApiResponse<PlayAuth>

                            JsonResponse::class -> {

                                // A missing "data" array becomes an empty JSONArray, so
                                // JsonResponse always gets an array.
                                val jsonArray = jsonObj.optJSONArray("data") ?: JSONArray()

                                JsonResponse(jsonArray).apply {
                                    // type and code both receive the same number read from the
                                    // reply.
                                    this.type = type
                                    this.code = type
                                    this.message = jsonObj.optString("message")
                                } as ApiResponse<PlayAuth>
                            }

                            JSONObject::class -> jsonObj as ApiResponse<PlayAuth>

                            else -> ApiServices.gson.fromJson<ApiResponse<PlayAuth>>(
                                responseText, object : TypeToken<ApiResponse<PlayAuth>>() {}.type
                            )
                                ?: throw ApiException2(-1, "解析数据异常")

                        }
                    )

                    // 携带消息进行返回
                    1 -> callbacks.onSuccess?.invoke(
                        jsonObj.optString("message") ?: "数据异常", responseText
                    )

                    // 登录信息已经过期,重新登陆
                    12 -> AppHelper.logout(true)

                    // 服务器错误信息,显示提示即可
                    else -> callbacks.onError?.invoke(
                        type, jsonObj.optString("message") ?: "数据异常"
                    )
                }
            }
        }

        // Server Exception
        else callbacks.onError?.let {

            // A non-2xx status is reported to onError with -1, and only when onError is set.
            withContext(Dispatchers.Main) {

                // Example: 503 gives "服务器异常: 503"; 404 gives the error body text, or "网络异常：404"
                // when there is no body.
                val text =
                    when (val code = response.code()) {

                        in 500..599 -> "服务器异常: $code"

                        else -> response.errorBody()?.string()
                            ?: "网络异常：${response.code()}"
                    }

                it(-1, text)
            }
        }

    } catch (throwable: Throwable) {

        // Failures from sending, parsing or any callback all land here.
        AppLog.error("Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}")

        callbacks.onError?.let {

            withContext(Dispatchers.Main) {

                it(-1, throwable.message ?: "未知错误")
            }
        }

        // A silent request rethrows after onError, so onFinally below is skipped and the caller
        // must handle the throwable.
        if (callbacks.isSilent)
            throw throwable
    }

    // finally task
    callbacks.onFinally?.let {
        // Reached only after a completed call or a swallowed error.
        withContext(Dispatchers.Main) {
            it()
        }
    }
}
