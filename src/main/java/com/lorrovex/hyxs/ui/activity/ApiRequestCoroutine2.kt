/*
 * Runs one API request and reports the outcome through callbacks that the configure lambda sets.
 * The order is onStart, then the HTTP call, then ParseResponseCoroutine for a 2xx body or
 * HttpErrorCoroutine for any other status, then onFinally. Each callback runs on Dispatchers.Main.
 * A throwable raised anywhere in between is logged and routed to ThrowableErrorCoroutine.
 */
package com.lorrovex.hyxs.ui.activity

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

suspend fun ApiRequestCoroutine2(
    configure: RequestCallbacks<Any?>.() -> Unit,
    request : BaseApiRequest,
    vararg values: Any,
    apiService: ApiService,
) {

    val callbacks = RequestCallbacks<Any?>()
    callbacks.configure()

    try {
        callbacks.onStart?.let { onStart ->
            run {
                withContext(Dispatchers.Main) {
                    SuccessCallbackCoroutine(onStart)
                }
            }
        }

        val response = when (request) {
            is ApiRequest -> {
                //设置请求参数
                request.setValue(*values)

                // GET sends parameters as a query, POST as JSON and PUT as multipart with
                // buildFile(). For POST and PUT, isAssemblyParameters picks build() over the raw
                // parameters.
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> apiService.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                    RequestMethod.PUT -> apiService.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                //设置请求参数
                request.setValue(*values)
                ApiServices.apiService.postFormStreaming(request.function, request.build())
            }
            else -> {
                // Other BaseApiRequest subtypes fail here and reach onError with code -1 through
                // the catch block.
                throw ParamLengthException("Unknown Request Body...")
            }
        }

        val code = response.code()
        if (response.isSuccessful) {

            val body = response.body()

            // A 2xx status with no body counts as bad data and takes the catch path.
            if (body == null) throw ApiException2(0, "数据异常")

            val jsonObject = JSONObject(body)

            // The business code comes from "code", or else from "type", and is parsed from a
            // string. For example {"code":"0"} gives 0, while a non-numeric value throws
            // NumberFormatException, which is caught below.
            val jsonCode = when {
                jsonObject.has("code") -> jsonObject.optString("code").toInt()
                jsonObject.has("type") -> jsonObject.optString("type").toInt()
                else -> throw ApiException2(0, "数据异常")
            }

            withContext(Dispatchers.Main) {
                ParseResponseCoroutine(jsonCode, callbacks,body, jsonObject)
            }

        } else {
            // A non-2xx status skips parsing. For example status 503 gives onError(-1, "服务器异常:
            // 503").
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    HttpErrorCoroutine(it, code, response)
                }
            }
        }
    } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
        callbacks.onError?.let {
            withContext(Dispatchers.Main) {
                ThrowableErrorCoroutine(it, e)
            }
        }
        //决断是否需要把错误丢到外面
        val silent = callbacks.isSilent
        // When isSilent is true, the throwable is rethrown after onError, so onFinally does not
        // run.
        if (silent) {
            throw e
        }
    }

    callbacks.onFinally?.let {
        withContext(Dispatchers.Main) {
            FinishCallbackCoroutine(it)
        }
    }
}
