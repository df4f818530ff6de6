package com.lorrovex.hyxs.ui.activity.common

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

private class ApiRequestRunner(
    private val callbackBuilder: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val params: Array<out Any>,
    private val apiService: ApiService
) {

    @Throws(Throwable::class)
    suspend fun run() {

        // The builder runs once per call, so each run gets its own callbacks and handlers are not
        // shared between requests.
        val callbacks = RequestCallbacks().also { it.callbackBuilder() }
            try {
                callbacks.getOnStart()?.let { onStart ->
                    withContext(Dispatchers.Main) { onStart() }
                }
                // Failures here, including an unknown method or request type, reach the catch
                // below and are reported through onError with code -1.
                val result = when (request) {
                    is ApiRequest -> {
                        // Parameters are applied to the request before its method is read, so the
                        // query, JSON body or multipart parts reflect these arguments.
                        request.setValue(*params)
                        when (request.getRequestMethod()) {
                            RequestMethod.GET -> {
                                apiService.getByQuery(request.function, request.parameters)
                            }

                            RequestMethod.POST -> {
                                apiService.postJson(
                                    request.function,
                                    if (request.isAssemblyParameters())
                                        request.build<Any>() as Any
                                    else request.parameters
                                )
                            }

                            RequestMethod.PUT -> {
                                apiService.uploadMultipart(
                                    request.function,
                                    if (request.isAssemblyParameters())
                                        request.build<Any>() as Any
                                    else request.parameters, request.buildFile()
                                )
                            }

                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }

                    is ApiRequestForOutdated -> {
                        request.setValue(*params)
                        // This request type always goes through the outdated service as a streamed
                        // form post, whatever method it declares.
                        ApiServices.getOutdatedService().postFormStreaming(
                            request.function,
                            request.build()
                        )
                    }
                    else -> {
                        throw ParamLengthException("Unknown Request Body...")
                    }
                }
                if (result.isSuccessful()) {
                    // A successful response whose body is not a String is treated as bad data and
                    // ends in the catch below.
                    val body = result.body() as? String ?: throw ApiException2(message = "数据异常")
                    val success = JSONObject(body)
                    // "code" wins over "type" when both are present. A non-numeric value throws
                    // NumberFormatException, which is reported through onError.
                    val code = if (success.has("code")) {
                        Integer.parseInt(success.optString("code"))
                    } else if (success.has("type")) {
                        Integer.parseInt(success.optString("type"))
                    } else throw ApiException2(message = "数据异常")
                    withContext(Dispatchers.Main) {
                        // Code 0 passes the raw body to onParams, and code 1 passes the message
                        // and body to onSuccess.
                        if (code == 0) {
                            callbacks.getOnParams()?.invoke(body)
                        } else {
                            when (code) {
                                1 -> {
                                    callbacks.getOnSuccess()
                                        ?.invoke(success.optString("message") ?: "数据异常", body)
                                }

                                12 -> {
                                    // Code 12 logs the user out and invokes no callback at all,
                                    // although onFinally still runs.
                                    AppHelper.logout(true)
                                }

                                else -> {
                                    callbacks.getOnError()
                                        ?.invoke(code, success.optString("message") ?: "数据异常")
                                }
                            }
                        }
                    }
                } else {
                    val code = result.code()
                    // For HTTP status codes 500 to 599 only the status code is shown. Other
                    // non-2xx responses report the error body or a network message. Both pass -1
                    // as the code.
                    if (code in 500..599) {
                        val erroeString = "服务器异常: $code"
                        callbacks.getOnError()?.let { onError ->
                            withContext(Dispatchers.Main) {
                                onError(-1, erroeString)
                            }
                        }
                    } else  {
                        var exceptMessage = result.errorBody()?.toString() ?: "网络异常：$code"
                        callbacks.getOnError()?.let { onError ->
                            withContext(Dispatchers.Main) {
                                onError(-1, exceptMessage)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
                callbacks.getOnError()?.let { onError ->
                    withContext(Dispatchers.Main) {
                        onError(-1, e.message ?: "未知错误")
                    }
                }
                // Rethrowing skips the finally callback below
                if (callbacks.isSilent()) throw e
            }
            // This is reached after success, after any handled error, and after a non-silent
            // exception, but not when a silent run rethrows.
            callbacks.getOnFinally()?.let { onFinally ->
                withContext(Dispatchers.Main) { onFinally() }
            }
    }
}
