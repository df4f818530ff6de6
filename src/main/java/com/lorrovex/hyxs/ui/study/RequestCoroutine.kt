/*
 * Runs one API call as a suspend function and reports the outcome through caller-configured
 * callbacks, each run on the main dispatcher. The request object picks the HTTP verb and payload,
 * a service performs the call, and the body is parsed as JSON. That JSON's "code" or "type" field
 * decides the branch: 0 hands a result converted to D to onParams, 1 goes to onSuccess, 12 logs
 * out, and anything else goes to onError. onStart runs first and onFinally last, unless an
 * exception is rethrown.
 */
package com.lorrovex.hyxs.ui.study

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
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * D is reified so its class can be matched at run time and a Gson TypeToken can be built for it.
 */
suspend inline fun <reified D : Any> requestCoroutine(
    noinline init: RequestCallbacks<Any?>.() -> Unit,
    request: BaseApiRequest,
    vararg params: Any,
    service: ApiService,
) = RequestCallbacks<Any?>().apply(init)?.let { callbacks ->
    try {
        // 请求开始回调
        callbacks.onStart?.let {
            withContext(Dispatchers.Main) {
                it.invoke()
            }
        }

        // 执行请求
        val response = when (request) {
            is ApiRequest -> request.run {
                // setValue must run first, since it fills the request's parameters from the
                // varargs before parameters, build() or buildFile() are read.
                setValue(*params)
                when (requestMethod) {
                    RequestMethod.GET -> service.getByQuery(
                        function,
                        parameters
                    )
                    RequestMethod.POST -> service.postJson(
                        function,
                        if (isAssemblyParameters) build() else parameters
                    )
                    RequestMethod.PUT -> service.uploadMultipart(
                        function,
                        if (isAssemblyParameters) build() else parameters,
                        buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> request.setValue(*params).build<Any>().let {
                // Outdated requests are posted as a streaming form through ApiServices.apiService
                // rather than the service argument.
                ApiServices.apiService.postFormStreaming(request.function, it as Map<String, Any>)
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }
        // 网络状态码
        val code = response.code()
        // A non-success HTTP status skips body parsing and goes straight to the error branch
        // below.
        val success = response.isSuccessful()

        if (success) {
            val result = response.body() ?: throw ApiException2(message = "数据异常")
            val data = JSONObject(result)
            // "code" is checked before "type"; for example {"code":"1"} yields 1, while a
            // non-numeric value makes toInt throw, which the outer catch reports through onError.
            val responseCode = if (data.has("code")) {
                data.optString("code").toInt()
            } else if (data.has("type")) {
                data.optString("type").toInt()
            } else {
                throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                val defaultErrorMessage = "数据异常"
                when (responseCode) {
                    0 -> callbacks.onParams?.let {
                        @Suppress("UNCHECKED_CAST")
                        val paramResult: D = when (D::class) {
                            String::class -> result as D
                            JsonResponse::class -> JsonResponse(
                                data.optJSONArray("data")
                                    ?: JSONArray()
                            ).apply {
                                this.type = responseCode
                                this.code = responseCode
                                this.message = data.optString("message")
                            } as D
                            JSONObject::class -> data as D
                            else -> ApiServices.gson.fromJson<D>(
                                result,
                                object : TypeToken<D>() {}.type
                            ) ?: throw ApiException2(-1, "解析数据异常")
                        }
                        it.invoke(paramResult)
                    }
                    1 -> callbacks.onSuccess?.let {
                        it.invoke(data.optString("message") ?: defaultErrorMessage, result)
                    }
                    // Code 12 logs out with no callback other than onFinally afterwards.
                    12 -> {
                        AppHelper.logout(true)
                    }
                    else -> callbacks.onError?.let {
                        it.invoke(responseCode, data.optString("message") ?: defaultErrorMessage)
                    }
                }
            }
        } else {
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    // For example, HTTP 503 gives "服务器异常: 503", while other failures report the
                    // error body text when there is one.
                    it.invoke(-1, when (code) {
                        in 500..599 -> "服务器异常: $code"
                        else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
                    })
                }
            }
        }
    } catch (e: Throwable) {
        // Every throwable, including ApiException2 and JSON parse errors, is logged and then
        // passed to onError with code -1.
        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        callbacks.onError?.let {
            withContext(Dispatchers.Main) {
                it.invoke(-1, e.message ?: "未知错误")
            }
        }
        // When isSilent is set, the exception is rethrown after onError, so onFinally below is
        // skipped.
        if (callbacks.isSilent) {
            throw e
        }
    }
    // Reached after normal completion or after an exception that was not rethrown.
    callbacks.onFinally?.let {
        withContext(Dispatchers.Main) {
            it.invoke()
        }
    }
}
