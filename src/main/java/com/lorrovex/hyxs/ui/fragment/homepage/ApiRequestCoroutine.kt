package com.lorrovex.hyxs.ui.fragment.homepage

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
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a RequestCallbacks, lets the caller fill it, runs the request for the given request type,
 * and delivers every callback on the main dispatcher.
 */
suspend fun ApiRequestCoroutine(configure: (RequestCallbacks) -> Unit,
                                 request: BaseApiRequest,
                                 args: Array<Any?>,
                                 apiService: ApiService) {
    val callbacks = RequestCallbacks()
    // Callbacks must be set before any step runs, so configure is applied first.
    configure(callbacks)

    try {
        callbacks.onStart?.let { onStart ->
            withContext(Dispatchers.Main) {
                onStart.invoke()
            }
        }

        val response = when (request) {
            is ApiRequest -> {
                // Arguments are applied to the request before its function, parameters or body are
                // read.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> apiService.postJson(request.function,
                                                               if (request.isAssemblyParameters) request.build()
                                                               else request.parameters)

                    // PUT is sent as multipart: the parameters plus whatever buildFile() returns.
                    RequestMethod.PUT -> apiService.uploadMultipart(
                            request.function, if (request.isAssemblyParameters) request.build()
                    else request.parameters,
                                                                     request.buildFile())

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }
            is ApiRequestForOutdated -> {
                // Older endpoints take a form body, so the built map is cast to string values.
                ApiServices.outdatedApiService.postFormStreaming(request.function,
                                             request.setValue(*args).build() as
                                                 MutableMap<String, String?>)
            }
            else -> throw ParamLengthException("Unknown Request Body...")
        }

        val code = response.code()
        // Only 2xx responses reach the body parsing; anything else goes to onError with code -1.
        if (response.isSuccessful) {
            val body = response.body()
            body ?: throw ApiException2(message = "数据异常")
            //成功代码处理
            val json = JSONObject(body)
            //根据后端返回字段code解析
            val returnCode = when {
                // The backend may report its status under "code" or "type"; a non-numeric value
                // throws NumberFormatException, which the catch below passes to onError.
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }
            withContext(Dispatchers.Main) {
                // 0 hands parsed data to onParams, 1 passes message and raw body to onSuccess, 12
                // logs the user out, any other value goes to onError.
                when (returnCode) {
                    0 -> callbacks.onParams?.let { onParams ->
                        val params = when {
                            ApiResponse::class == JsonResponse::class ->
                                JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                    type = returnCode
                                    this.code = returnCode
                                    message = json.optString("message")
                                }

                            ApiResponse::class == String::class -> body
                            ApiResponse::class == JSONObject::class -> json
                            else -> ApiServices.gson.fromJson<ApiResponse<LiveListData>>(
                                    body,
                                    object : TypeToken<ApiResponse<LiveListData>>() {}.type
                            ) ?: throw ApiException2(-1, "解析数据异常")
                        }
                        onParams.invoke(params)
                    }
                    1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
                    12 -> AppHelper.logout(true)
                    else -> callbacks.onError?.invoke(returnCode, json.optString("message") ?: "数据异常")
                }
            }

        } else {
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {  // 关键：强制回调发生在主线程
                    // 5xx responses get a fixed server-error message; other failures use the error
                    // body or the HTTP code.
                    val (errorCode, message) = when (code) {
                        in 500..599 -> -1 to "服务器异常: $code"
                        else -> -1 to (response.errorBody()?.toString() ?: "网络异常：${response.code()}")
                    }
                    onError.invoke(errorCode, message)
                }
            }
        }
    } catch (e: Throwable) {
        AppLog.error("Api request throwable: [${e.javaClass.simpleName}]${e.message}")
        callbacks.onError?.let { onError ->
            withContext(Dispatchers.Main) {
                onError.invoke(-1, e.message ?: "未知错误")
            }
        }
        // When isSilent is set, the throwable is passed on after onError, so onFinally is not
        // reached.
        if (callbacks.isSilent) throw e
    }

    // Runs after success, server error or a swallowed exception alike.
    callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) {
                onFinally.invoke()
            }
    }
}
