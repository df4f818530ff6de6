package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends [request] filled with [values] and reports the result through the callbacks built by [setup].
 * All callbacks run on the main dispatcher.
 */
suspend inline fun <reified T : Any> apiRequestCoroutine(
        noinline setup: RequestCallbacks<T>.() -> Unit,
        request: BaseApiRequest,
        values: Array<out Any?>,
        api: ApiService) {

    // The callbacks are built outside the try so that the catch block and onFinally can still
    // reach them after a failure.
    val callbacks = RequestCallbacks<T>().apply(setup)

    try {
        // Start.
        callbacks.onStart?.also {
            // onStart runs on the main dispatcher and finishes before the request is sent.
            withContext(Dispatchers.Main) { it.invoke() }
        }

        // Request
        val response = when (request) {
            is ApiRequest -> {
                // The values must be set before parameters, build() or buildFile() are read,
                // because those requests are built from them.
                request.setValue(*values)
                when (request.requestMethod) {
                    RequestMethod.GET -> api.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> api.postJson(request.function, if (request.isAssemblyParameters) request.build() else request.parameters)
                    RequestMethod.PUT -> api.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build() else request.parameters, request.buildFile())
                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> ApiServices.outdatedService.postFormStreaming(request.function, request.setValue(*values).build() as Map<String, Any>)
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        val code = response.code()
        if (response.isSuccessful) {
            val data = response.body() ?: throw ApiException2(message = "数据异常")

            val json = JSONObject(data)
            val typeValue = when {
                // "code" is used before "type". A value that isn't numeric throws
                // NumberFormatException, which the catch block reports through onError with -1.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            when (typeValue) {
                0 -> {  // Type 0: the data is parsed into T and handed to onParams.
                    withContext(Dispatchers.Main) {
                        callbacks.onParams?.also {
                            val result: T =
                                when {
                                    // The reified T allows a class check at runtime. For String,
                                    // the raw body is passed on without being parsed.
                                    T::class == String::class -> data as T
                                    T::class == JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                        type = typeValue
                                        this.code = typeValue
                                        message = json.optString("message")
                                    } as T
                                    T::class == JSONObject::class -> json as T
                                    // TypeToken
                                    else -> {
                                        // Because T is reified, this anonymous TypeToken keeps
                                        // full generic arguments such as List<X>, so Gson does not
                                        // fall back to maps.
                                        ApiServices.gson.fromJson<T>(data, object : TypeToken<T>() {}.type) ?: throw ApiException2(-1, "解析数据异常")
                                    }
                                }

                            it.invoke(result)
                        }
                    }
                }
                // Type 12 logs the user out and calls neither onSuccess nor onError.
                1, 12 -> {  // Type 1: success message. Type 12: log out.
                    withContext(Dispatchers.Main) {
                        when (typeValue) {
                            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                            12 -> AppHelper.logout(true)
                        }
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) { callbacks.onError?.also { it(typeValue, json.optString("message") ?: "数据异常") } }
                }
            }
        } else {
            callbacks.onError?.also {
                // Any 5xx status gives a fixed text, for example 503 gives "服务器异常: 503". Other
                // statuses use the error body or the status code.
                val message = when(code) {
                    in 500..599 -> "服务器异常: $code"
                    else -> response.errorBody()?.toString() ?: "网络异常：${response.code()}"
                }
                withContext(Dispatchers.Main) { it.invoke(-1, message) }
            }
        }
    } catch (throwable: Throwable) {
        // Every throwable is caught here, including parse and unknown-method errors, and each is
        // logged before onError runs.
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        callbacks.onError?.also {
            withContext(Dispatchers.Main) { it.invoke(-1, throwable.message ?: "未知错误") }
        }

        // When isSilent is set, the throwable is rethrown after onError, so onFinally is skipped
        // for that call.
        if (callbacks.isSilent) throw throwable
    }
    // End.
    callbacks.onFinally?.also {
        withContext(Dispatchers.Main) { it.invoke() }
    }
}
