/*
 * Runs one API call as a suspend function and reports the outcome through a RequestCallbacks
 * object that the caller fills in with the onParams builder. invoke applies the builder and fires
 * onStart. It then sends the request with a method chosen by the request's class and
 * requestMethod. Next it reads the body's numeric code or type field to pick onParams, onSuccess,
 * a forced logout or onError. Every callback runs on Dispatchers.Main, and HTTP and thrown
 * failures reach onError with code -1.
 */
package com.lorrovex.app.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.ECardMessageLocation
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds everything for one call; each invoke builds a fresh RequestCallbacks, so hooks are never
 * shared between invocations.
 */
class ApiRequestCoroutine(
    private val onParams: (RequestCallbacks<ApiResponse<DataList<ECardMessageLocation>>>.() -> Unit),
    private val request: BaseApiRequest,
    private val params: Array<out Any?>,
    private val apiService: ApiService
) {
    suspend operator fun invoke() {
        val callback = RequestCallbacks<ApiResponse<DataList<ECardMessageLocation>>>()
        // The builder runs first because every later step reads its hooks from callback; any hook
        // left null is simply skipped.
        onParams.invoke(callback)
        try {
            callback.onStart?.let {
                withContext(Dispatchers.Main) { it() }
            }
            // 网络请求
            val response = when (request) {
                is ApiRequest -> {
                    // Spreads params into the request so that parameters and build reflect them
                    // before the HTTP method is chosen.
                    request.setValue(*params)
                    when (request.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                        // POST sends the assembled object from build when isAssemblyParameters is
                        // set, otherwise the raw parameters.
                        RequestMethod.POST -> apiService.postJson(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters)
                        // PUT chooses its parameters the same way as POST and adds the files from
                        // buildFile as a multipart upload.
                        RequestMethod.PUT -> apiService.uploadMultipart(request.function, if (request.isAssemblyParameters) request.build<Any>() else request.parameters, request.buildFile())
                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }
                is ApiRequestForOutdated -> {
                    // Requests of this kind are always posted as a form through the shared
                    // ApiServices.apiService, not the apiService given to this class; the cast
                    // assumes build yields a string-keyed map.
                    @Suppress("UNCHECKED_CAST")
                    val body = ApiServices.apiService.postFormStreaming(request.function, request.setValue(*params).build() as Map<String, Any?>)
                    body
                }
                else -> {
                    throw ParamLengthException("Unknown Request Body...")
                }
            }
            // The HTTP status is kept for the error text built when the reply is not successful.
            val code = response.code()
            if (response.isSuccessful) {
                // 正常处理
                val body = response.body() ?: throw ApiException2(message = "数据异常")
                val dataJson = JSONObject(body)
                // The code field wins over type when both exist, so {"code":"12"} gives 12. A
                // non-numeric value makes toInt throw, which the catch below turns into
                // onError(-1, ...).
                val type = if (dataJson.has("code")) dataJson.optString("code").toInt() else if (dataJson.has("type")) dataJson.optString("type").toInt() else {
                    throw ApiException2(message = "数据异常")
                }
                // Zero means data: the body is parsed into the typed response and handed to
                // onParams.
                if (type == 0) {
                    // 请求成功
                    callback.onParams?.let { onParams ->
                        withContext(Dispatchers.Main) {
                            @Suppress("UNCHECKED_CAST")
                            val jsonParser = when (ApiResponse::class) {
                                String::class -> body as ApiResponse<DataList<ECardMessageLocation>>
                                JsonResponse::class -> JsonResponse(dataJson.optJSONArray("data") ?: JSONArray()).apply {
                                    this.type = type
                                    this.code = type
                                    this.message = dataJson.optString("message")
                                } as ApiResponse<DataList<ECardMessageLocation>>
                                JSONObject::class -> dataJson as ApiResponse<DataList<ECardMessageLocation>>
                                else -> {
                                    // The TypeToken subclass keeps the full generic type so Gson
                                    // can build DataList<ECardMessageLocation> entries; a null
                                    // result becomes an ApiException2.
                                    ApiServices.gson.fromJson(body, ApiResponseListTypeToken().type) ?: throw ApiException2(-1, "解析数据异常")
                                }
                            }
                            onParams.invoke(jsonParser)
                        }
                    }
                }
                else if (type == 1) {
                    // Type 1 passes the message and the unparsed body string to onSuccess without
                    // any parsing.
                    callback.onSuccess?.let { onSuccess ->
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke(dataJson.optString("message") ?: "数据异常", body)
                        }
                    }
                }
                else if (type == 12) {
                    // 强制登出
                    withContext(Dispatchers.Main) {
                        // Type 12 logs the user out and invokes no callback, not even onError.
                        AppHelper.logout(true)
                    }
                }
                else {
                    // 请求异常
                    callback.onError?.let { onError ->
                        withContext(Dispatchers.Main) {
                            onError.invoke(type, dataJson.optString("message") ?: "数据异常")
                        }
                    }
                }
            }
            else {
                // 网络异常
                callback.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        // Non-2xx replies report -1, so a 503 gives "服务器异常: 503", while other
                        // codes prefer the server's error body text.
                        onError.invoke(-1, if (code in 500..599) {
                            "服务器异常: $code"
                        } else {
                            response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        })
                    }
                }
            }
        }
        catch (e: Throwable) {
            // Anything thrown above lands here, including parse errors and exceptions from
            // callbacks run on the main thread.
            AppLog.error("Api request throwable: [${e::class.java.simpleName}]" + e.message)
            callback.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError.invoke(-1, e.message ?: "未知错误")
                }
            }
            // When isSilent is set the error is rethrown after onError, so onFinally below does
            // not run for that call.
            if (callback.isSilent) throw e
        }
        // 完成
        callback.onFinally?.let {
            withContext(Dispatchers.Main) { it.invoke() }
        }
    }

    /**
     * A named subclass is needed because Gson reads the generic arguments from the superclass
     * signature at runtime.
     */
    private class ApiResponseListTypeToken : TypeToken<ApiResponse<DataList<ECardMessageLocation>>>()
}
