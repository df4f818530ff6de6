/*
 * Runs one API call inside a coroutine and reports its progress through a RequestCallbacks built
 * from the caller's configuration block. onStart runs first. The request is then routed by its
 * subtype and method to an ApiService call, and the HTTP result and the body's status code pick
 * the callback that follows. Any throwable is logged and reported to onError with code -1.
 * onFinally runs last unless isSilent makes the throwable propagate. Every callback runs on
 * Dispatchers.Main. The class and the top-level function follow the same flow, but the function
 * hands successful bodies to DynamicResponseDispatcher instead of a fixed code switch.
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
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * values are spread into the request's setValue. service is used only for ApiRequest; legacy
 * requests use ApiServices.apiService.
 */
class RequestContinuation(
    private val block: RequestCallbacks<Any>.() -> Unit,
    private val request: BaseApiRequest,
    private val values: Array<Any>,
    private val service: ApiService,
) {
    suspend fun run() {
        val callbacks = RequestCallbacks<Any>()
        // The block is applied before the try, so an exception thrown while configuring escapes
        // without any callback firing.
        block(callbacks)
        try {
            callbacks.onStart?.also {
                withContext(Dispatchers.Main) { it.invoke() }
            }
            val result: Response<String> = when (request) {
                is ApiRequest -> {
                    // Fills the request with the caller's values before its parameters are read
                    // for the call below.
                    request.setValue(*values)
                    when (request.requestMethod) {
                        RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                        // isAssemblyParameters chooses build() output over the raw parameters map;
                        // the same choice applies to PUT.
                        RequestMethod.POST -> service.postJson(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        )

                        // PUT goes out as multipart, with buildFile() providing the file parts
                        // next to the fields.
                        RequestMethod.PUT -> service.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                            request.buildFile()
                        )

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    // Legacy requests go through the separate outdated-API service
                    ApiServices.apiService.postFormStreaming(
                        request.function,
                        request.setValue(*values).build() as Map<String, @JvmSuppressWildcards Any>
                    )
                }

                else -> {
                    // Any other BaseApiRequest subtype lands in the catch below and is reported as
                    // onError(-1, message).
                    throw ParamLengthException("Unknown Request Body...")
                }
            }

            val httpResponseCode = result.code()

            // For a non-2xx response, control skips to the else branch; a 2xx with a null body
            // throws and is handled by the catch.
            if (result.isSuccessful) {
                val json = result.body() ?: throw ApiException2(message = "数据异常")

                val parsed = JSONObject(json)
                // "code" wins over "type". The value is read as a string and parsed, so
                // {"code":"1"} and {"code":1} both give 1, while a non-numeric value throws
                // NumberFormatException into the catch.
                val code: Int = when {
                    parsed.has("code") -> parsed.optString("code").toInt()
                    parsed.has("type") -> parsed.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    val msg = parsed.optString("message") ?: "数据异常"
                    // Example: {"code":"1","message":"ok"} calls onSuccess("ok", body). Code 0
                    // passes only the raw body to onParams. Code 12 calls logout and no callback.
                    // Code 7 calls onError(7, message).
                    when (code) {
                        0 -> callbacks.onParams?.invoke(json)
                        1 -> callbacks.onSuccess?.invoke(msg, json)
                        12 -> AppHelper.logout(true)
                        else -> callbacks.onError?.invoke(code, msg)
                    }
                }
            } else {
                callbacks.onError?.also {
                    withContext(Dispatchers.Main) {
                        // Example: HTTP 503 yields "服务器异常: 503". A 404 yields its error body text,
                        // or the network message with 404 when there is no body.
                        val message = when (httpResponseCode) {
                            in 500..599 -> {
                                "服务器异常: $httpResponseCode"
                            }
                            else -> {
                                result.errorBody()?.string() ?: "网络异常：$httpResponseCode"
                            }
                        }
                        it.invoke(-1, message)
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            callbacks.onError?.also {
                withContext(Dispatchers.Main) { it.invoke(-1, e.message ?: "未知错误") }
            }
            // With isSilent set, onError has already fired, and the rethrow skips onFinally and
            // fails the caller's coroutine.
            if (callbacks.isSilent) throw e
        }
        // Reached after success, a non-2xx response or a swallowed throwable.
        callbacks.onFinally?.also {
            withContext(Dispatchers.Main) { it.invoke() }
        }
    }
}

/**
 * 封装请求流程
 */
suspend fun requestContinuation(
    callbacksConfig: RequestCallbacks<Any>.() -> Unit,
    request: BaseApiRequest,
    params: Array<out Any?>,
    apiService1: ApiService
) {
    // Same flow as RequestContinuation.run, but the configuration is applied with apply.
    val callbacks = RequestCallbacks<Any>().apply(callbacksConfig)
    try {
        callbacks.onStart?.let {
            withContext(Dispatchers.Main) {
                // 开始请求
                it.invoke()
            }
        }

        // Routing matches the class. PUT adds buildFile() parts, and legacy requests bypass
        // apiService1 for ApiServices.apiService.
        val response: Response<String> = when (request) {
            is ApiRequest -> request.run {
                setValue(*params)
                when (requestMethod) {
                    RequestMethod.GET -> apiService1.getByQuery(function, parameters)
                    RequestMethod.POST -> apiService1.postJson(function, if (isAssemblyParameters) build() else parameters)
                    RequestMethod.PUT -> apiService1.uploadMultipart(function, if (isAssemblyParameters) build() else parameters, buildFile())
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            // 旧接口走单独的服务实例
            is ApiRequestForOutdated -> request.run {
                ApiServices.apiService.postFormStreaming(
                    function,
                    setValue(*params).build() as Map<String, Any>
                )
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }

        //当前返回的状态码
        val errCode = response.code()
        if (response.isSuccessful) {
            response.body()?.let {
                val dataJson = JSONObject(it)
                //服务返回标识 以 code 或 type 为准
                val type = if (dataJson.has("code")) {
                    val code = dataJson.optString("code")
                    code.toInt()
                } else if (dataJson.has("type")) {
                    val type = dataJson.optString("type")
                    type.toInt()
                } else {
                    throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    // The parsed status, callbacks, raw body and JSON go to
                    // DynamicResponseDispatcher on the main thread, which decides the callback.
                    DynamicResponseDispatcher(type, callbacks, it, dataJson).invoke()
                }
            } ?: throw ApiException2(message = "数据异常")
        } else {
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    // The range 500 until 600 is the same as 500..599 in the class.
                    val errorMsg: String = when (errCode) {
                        in 500 until 600 -> {
                            "服务器异常: $errCode"
                        }

                        else -> {
                            response.errorBody()?.string() ?: "网络异常：$errCode"
                        }
                    }
                    it.invoke(-1, errorMsg)
                }
            }
        }
    } catch (ex: Throwable) {
        AppLog.error("Api request throwable: [${ex.javaClass.simpleName}]${ex.message}")
        callbacks.onError?.let {
            withContext(Dispatchers.Main) {
                it.invoke(-1, ex.message ?: "未知错误")
            }
        }
        // The rethrow leaves onFinally uncalled.
        if (callbacks.isSilent) {
            throw ex
        }
    }
    callbacks.onFinally?.let {
        withContext(Dispatchers.Main) {
            it.invoke()
        }
    }
}
