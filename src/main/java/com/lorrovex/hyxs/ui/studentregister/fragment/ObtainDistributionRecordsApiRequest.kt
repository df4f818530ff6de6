/*
 * Runs one API call on the caller's coroutine and reports its progress through an ApiCallHandler
 * that the caller sets up first. The type of the request object and its method decide which
 * ApiService call is made. A successful body is parsed as JSON to get a numeric code, and then it
 * goes to onSuccess or onSuccessForObj. A non-2xx response or any thrown error goes to onFailed.
 * Each callback runs on Dispatchers.Main, and onFinish runs last unless the error is rethrown.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Runs the distribution records request and dispatches the handler callbacks on the main thread.
 */

internal suspend fun CoroutineScope.obtainDistributionRecordsApiRequest(configCallHandler: (handler: ApiCallHandler) -> Unit, base: BaseApiRequest, value: Array<Any?>, service: ApiService) {
    val handler = ApiCallHandler()
    // The caller sets the callbacks and flags here before any work starts, and every later branch
    // reads them from this handler.
    configCallHandler(handler)
    try {
        handler.onStart?.let { onStart ->
            withContext(Dispatchers.Main) {
                onStart.invoke()
            }
        }

        val response: Response<*> = ApiExtension.run {
            when (base) {
                is ApiRequest -> {
                    // setValue fills the request from the spread value array before requestMethod
                    // and the parameters are read.
                    base.setValue(*value)
                    when (base.requestMethod) {
                        RequestMethod.POST -> {
                            // When isAssemblyParameters is set, the built parameters are sent;
                            // otherwise the raw parameters are sent.
                            service.post(
                                base.function,
                                if (base.isAssemblyParameters) base.build<Any>() else base.parameters
                            )
                        }
                        RequestMethod.PUT -> {
                            // PUT also sends the files from buildFile() along with the parameters.
                            service.put(
                                base.function,
                                if (base.isAssemblyParameters) base.build<Any>() else base.parameters,
                                base.buildFile()
                            )
                        }
                        else -> {
                            // The exception is thrown inside the try block, so it reaches onFailed
                            // as THROWABLE_EXCEPTION.
                            throw ApiBuilderException("Unknown Request Method...")
                        }
                    }
                }
                is ApiRequestForOutdated -> {
                    // Outdated requests use apiServiceForOutdated from the ApiExtension scope and
                    // ignore the service argument.
                    val apiService : ApiService = apiServiceForOutdated
                    apiService.outdated(base.function, base.setValue(*value).build())
                }
                else -> {
                    throw ApiBuilderException("Unknown Request Body...")
                }
            }
        }

        val responseCode = response.code()
        if (response.isSuccessful) {
            // A null body throws ApiHandlerException, and a non-String body fails the cast; the
            // catch block handles both.
            val data = response.body() as String? ?: throw ApiHandlerException(message = "数据异常")
            val json = JSONObject(data)
            // "code" takes priority over "type", so {"code":"200","type":"1"} gives 200. A value
            // that is not a number makes parseInt throw, and the catch block handles that.
            val responseType : Int = when {
                json.has("code") -> {
                    val tempStr = json.optString("code");
                    Integer.parseInt(tempStr)
                }
                json.has("type") -> {
                    val tempStr = json.optString("type");
                    Integer.parseInt(tempStr)
                }
                else -> {
                    throw ApiHandlerException(message = "数据异常")
                }
            }

            withContext(Dispatchers.Main) {
                // Both success callbacks get the same code and raw body string, and only one of
                // them runs.
                if (handler.isRawResponse) {
                    handler.onSuccessForObj?.invoke(responseType, data)
                } else {
                    handler.onSuccess?.invoke(responseType, data)
                }
            }
        } else {
            // A non-2xx response passes its HTTP status and the Response object, and nothing is
            // thrown.
            handler.onFailed?.let {
                withContext(Dispatchers.Main) {
                    it.invoke(responseCode, response)
                }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        handler.onFailed?.let { failed ->
            withContext(Dispatchers.Main) {
                failed.invoke(ApiFailedCode.THROWABLE_EXCEPTION, throwable)
            }
        }

        // If the user checks to throw an exception, throw an exception
        if (handler.isThrowException) throw throwable
    }

    // This point is reached after success or after a handled failure, but not when
    // isThrowException rethrows the error.
    handler.onFinish?.let { finish ->
        withContext(Dispatchers.Main) {
            finish.invoke()
        }
    }
}
