/*
 * Runs one network call inside a coroutine and reports the outcome through an ApiCallHandler that
 * the caller configures in a block. The request is sent through the service method that matches
 * its kind. A 2xx body is parsed as JSON, and its business code chooses between onSuccess with the
 * Gson-decoded body and onError with a looked-up message. A non-2xx status or any thrown exception
 * goes to onFailed. Every callback runs on the main dispatcher; onStart runs first and onFinish
 * last, unless isThrowException rethrows.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
 * Reified T lets the anonymous TypeToken capture the full generic type, such as
 * ApiResponse<CallHistoryDuration>, for Gson.
 */
suspend inline fun <reified T> apiRequest(
    handler: ApiCallHandler<T>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any?>,
    service: ApiService,
) {
    val apiHandler = ApiCallHandler<T>()
    // The block must set the callbacks before anything runs, because each one is read only after
    // this point.
    handler(apiHandler)
    ApiExtension.apply {
        try {
            apiHandler.onStart?.let {
                withContext(Dispatchers.Main) { it() }
            }
            var resp: Response<*>
            when (api) {
                is ApiRequest -> {
                    api.setValue(*value)
                    // Only POST and PUT are supported; any other method throws, is caught below
                    // and reaches onFailed with code 0.
                    resp = when (api.requestMethod) {
                        RequestMethod.POST -> {
                            service.post(
                                api.function,
                                api.run { if (isAssemblyParameters) build() else parameters }
                            )
                        }

                        // PUT sends the request's built file part as well as the parameters.
                        RequestMethod.PUT -> {
                            service.put(
                                api.function,
                                api.run { if (isAssemblyParameters) build() else parameters },
                                api.buildFile()
                            )
                        }

                        else -> throw ApiBuilderException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    // Outdated requests go through a separate service, with setValue applied
                    // before build.
                    resp = apiServiceForOutdated.outdated(
                        api.function,
                        api.setValue(*value).build()
                    )
                }

                else -> throw ApiBuilderException("Unknown Request Body...")
            }
            val responseCode = resp.code()
            if (resp.isSuccessful) {
                // A 2xx response with a null body is treated as a data error, so it ends in
                // onFailed with code 0.
                val respText = resp.body() as String? ?: run {
                    throw ApiHandlerException(message = "数据异常")
                }
                val jsonObject = JSONObject(respText)
                // 业务码优先取 code，没有时取 type
                val onSuccessCode = when {
                    // For example, {"code":"200"} gives 200; a value that is not a number makes
                    // toInt throw, which also ends in onFailed.
                    jsonObject.has("code") -> jsonObject.optString("code").toInt()
                    jsonObject.has("type") -> jsonObject.optString("type").toInt()

                    else -> {
                        throw ApiHandlerException(message = "数据异常")
                    }
                }
                withContext(Dispatchers.Main) {
                    apiHandler.onSuccess?.let { onSuccess ->
                        try {
                            // A parse failure becomes null, so a malformed body falls through to
                            // onError, not onFailed.
                            Gson().fromJson<T>(respText, object : TypeToken<T>() {}.type)
                        } catch (e: Throwable) {
                            null
                        }?.takeIf {
                            // A decoded body is delivered only when the business code equals
                            // defaultSuccessCode.
                            onSuccessCode == ApiExtension.defaultSuccessCode
                        }?.let {
                            onSuccess(it)
                            // Returning here skips onError; when onSuccess is null, onError runs
                            // even for a success code.
                            return@withContext
                        }
                    }
                    apiHandler.onError?.let {
                        // A code with no known message gets a placeholder that includes the
                        // number, and the raw body is passed along with it.
                        it(strApiErrorCode.fetchString(onSuccessCode) ?: "[$onSuccessCode 未知错误类型]",
                            respText)
                    }
                }
            } else {
                apiHandler.onFailed?.let { callback ->
                    withContext(Dispatchers.Main) {
                        // Passes the HTTP status and its reason phrase, for example 404.
                        callback(responseCode, resp.message())
                    }
                }
            }
        } catch (t: Throwable) {
            LogHelper.error("Api request throwable: [${t.javaClass.simpleName}]${t.message}")
            apiHandler.onFailed?.let { callback ->
                withContext(Dispatchers.Main) {
                    // Code 0 marks a local failure, not an HTTP status.
                    callback(0, t.message ?: t.javaClass.simpleName)
                }
            }
            // Rethrowing here means onFinish is skipped.
            if (apiHandler.isThrowException) throw t
        }
        apiHandler.onFinish?.let {
            withContext(Dispatchers.Main) {
                it()
            }
        }
    }
}
