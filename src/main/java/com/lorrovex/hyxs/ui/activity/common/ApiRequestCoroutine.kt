/*
 * Runs one API call in a coroutine and reports its outcome through a RequestCallbacks object that
 * the caller fills in with a builder lambda. The request itself runs on the calling context, while
 * every callback is switched to the Main dispatcher. An ApiRequest is sent by its GET, POST or PUT
 * method, and an ApiRequestForOutdated is sent as a form post. A successful body is parsed as JSON
 * and its numeric status goes to resultDispatcher. Non-2xx responses go to httpErrorHandler, and
 * thrown errors go to throwableHandler.
 */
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
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * 执行网络请求
 * 协程方式
 * */
suspend inline fun <reified T> apiRequestCoroutine(
    noinline requestCallbackSetup: RequestCallbacks.() -> Unit,
    apiRequest: BaseApiRequest,
    values: Array<out Any>,
    apiService: ApiService
) = coroutineScope {

    // The callbacks are built once per call, and each hook is nullable, so a hook that is not set
    // is skipped.
    val requestCallbacks = RequestCallbacks().also(requestCallbackSetup)

    try {
        //请求开始前处理
        requestCallbacks.onStart?.let { startBlock ->
            withContext(Dispatchers.Main) {
                startBlock()
            }
        }
        //发起网络请求
        val response: Response<*>
        when (apiRequest) {
            is ApiRequest -> {
                // The values must be applied before parameters, build() or buildFile() are read
                // below.
                apiRequest.setValue(*values)
                response = when (apiRequest.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(
                        apiRequest.function,
                        apiRequest.parameters
                    )
                    // POST sends build() when isAssemblyParameters() is true and the raw
                    // parameters otherwise; PUT does the same and adds the files from buildFile().
                    RequestMethod.POST -> apiService.postJson(
                        apiRequest.function,
                        if (apiRequest.isAssemblyParameters()) apiRequest.build() else apiRequest.parameters
                    )
                    RequestMethod.PUT -> apiService.uploadMultipart(
                        apiRequest.function,
                        if (apiRequest.isAssemblyParameters()) apiRequest.build() else apiRequest.parameters,
                        apiRequest.buildFile()
                    )
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // This branch uses the shared ApiServices.apiService, not the apiService argument.
                response =
                    ApiServices.apiService.postFormStreaming(
                        apiRequest.function,
                        apiRequest.setValue(*values).build()
                    )
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        //非成功响应处理
        val code = response.code()
        if (response.isSuccessful) {
            val json = response.body() as String? ?: throw ApiException2(message = "数据异常")
            val jsonObject = JSONObject(json)
            // "code" takes precedence over "type" when both exist; a non-numeric value throws from
            // toInt(), ends in the catch block and is reported as -1.
            val type = if (jsonObject.has("code"))
                jsonObject.optString("code").toInt()
            else if (jsonObject.has("type"))
                jsonObject.optString("type").toInt()
            else
                throw ApiException2(message = "数据异常")

            //请求结果处理
            withContext(Dispatchers.Main) {
                resultDispatcher<T>(type, requestCallbacks, json, jsonObject)
            }

        } else {
            requestCallbacks.onError?.let { errorBlock ->
                withContext(Dispatchers.Main) {
                    httpErrorHandler(errorBlock, code, response)
                }
            }
        }
    } catch (throwable: Throwable) {
        // Exceptions thrown by onStart or by the result callbacks are also caught here.
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        requestCallbacks.onError?.let { errorThrowableBlock ->
            withContext(Dispatchers.Main) {
                throwableHandler(errorThrowableBlock, throwable)
            }
        }
        // When isSilent is set, the throwable propagates after onError, so onFinally below does
        // not run.
        if (requestCallbacks.isSilent) throw throwable
    }

    requestCallbacks.onFinally?.let { finallyBlock ->
        withContext(Dispatchers.Main) {
            finallyBlock()
        }
    }
}
