/*
 * Sends one API request described by a BaseApiRequest and reports the outcome through a
 * RequestCallbacks set that the caller fills in before anything is sent. Both entry points follow
 * the same order: onStart, the HTTP call chosen by request kind and method, parsing of the JSON
 * status field, then dispatch to onParams, onSuccess, onError or a forced logout, and finally
 * onFinally. Every callback is switched onto Dispatchers.Main, while the network call stays in the
 * caller's coroutine context. execute hands the parsed result to DynamicResponseDispatcher, and
 * executeApiRequest routes inline for ECardMessageLocation lists.
 */
package com.lorrovex.app.ui.fragment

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
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.ECardMessageLocation
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray

internal object ApiRequestExecutor {
    /**
     * Runs the whole request lifecycle. Any throwable raised from onStart through dispatch, such
     * as a bad status string or a parse error, is caught once, logged and reported through onError
     * with code -1.
     */
    suspend fun execute(
        block: (RequestCallbacks<Any>) -> Unit,
        request: BaseApiRequest,
        args: Array<out Any?>,
        api: ApiService
    ) {
        val callbacks = RequestCallbacks<Any>()
        // The caller's block registers its callbacks here, before onStart, so every later step
        // sees the final callback set.
        block(callbacks)
        try {
            callbacks.onStart?.let { startCallback ->
                withContext(Dispatchers.Main) {
                    startCallback.invoke()
                }
            }
            val response: Response<*> = when (request) {
                is ApiRequest -> {
                    // setValue fills the request's parameters from args, and it must run before
                    // parameters or build are read for the chosen method.
                    request.setValue(*args)
                    when (request.requestMethod) {
                        RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                        RequestMethod.POST -> api.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )
                        // PUT is sent as a multipart upload, with the file parts from buildFile
                        // beside the same parameter map that POST would use.
                        RequestMethod.PUT -> api.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // The unchecked cast assumes build returns a string-keyed map, and any other
                    // shape fails here and lands in the catch block.
                    @Suppress("UNCHECKED_CAST")
                    val params = request.setValue(*args).build() as Map<String, Any>
                    // Outdated requests always go through the shared service, not the passed one
                    ApiServices.apiService.postFormStreaming(request.function, params)
                }
                else -> throw ParamLengthException("Unknown Request Body...")
            }
            val code = response.code()
            if (response.isSuccessful) {
                // A successful HTTP status with a null body is treated as a data error, and the
                // catch block turns it into onError(-1, ...).
                val body = response.body() as String? ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(body)
                // "code" takes precedence over "type". For example, {"code":"1","type":"0"}
                // resolves to 1, and a non-numeric value such as "ok" throws
                // NumberFormatException, which is reported through onError.
                val resultCode = when {
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    // Routing of the status value to a callback happens on the main thread inside
                    // DynamicResponseDispatcher.
                    DynamicResponseDispatcher(resultCode, callbacks, body, json).invoke()
                }
            } else {
                // For non-2xx responses nothing is thrown. onError gets -1 and a message: 503
                // gives the fixed server text, while 404 gives the error body's text, or the
                // network text with 404 if there is no error body.
                callbacks.onError?.let { errorCallback ->
                    withContext(Dispatchers.Main) {
                        // 5xx codes get a fixed server message; for other codes this uses the
                        // error body's text.
                        val message = when (code) {
                            in 500..599 -> "服务器异常: $code"
                            else -> response.errorBody()?.string() ?: "网络异常：$code"
                        }
                        errorCallback.invoke(-1, message)
                    }
                }
            }
        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            callbacks.onError?.let { errorCallback ->
                withContext(Dispatchers.Main) {
                    errorCallback.invoke(-1, throwable.message ?: "未知错误")
                }
            }
            // With isSilent set, the throwable is rethrown after onError, so onFinally below never
            // runs for that failure.
            if (callbacks.isSilent) throw throwable
        }
        // This is reached after a success, an HTTP error, or a swallowed throwable, but not after
        // a rethrow.
        callbacks.onFinally?.let { finallyCallback ->
            withContext(Dispatchers.Main) {
                finallyCallback.invoke()
            }
        }
    }
}

/**
 * This follows the same flow as execute, but the callbacks are configured with a receiver lambda
 * and responses are routed inline with the payload typed as ECardMessageLocation lists.
 */
internal suspend fun executeApiRequest(
    configure: RequestCallbacks<Any>.() -> Unit,
    request: BaseApiRequest,
    args: Array<out Any>,
    api: ApiService,
) {
    val cb = RequestCallbacks<Any>().apply(configure)

    // runCatching captures every throwable from onStart through routing, and onFailure below
    // handles it in the same way as execute's catch block.
    runCatching {

        cb.onStart?.let {
            withContext(Dispatchers.Main) {
                it.invoke()
            }
        }

        // The response is typed as Response<String> here, so the body read below needs no cast.
        val rawResp: Response<String> = when (request) {
            is ApiRequest -> {
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> {
                        api.getByQuery(request.function, request.parameters)
                    }

                    RequestMethod.POST -> {
                        api.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        )
                    }

                    RequestMethod.PUT -> {
                        api.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile(),
                        )
                    }

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                // Outdated requests always go through ApiServices.apiService and ignore the
                // api argument.
                ApiServices.apiService.postFormStreaming(
                    request.function,
                    request.setValue(*args).build() as Map<String, Any>,
                )
            }

            else -> {
                throw ParamLengthException("Unknown Request Body...")
            }
        }

        rawResp.run {
            val code = code()
            if (isSuccessful) {
                when (val data = body()) {
                    null -> {
                        throw ApiException2(message = "数据异常")
                    }

                    else -> {
                        val json = JSONObject(data)
                        // "code" is preferred over "type", as in execute, and a missing or
                        // non-numeric field ends in onFailure.
                        val type = when {
                            json.has("code") -> json.optString("code").toInt()
                            json.has("type") -> json.optString("type").toInt()
                            else -> throw ApiException2(message = "数据异常")
                        }

                        // 0 delivers a parsed payload to onParams, 1 delivers the message and raw
                        // body to onSuccess, and 12 forces a logout with no callback. Any other
                        // value goes to onError carrying the server's value, for example 7,
                        // instead of -1.
                        when (type) {
                            0 -> {
                                withContext(Dispatchers.Main) {
                                    cb.onParams?.invoke(
                                        // 按目标响应类型转换数据
                                        when {
                                            ApiResponse::class == String::class -> {
                                                data as ApiResponse<DataList<ECardMessageLocation>>
                                            }

                                            ApiResponse::class == JsonResponse::class -> {
                                                JsonResponse(
                                                    json.optJSONArray("data") ?: JSONArray()
                                                ).apply {
                                                    this.type = type
                                                    this.code = type
                                                    message = json.optString("message")
                                                } as ApiResponse<DataList<ECardMessageLocation>>
                                            }

                                            ApiResponse::class == JSONObject::class -> {
                                                json as ApiResponse<DataList<ECardMessageLocation>>
                                            }

                                            else -> {
                                                // Gson parses the whole raw body with the generic
                                                // Type from ECardMessageListTypeToken, and a null
                                                // result becomes ApiException2 with code -1.
                                                ApiServices.gson.fromJson<ApiResponse<DataList<ECardMessageLocation>>?>(
                                                    data,
                                                    ECardMessageListTypeToken().type,
                                                )
                                                    ?: throw ApiException2(
                                                        -1,
                                                        "解析数据异常",
                                                    )
                                            }
                                        },
                                    )
                                }
                            }

                            1 -> {
                                withContext(Dispatchers.Main) {
                                    cb.onSuccess?.invoke(
                                        json.optString("message") ?: "数据异常",
                                        data,
                                    )
                                }
                            }

                            12 -> {
                                withContext(Dispatchers.Main) {
                                    // Status 12 invokes no callback, and only
                                    // AppHelper.logout(true) runs, on the main thread.
                                    AppHelper.logout(true)
                                }
                            }

                            else -> {
                                withContext(Dispatchers.Main) {
                                    cb.onError?.invoke(
                                        type,
                                        json.optString("message") ?: "数据异常"
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // The HTTP failure path matches execute: 500 to 599 gives a fixed server message,
                // and any other code uses the error body text or the network fallback.
                cb.onError?.let { error ->
                    withContext(Dispatchers.Main) {
                        error.invoke(
                            -1, when (code) {
                                in 500..<600 -> {
                                    "服务器异常: $code"
                                }

                                else -> {
                                    errorBody()?.string()
                                        ?: "网络异常：${rawResp.code()}"
                                }
                            }
                        )
                    }
                }
            }
        }
    }.onFailure {
        AppLog.error("Api request throwable: [${it.javaClass.simpleName}]${it.message}")
        cb.onError?.let { error ->
            withContext(Dispatchers.Main) {
                error.invoke(-1, (it.message ?: "未知错误"))
            }
        }
        // Rethrowing here also skips the trailing run block, so onFinally does not fire when
        // isSilent is set.
        if (cb.isSilent) {
            throw it
        }
    }.run {
        // run is called on the Result, so onFinally fires after a success or after a failure that
        // was not rethrown.
        cb.onFinally?.let {
            withContext(Dispatchers.Main) {
                it.invoke()
            }
        }
    }
}
