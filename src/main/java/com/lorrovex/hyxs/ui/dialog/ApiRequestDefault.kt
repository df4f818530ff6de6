/*
 * Runs one API call in a coroutine and reports the outcome through the callbacks of an
 * ApiCallHandler built from handlerBlock, switching each callback onto the main dispatcher.
 * execute fills the request with the given values and picks the service call from the request type
 * and method. A successful body is parsed as JSON for a numeric status. Callbacks run in the order
 * onStart, then onSuccess or onFailed, then onFinish, and onFinish is skipped when the caught
 * throwable is rethrown.
 */
package com.lorrovex.hyxs.ui.dialog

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

/**
 * ApiRequestDefault
 *
 * @param handlerBlock 回调
 * @param api 请求体
 * @param value 参数
 * @param service Retrofit
 */
internal suspend fun apiRequestDefault(handlerBlock: ApiCallHandler<Any>.() -> Unit,
                                        api: BaseApiRequest, value: Array<Any?>,
                                        service: ApiService) {
    val handler = ApiCallHandler<Any>().apply { handlerBlock.invoke(this) }
    try {
        handler.onStart?.let { startBlock ->
            withContext(Dispatchers.Main) {
                startBlock()
            }
        }
        val data = execute(api, value, service)
        val code = data.code()
        if (data.isSuccessful) {
            // A null body throws here, is caught below and reaches onFailed with code 1.
            val body = data.body() as String? ?: throw ApiHandlerException(message = "数据异常")
            val result = JSONObject(body)
            // "code" wins over "type", so {"code":"200","type":"3"} gives 200; a value like "ok"
            // makes toInt throw NumberFormatException, which is handled by the catch.
            val type = if (result.has("code")) {
                result.optString("code").toInt()
            } else if (result.has("type")) {
                result.optString("type").toInt()
            } else {
                throw ApiHandlerException(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                handler.onSuccess?.invoke(type, body, result)
            }
        } else {
            handler.onFailed?.let { failedBlock ->
                withContext(Dispatchers.Main) {
                    // An HTTP failure passes the HTTP status, for example 404, rather than the
                    // code 1 used for exceptions.
                    failedBlock(code, data.message() ?: "Api Default Failed")
                }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        // Exceptions thrown by onStart or onSuccess also land here, so onFailed can run after
        // onSuccess has already run.
        handler.onFailed?.let { failedBlock ->
            withContext(Dispatchers.Main) {
                failedBlock(1, throwable.message ?: "Api Default Failure")
            }
        }
        if (handler.isThrowException) {
            throw throwable
        }
    }
    handler.onFinish?.let { finishBlock ->
        withContext(Dispatchers.Main) {
            finishBlock()
        }
    }
}

/**
 * 发起请求
 */
private suspend fun execute(api: BaseApiRequest, value: Array<Any?>, service: ApiService): Response<*> {
    return when (api) {
        is ApiRequest -> {
            // setValue changes the request object itself before its parameters are built from it.
            api.setValue(*value)
            when (api.requestMethod) {
                RequestMethod.POST -> service.post(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters)
                // Only PUT attaches the files from buildFile; POST sends parameters only.
                RequestMethod.PUT -> service.put(api.function, if (api.isAssemblyParameters) api.build<Any>() else api.parameters, api.buildFile())
                else -> throw ApiBuilderException("Unknown Request Method...")
            }
        }
        is ApiRequestForOutdated -> {
            // Outdated requests go through the service held by ApiExtension, and the service
            // argument is not used.
            ApiExtension.apiServiceForOutdated.outdated(api.function, api.setValue(*value).build())
        }
        else -> throw ApiBuilderException("Unknown Request Body...")
    }
}
