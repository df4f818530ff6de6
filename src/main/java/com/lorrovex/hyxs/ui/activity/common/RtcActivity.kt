package com.lorrovex.hyxs.ui.activity.common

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

abstract class RtcActivity {

    /**
     * Reified T picks how a type-0 body reaches onParams: String gets the raw body, JsonResponse
     * wraps the "data" array, JSONObject gets the parsed object, anything else goes through Gson
     * with the full generic type.
     */
    private suspend inline fun <reified T : Any> request(
        configure: (RequestCallbacks) -> Unit,
        requestParams: BaseApiRequest,
        additions: Array<out Any>,
        apiService: ApiService
    ) {
        val callbacks = RequestCallbacks().apply(configure)
        val code: Int
        try {
            callbacks.onStart?.let { onStart ->
                withContext(Dispatchers.Main) {
                    onStart.invoke()
                }
            }
            val response = if (requestParams is ApiRequest) {
                requestParams.setValue(*additions)
                when (requestParams.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(
                        route = requestParams.function,
                        parameters = requestParams.parameters
                    )

                    RequestMethod.PUT -> apiService.uploadMultipart(
                        route = requestParams.function,
                        parameters = if (requestParams.isAssemblyParameters) requestParams.build() else requestParams.parameters,
                        fileParts = requestParams.buildFile()
                    )

                    RequestMethod.POST -> apiService.postJson(
                        route = requestParams.function,
                        parameters = if (requestParams.isAssemblyParameters) requestParams.build() else requestParams.parameters
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            } else if (requestParams is ApiRequestForOutdated) {
                // This branch calls the shared ApiServices.apiService, not the apiService
                // argument.
                ApiServices.apiService.postFormStreaming(
                    route = requestParams.function,
                    parameters = requestParams.setValue(*additions).build()
                )
            } else throw ParamLengthException("Unknown Request Body...")
            // Kept before the success check so the HTTP error branch can report it, e.g. 503 gives
            // "服务器异常: 503".
            code = response.code()
            if (response.isSuccessful) {
                val body = response.body() ?: throw ApiException2(message = "数据异常")
                val jObject = JSONObject(body)
                // "code" wins over "type" when both exist; a non-numeric value throws
                // NumberFormatException and ends in the catch block as an error.
                val type =
                    if (jObject.has("code"))
                        jObject.optString("code").toInt()
                    else if (jObject.has("type"))
                        jObject.optString("type").toInt()
                    else throw ApiException2(message = "数据异常")
                withContext(Dispatchers.Main) {
                    when (type) {
                        // Type 12 logs out and calls no callback.
                        12 -> AppHelper.logout(true)

                        1 -> callbacks.onSuccess?.invoke(
                            jObject.optString("message") ?: "数据异常", body
                        )

                        // Only type 0 delivers parsed data; type 1 hands onSuccess the message and
                        // the raw body.
                        0 -> callbacks.onParams?.invoke(
                            if (T::class == String::class) body as T
                            else if (T::class == JsonResponse::class) (JsonResponse(
                                jObject.optJSONArray("data") ?: JSONArray()
                            ).apply {
                                this.type = type
                                // Both fields get the same business type so readers of either see
                                // one value.
                                this.code = type
                                this.message = jObject.optString("message")
                            }) as T
                            else if (T::class == JSONObject::class) jObject as T
                            else ApiServices.gson.fromJson(
                                body,
                                object : TypeToken<T>() {}.type
                            ) ?: throw ApiException2(-1, "解析数据异常")
                        )

                        else -> callbacks.onError?.invoke(type, jObject.optString("message") ?: "数据异常")
                    }
                }
            } else {
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        onError.invoke(
                            -1, if (code in 500..599)
                                "服务器异常: $code"
                            else response.errorBody()?.toString() ?: "网络异常：${response.code()}"
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure, including a throwing callback, lands here and is reported to onError
            // with -1.
            AppLog.error("Api request throwable: [" + e::class.java.simpleName + "]" + e.message)
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError.invoke(-1, e.message ?: "未知错误")
                }
            }
            // When isSilent is set the exception is rethrown after onError, so onFinally is
            // skipped.
            if (callbacks.isSilent) {
                throw e
            }
        }
        // Runs after success and handled errors, but not when a silent request rethrows.
        callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) {
                onFinally.invoke()
            }
        }
    }

}
