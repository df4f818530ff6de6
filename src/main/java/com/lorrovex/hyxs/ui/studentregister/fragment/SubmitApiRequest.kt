/*
 * Runs one network request and reports the outcome through an ApiCallHandler that the caller
 * configures. The handler is filled in first and onStart runs on the main thread. The request is
 * then chosen by the api's type and method, and the parsed result code is passed to
 * onSubmitSuccess on the main thread. HTTP errors and thrown exceptions both go to onFailed, and
 * onFinish runs last unless an exception is rethrown.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.lorrovex.hyxs.api.ApiBuilderException
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

internal suspend inline fun submitApiRequest(
    crossinline onHandler: (ApiCallHandler<Any>) -> Unit,
    api: BaseApiRequest,
    vararg value: Any,
    service: ApiService,
) {
    // onHandler sets the callbacks before anything runs, so every later callback check sees the
    // caller's settings.
    val handler = ApiCallHandler<Any>().also {
        onHandler(it)
    }

    // Any exception from here on, including one thrown by a callback run inside the block, is
    // caught and reported through onFailed below.
    runCatching {
        handler.onStart?.let { executor ->
            withContext(Dispatchers.Main) {
                executor()
            }
        }

        val response: Response<*> = when {
            api is ApiRequest -> {
                // The varargs are bound to the request before its parameters are built or read.
                api.setValue(*value)
                when (api.requestMethod) {
                    RequestMethod.POST -> {
                        service.post(
                            function = api.function,
                            header = if (api.isAssemblyParameters) {
                                api.build()
                            } else {
                                api.parameters
                            }
                        )
                    }
                    RequestMethod.PUT -> {
                        service.put(
                            function = api.function,
                            header = if (api.isAssemblyParameters) {
                                api.build()
                            } else {
                                api.parameters
                            },
                            body = api.buildFile()
                        )
                    }
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
            }
            // Outdated requests use a separate service and always send built parameters, cast to a
            // string map.
            api is ApiRequestForOutdated -> {
                val apiService = ApiExtension.apiServiceForOutdated
                apiService.outdated(
                    function = api.function,
                    params = api.setValue(*value).build() as MutableMap<String, String>
                )
            }
            else -> throw ApiBuilderException("Unknown Request Body...")
        }

        val code = response.code()
        if (response.isSuccessful) {
            //请求成功
            val responseData = response.body() as String? ?: throw ApiHandlerException(message = "数据异常")
            val json = JSONObject(responseData)
            // The code comes from "code", else from "type", e.g. {"type":"0"} gives 0; a
            // non-numeric value throws and is reported through onFailed.
            val resultCode = when {
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                handler.onSubmitSuccess(resultCode, responseData, json)
            }
        } else {
            //请求失败
            handler.onFailed?.let { executor ->
                withContext(Dispatchers.Main) {
                    // A non-2xx status throws nothing here; the message is read from the failed
                    // response.
                    val message = getApiErrorMessage(response)
                    executor(code, message)
                }
            }
        }
    }.onFailure {
        LogHelper.error("Api request throwable: [${it.javaClass.simpleName}]${it.message}")
        // 客户端异常
        handler.onFailed?.let { executor ->
            withContext(Dispatchers.Main) {
                executor(getApiThrowableCode(it), getApiThrowableMessage(it))
            }
        }
        // When isThrowException is set, the error propagates to the caller after onFailed, and
        // onFinish is skipped.
        if (handler.isThrowException) {
            throw it
        }
    }

    handler.onFinish?.let { executor ->
        withContext(Dispatchers.Main) {
            executor()
        }
    }
}
