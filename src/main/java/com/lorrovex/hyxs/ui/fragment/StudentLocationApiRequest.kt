/*
 * Runs one API request from a coroutine and reports its outcome through the hooks a caller sets on
 * an ApiCallHandler. The order is onStart, then onSuccess or onFailed, then onFinish, and each
 * hook runs on the Main dispatcher. The request itself stays on the caller's dispatcher. An
 * ApiRequest is sent as POST or PUT through the given service, and an ApiRequestForOutdated goes
 * through the outdated service. Any throwable is logged and passed to onFailed with code 0. It is
 * rethrown when isThrowException is set, and in that case onFinish is skipped.
 */
package com.lorrovex.hyxs.ui.fragment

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

suspend fun <T> studentLocationApiRequest(
    callback: ApiCallHandler<T>.() -> Unit,
    api: BaseApiRequest,
    value: Array<out Any>,
    service: ApiService
) {
    fun studentLocationOnStart(onStart: () -> Unit) {
        onStart()
    }

    @Throws(Exception::class)
    fun studentLocationOnSuccess(
        code: Int,
        handler: ApiCallHandler<T>,
        source: String,
        dataJson: JSONObject
    ) {
        // The hook receives the raw body, the code parsed from the JSON and the parsed object, in
        // that order.
        handler.onSuccess?.let {
            it(source, code, dataJson)
        }
    }

    fun studentLocationOnFailure(
        onFailed: (Int, String) -> Unit,
        code: Int,
        response: Response<*>
    ) {
        onFailed(code, response.message())
    }

    // Failures thrown while requesting or parsing are reported through onFailed as well
    fun studentLocationOnException(
        onFailed: (Int, String) -> Unit,
        throwable: Throwable
    ) {
        onFailed(0, throwable.message.orEmpty())
    }

    fun studentLocationOnFinish(onFinish: () -> Unit) {
        onFinish()
    }

    // The caller's lambda configures a fresh handler, and any hook it leaves null is skipped
    // below.
    val handler = ApiCallHandler<T>().also(callback)

    try {
        handler.onStart?.let {
            withContext(Dispatchers.Main) {
                studentLocationOnStart(it)
            }
        }

        val response = when {
            api is ApiRequest -> {
                // Values must be set before building, because both build and parameters read them.
                api.setValue(*value)
                val v = if (api.isAssemblyParameters) api.build<Any>() else api.parameters
                val response = when (api.requestMethod) {
                    RequestMethod.POST -> service.post(api.function, v)
                    // PUT also attaches files; any other method throws and ends up in the catch
                    // block as a failure with code 0.
                    RequestMethod.PUT -> service.put(api.function, v, api.buildFile())
                    else -> throw ApiBuilderException("Unknown Request Method...")
                }
                response
            }

            api is ApiRequestForOutdated -> {
                val v = api.setValue(*value).build()
                ApiExtension.apiServiceForOutdated.outdated(api.function, v as Map<String, Any?>?)
            }

            else -> {
                // A BaseApiRequest of any other type is reported the same way, as an exception
                // failure.
                throw ApiBuilderException("Unknown Request Body...")
            }
        }

        // The HTTP status is only used on the failure path; success reports the code from the body
        // instead.
        val code = response.code()
        if (response.isSuccessful) {
            // A null body throws, so onFailed gets code 0 rather than onSuccess running.
            val source = response.body() ?: throw ApiHandlerException(message = "数据异常")
            val dataJson = JSONObject(source)
            // Shadows the HTTP status: "code" wins over "type", so a body of {"type":"1"} yields
            // 1. A non-numeric value throws NumberFormatException and takes the exception path.
            val code = when {
                dataJson.has("code") -> dataJson.optString("code").toInt()
                dataJson.has("type") -> dataJson.optString("type").toInt()
                else -> throw ApiHandlerException(message = "数据异常")
            }

            withContext(Dispatchers.Main) {
                studentLocationOnSuccess(code, handler, source, dataJson)
            }
        } else {
            // A non-2xx status is reported with that status and the response's message.
            handler.onFailed?.let {
                withContext(Dispatchers.Main) {
                    studentLocationOnFailure(it, code, response)
                }
            }
        }
    } catch (throwable: Throwable) {
        LogHelper.error(
            "Api request throwable: [${throwable::class.java.simpleName}]${throwable.message}"
        )

        // A throwable with no message arrives as an empty string.
        handler.onFailed?.let {
            withContext(Dispatchers.Main) {
                studentLocationOnException(it, throwable)
            }
        }
        if (handler.isThrowException) {
            throw throwable
        }
    }

    // Runs after a success, an HTTP failure or a swallowed exception.
    handler.onFinish?.let {
        withContext(Dispatchers.Main) {
            studentLocationOnFinish(it)
        }
    }
}
