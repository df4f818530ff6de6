/*
 * Runs one API call described by an ApiRequest or ApiRequestForOutdated and reports the outcome
 * through a RequestCallbacks<T> built by the configure block. onStart fires first, then the
 * request is sent by its method, the JSON body's code or type field picks which callback runs, and
 * onFinally fires last. Every callback is invoked on Dispatchers.Main. Any throwable raised inside
 * the try, including parse failures and exceptions from the callbacks themselves, is turned into
 * onError with business code -1.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.error
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

private suspend inline fun <reified T : Any> ApiService.executeRequest(
    configure: RequestCallbacks<T>.() -> Unit,
    request: BaseApiRequest,
    vararg value: Any
) {
    val callbacks = RequestCallbacks<T>().apply(configure)

    try {
        callbacks.onStart?.let {
            withContext(Dispatchers.Main) {
                it()
            }
        }

        val response = when (request) {
            is ApiRequest -> {
                // setValue must run before parameters or build are read, so the vararg values are
                // part of what gets sent.
                request.setValue(*value)

                // 不同请求方式调用不同方法
                when (request.requestMethod) {
                    RequestMethod.GET -> this.getByQuery(
                        request.function,
                        request.parameters
                    )

                    // If isAssemblyParameters is set, build<Any>() is sent instead of the raw
                    // parameters; PUT also attaches buildFile().
                    RequestMethod.POST -> this.postJson(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )

                    RequestMethod.PUT -> this.uploadMultipart(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                val data = request.setValue(*value).build() as Map<String, Any>
                // Outdated requests always go through ApiServices.apiService.postFormStreaming
                // rather than the receiver.
                ApiServices.apiService.postFormStreaming(request.function, data)
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }

        val httpStatusCode = response.code()
        if (response.isSuccessful) {
            val errorMessage = "数据异常"
            val bodyJsonString: String = response.body() ?: throw ApiException2(
                message = errorMessage
            )

            // 解析返回的 json
            val jsonObject = JSONObject(bodyJsonString)

            // code wins over type; a body such as {"code":"5"} gives 5, and a non-numeric value
            // throws in toInt and ends in onError(-1).
            val resultCode = if (jsonObject.has("code")) {
                jsonObject.optString("code").toInt()
            } else if (jsonObject.has("type")) {
                jsonObject.optString("type").toInt()
            } else {
                throw ApiException2(
                    message = errorMessage
                )
            }

            withContext(Dispatchers.Main) {
                // 0 delivers typed data, 1 delivers message and raw body to onSuccess, 12 logs out
                // with no callback, anything else goes to onError with that code.
                if (resultCode == 0) {
                    callbacks.onParams?.let { block ->
                        val result = when (T::class) {
                            // 如果是字符串，直接回调
                            String::class -> bodyJsonString
                            // A missing or non-array data field becomes an empty array; type and
                            // code are both set to the result code.
                            JsonResponse::class -> {
                                val array = jsonObject.optJSONArray("data") ?: JSONArray()
                                JsonResponse(array).apply {
                                    type = resultCode
                                    code = resultCode
                                    message = jsonObject.optString("message")

                                }
                            }
                            // 如果是 JSONObject，直接回调
                            JSONObject::class -> jsonObject
                            else -> ApiServices.gson.fromJson<T>(bodyJsonString, object : TypeToken<T>() {}.type)
                                ?: throw ApiException2(-1, "解析数据异常")
                        }

                        // The when on T::class works because T is reified; a gson result of null
                        // throws ApiException2(-1) and is reported through the catch.
                        block(result as T)
                    }
                } else if (resultCode == 1) {
                    callbacks.onSuccess?.invoke(jsonObject.optString("message") ?: errorMessage, bodyJsonString)
                } else if (resultCode == 12) {
                    AppHelper.logout(true)
                } else {
                    callbacks.onError?.invoke(
                        resultCode, jsonObject.optString("message") ?: errorMessage
                    )
                }
            }
        } else {
            callbacks.onError?.let { block ->
                // 接口异常，业务代码为 -1
                withContext(Dispatchers.Main) {
                    // A 503 yields "服务器异常: 503"; a 404 yields the error body text, or "网络异常：404"
                    // when there is no error body.
                    val t: String =
                        if (httpStatusCode in 500..599) "服务器异常: $httpStatusCode" else response.errorBody()?.string()
                            ?: "网络异常：${response.code()}"
                    block(
                        -1, t
                    )
                }
            }
        }
    } catch (t: Throwable) {
        "Api request throwable: [${t::class.java.simpleName}]${t.message}".error()

        // 接口异常，业务代码为 -1
        callbacks.onError?.let { block ->
            withContext(Dispatchers.Main) {
                block(
                    -1, (t.message ?: "未知错误")
                )
            }
        }

        // 是否向上抛出
        if (callbacks.isSilent) throw t
    }

    // onFinally is reached after success or a handled error, but is skipped when isSilent makes
    // the catch rethrow.
    callbacks.onFinally?.let {
        withContext(Dispatchers.Main) {
            it()
        }
    }
}
