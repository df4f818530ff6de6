/*
 * Runs one API call inside a coroutine and reports the outcome through a RequestCallbacks object
 * built from the configure lambda. execute fires onStart, then sendRequest picks a service call
 * from the request type and HTTP method. handleResponse then reads a numeric code or type field
 * from the JSON body and routes it to onParams, onSuccess, onError or logout. Every callback runs
 * on Dispatchers.Main, but execute does not switch context for the request itself. Any throwable
 * along the way is reported to onError.
 */
package com.lorrovex.hyxs.ui.activity

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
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
import retrofit2.Response
import kotlin.reflect.KClass

class RequestExecutor(
    private val configure: RequestCallbacks<Any?>.() -> Unit,
    private val request: BaseApiRequest,
    private val params: Array<out Any?>,
    private val service: ApiService
) {

    suspend fun execute() {
        // A fresh callback set is built on each call, so handlers set in configure apply only to
        // this execution.
        val callback = RequestCallbacks<Any?>().apply(configure)

        try {
            callback.onStart?.let { onStart ->
                withContext(Dispatchers.Main) { onStart() }
            }

            val response = sendRequest()
            handleResponse(response, callback)
        } catch (throwable: Throwable) {
            // Failures from onStart, sending, JSON parsing, number conversion and the callbacks
            // invoked on Main all land here and reach onError with code -1.
            AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            callback.onError?.let { onError ->
                withContext(Dispatchers.Main) { onError(-1, throwable.message ?: "未知错误") }
            }
            // With isSilent set, the throwable reaches the caller after onError has run.
            if (callback.isSilent) {
                throw throwable
            }
        }
        // Not reached when the error above is rethrown
        callback.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) { onFinally() }
        }
    }

    private suspend fun sendRequest(): Response<String> {
        return when (request) {
            is ApiRequest -> {
                // params are spread into the request before parameters or build are read, so the
                // payload reflects them.
                request.setValue(*params)
                when (request.requestMethod) {
                    RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> {
                        // isAssemblyParameters chooses the assembled body from build over the raw
                        // parameters map, and the PUT branch below makes the same choice.
                        val payload = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        service.postJson(request.function, payload)
                    }

                    RequestMethod.PUT -> {
                        val payload = if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                        // PUT sends a multipart upload that carries the files produced by
                        // buildFile.
                        val files = request.buildFile()
                        service.uploadMultipart(request.function, payload, files)
                    }

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                // Legacy requests use ApiServices.apiService instead of the injected service, and
                // the result of build is cast to a string-keyed map.
                val payload = request.setValue(*params).build() as Map<String, Any>
                ApiServices.apiService.postFormStreaming(request.function, payload)
            }

            else -> throw ParamLengthException("Unknown Request Body...")
        }
    }

    private suspend fun handleResponse(response: Response<String>, callback: RequestCallbacks<Any?>) {
        val code = response.code()
        if (response.isSuccessful) {
            val body = response.body() ?: throw ApiException2(message = "数据异常")
            val json = JSONObject(body)
            val httpCode = when {
                // The status comes from code, or else from type. A non-numeric value makes toInt
                // throw, which execute turns into an onError call; for example {"code":"1"} gives
                // 1.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }

            // 切换回主线程处理结果
            withContext(Dispatchers.Main) {
                when (httpCode) {
                    0 -> {
                        val responseClass: KClass<*> = ApiResponse::class
                        // responseClass matches none of the other listed classes, so onParams
                        // receives the body decoded by Gson into ApiResponse<Any?>, and a null
                        // decode throws.
                        callback.onParams?.invoke(
                            when (responseClass) {
                                String::class -> body as ApiResponse<Any?>

                                JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                                    it.type = httpCode
                                    it.code = httpCode
                                    it.message = json.optString("message")
                                } as ApiResponse<Any?>

                                JSONObject::class -> json as ApiResponse<Any?>
                                else -> ApiServices.gson.fromJson<ApiResponse<Any?>>(body, object : TypeToken<ApiResponse<Any?>>() {}.type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                            }
                        )
                    }

                    1 -> {
                        callback.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                    }

                    12 -> {
                        // Code 12 calls AppHelper.logout(true) and invokes no result callback, and
                        // onFinally still runs afterwards.
                        AppHelper.logout(true)
                    }

                    else -> {
                        callback.onError?.invoke(httpCode, json.optString("message") ?: "数据异常")
                    }
                }
            }

            return
        } else {
            // A non-2xx status is reported with code -1. For example, 503 gives the server text
            // with 503, while 404 with a blank error body gives the network text with 404.
            callback.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    when (code) {
                        in 500..599 -> onError(-1, "服务器异常: $code")
                        else -> onError(-1, response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "网络异常：${response.code()}")
                    }
                }
            }
        }
    }
}
