/*
 * Runs one API call described by a request object and routes its outcome to callbacks built from a
 * DSL block. The request type and HTTP method pick the service call, then the HTTP status and the
 * JSON body's code (or type) field decide which callback runs, always on the main dispatcher.
 * Callbacks fire as onStart, at most one outcome callback, then onFinally. Any exception along the
 * way is logged and reported through onError with code -1.
 */
package com.lorrovex.hyxs.ui.activity

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.UserAgreement
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Api请求执行器
 */
internal object ApiRequestExecutor {

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    suspend fun execute(
        builder: RequestCallbacks<Any?>.() -> Unit,
        api: BaseApiRequest,
        params: Array<out Any?>,
        requestService: ApiService
    ) {
        // The builder lambda fills the callback slots, and each slot may be left null, in which
        // case that stage is skipped.
        val callbacks = RequestCallbacks<Any?>().apply(builder)

        // Exceptions from sending, parsing or the callbacks themselves all land in onFailure
        // below, so callers get them through onError.
        runCatching {
            // 回调开始方法
            callbacks.onStart?.let { onStart ->
                withContext(Dispatchers.Main) { onStart() }
            }
            // params are bound into the request object first, so the later build calls see the
            // actual argument values.
            val response = when (api) {
                is ApiRequest -> {
                    // 更新Api请求的值（形参->实参）
                    api.setValue(*params)
                    // 发送请求
                    when (api.requestMethod) {
                        // GET passes api.parameters as they are, without the assembly step used by
                        // POST and PUT.
                        RequestMethod.GET -> {
                            requestService.getByQuery(
                                function = api.function,
                                parameter = api.parameters
                            )
                        }

                        // The assembled body from build() is used only when isAssemblyParameters
                        // is set, and raw parameters otherwise.
                        RequestMethod.POST -> {
                            requestService.postJson(
                                function = api.function,
                                parameter = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                            )
                        }

                        RequestMethod.PUT -> {
                            // PUT is the only branch that also attaches files, taken from
                            // buildFile().
                            requestService.uploadMultipart(
                                function = api.function,
                                parameter = if (api.isAssemblyParameters) api.build<Any>() else api.parameters,
                                files = api.buildFile()
                            )
                        }

                        else -> {
                            // Caught by runCatching and turned into onError(-1, "Unknown Request
                            // Method...").
                            throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                }

                is ApiRequestForOutdated -> {
                    // 此Api已被废弃
                    ApiServices.apiService.postFormStreaming(api.function, api.setValue(*params).build() as Map<String, Any?>)
                }

                else -> {
                    throw ParamLengthException("Unknown Request Body...")
                }
            }

            // Captured before branching so the error message can include the status, for example
            // 503 yields "服务器异常: 503".
            val httpCode = response.code()

            if (response.isSuccessful) {
                // A null body counts as a failure and is routed through onFailure rather than
                // onError directly.
                val responseString = response.body() ?: throw ApiException2(message = "数据异常")

                val responseObject = JSONObject(responseString)

                // "code" is preferred over "type". The value is read as a string and parsed, so
                // {"type":"3"} gives 3, while a non-numeric value throws and ends in onError(-1,
                // ...).
                val code: Int =
                    (if (responseObject.has("code")) {
                        responseObject.optString("code")
                    } else if (responseObject.has("type")) {
                        responseObject.optString("type")
                    } else {
                        throw ApiException2(message = "数据异常")
                    }).toInt()

                // Code 0 feeds onParams, 1 feeds onSuccess with the message and raw body, and 12
                // logs out without calling any callback. Any other value goes to onError with the
                // server's code.
                withContext(Dispatchers.Main) {
                    when (code) {
                        0 -> callbacks.onParams?.let { onParams ->
                            onParams.invoke(
                                when (ApiResponse::class) {
                                    String::class -> responseString
                                    JsonResponse::class -> JsonResponse(responseObject.optJSONArray("data") ?: JSONArray()).apply {
                                        type = code
                                        this.code = code
                                        message = responseObject.optString("message")
                                    }

                                    JSONObject::class -> responseObject
                                    else -> ApiServices.gson.fromJson(responseString, object : TypeToken<ApiResponse<DataList<UserAgreement>>>() {}.type) ?: throw ApiException2(-1, "解析数据异常")
                                } as ApiResponse<DataList<UserAgreement>>
                            )
                        }
                        1 -> callbacks.onSuccess?.let { onSuccess ->
                            onSuccess.invoke(responseObject.optString("message") ?: "数据异常", responseString)
                        }
                        12 -> AppHelper.logout(true)
                        else -> callbacks.onError?.let { onError ->
                            onError.invoke(code, responseObject.optString("message") ?: "数据异常")
                        }
                    }
                }
            } else {
                // For a non-2xx status, 5xx codes get a fixed message, and other codes use the
                // error body text or fall back to the status code.
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        onError.invoke(
                            -1,
                            when (httpCode) {
                                in 500..599 -> "服务器异常: $httpCode"
                                else -> response.errorBody()?.string() ?: "网络异常：${response.code()}"
                            }
                        )
                    }
                }
            }
        }.onFailure { throwable ->
            AppLog.e("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")

            // Failures always report code -1, so callers can tell them apart from server-side
            // codes.
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError.invoke(-1, throwable.message ?: "未知错误")
                }
            }

            // When isSilent is true the throwable is rethrown after onError, so onFinally below
            // does not run.
            if (callbacks.isSilent) {
                // 是否不处理异常
                throw throwable
            }
        }

        // Runs after both normal completion and handled failures.
        callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) { onFinally() }
        }
    }
}
