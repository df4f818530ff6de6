package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException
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

/**
 * Runs one API request and delivers its outcome to the callbacks configured by the caller; every
 * callback is invoked on the main dispatcher.
 */
internal class ApiRequestCoroutine(
    private val configure: RequestCallbacks.() -> Unit,
    private val request: BaseApiRequest,
    private val args: Array<out Any?>,
    private val apiService: ApiService
) {
    /**
     * Chooses the service call from the request type and HTTP method; any other request type or
     * method throws before a network call is made.
     */
    private suspend fun send(): Any = if (request is ApiRequest) {
        request.setValue(*args)
        when (request.requestMethod) {
            RequestMethod.GET -> {
                apiService.getByQuery(request.function, request.parameters)
            }
            RequestMethod.POST -> {
                if (request.isAssemblyParameters) {
                    apiService.postJson(request.function, request.build())
                } else {
                    apiService.postJson(request.function, request.parameters)
                }
            }
            RequestMethod.PUT -> {
                if (request.isAssemblyParameters) apiService.uploadMultipart(request.function, request.build(), request.buildFile())
                else apiService.uploadMultipart(request.function, request.parameters, request.buildFile())
            }
            else -> throw ParamLengthException("Unknown Request Method...")
        }
    } else if (request is ApiRequestForOutdated) {
        // The built body is cast to a mutable map, so build() must return one for outdated
        // requests.
        ApiServices.outdatedService.postForm(request.function, request.setValue(*args).build() as MutableMap<String, Any?>)
    } else {
        throw ParamLengthException("Unknown Request Body...")
    }

    suspend fun run() {
        val callbacks = RequestCallbacks()
        // Callbacks are configured before the try block, so a failure inside configure propagates
        // to the caller and no callback runs.
        configure(callbacks)
        try {
            callbacks.onStart?.let { coroutine ->
                withContext(Dispatchers.Main) {
                    coroutine.invoke()
                }
            }
            // The service result is assumed to be a Retrofit Response; anything else fails the
            // cast and ends up in the catch block.
            val result = send() as Response<*>
            val errorCode = result.code()
            if (result.isSuccessful) {
                // A null body is treated as a data error and reported through onError.
                val responseBody = result.body() as String? ?: throw ApiException(message = "数据异常")
                val jsonObject = JSONObject(responseBody)
                // The result code comes from "code", or from "type" when "code" is absent; a
                // non-numeric value throws NumberFormatException.
                val code = if (jsonObject.has("code")) jsonObject.optString("code").toInt()
                else if (jsonObject.has("type")) jsonObject.optString("type").toInt() else throw ApiException(message = "数据异常")
                withContext(Dispatchers.Main) {
                    ResponseDispatcher(code, callbacks, responseBody, jsonObject).run()
                }
            } else {
                // HTTP failures never reach ResponseDispatcher; they only reach onError, and only
                // when one is set.
                callbacks.onError?.let { coroutine ->
                    withContext(Dispatchers.Main) {
                        HttpErrorHandler(coroutine, errorCode, result).run()
                    }
                }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
            callbacks.onError?.let { coroutine ->
                withContext(Dispatchers.Main) {
                    ThrowableHandler(coroutine, e).run()
                }
            }
            // Silent requests rethrow after onError, so onFinally is skipped for them; other
            // requests swallow the error.
            if (callbacks.isSilent) throw e else Unit
        }
        callbacks.onFinally?.let { coroutine ->
            withContext(Dispatchers.Main) {
                SimpleCallbackInvoker(coroutine).run()
            }
        }
    }
}
