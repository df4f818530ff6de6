/*
 * Runs an API request as a suspending call and reports the outcome through the RequestCallbacks a
 * caller configures. execute2 takes the shared ApiServices.apiService and passes it to
 * executeRequest. executeRequest fires onStart, then picks an HTTP call by request class and
 * method. It reads the numeric code or type field of the JSON reply to choose between onParams,
 * onSuccess, a forced logout and onError. Every callback is invoked on Dispatchers.Main, and a
 * caught throwable becomes onError(-1, message).
 */
package app.network.request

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

/**
 * Coroutine 网络请求辅助类
 * */
suspend inline fun <reified R> BaseApiRequest.execute2(
    body: RequestCallbacks.() -> Unit, // 某个回调
    data: Array<out Any?>              // 请求参数
) {
    val api = ApiServices.apiService
    executeRequest<R>(body, this@execute2, data, api)
}

@PublishedApi
internal suspend inline fun <reified T> executeRequest(
    body: RequestCallbacks.() -> Unit,
    request: BaseApiRequest,
    args: Array<out Any?>,
    api: ApiService
) {
    // The caller's body lambda runs against a fresh RequestCallbacks, so only the handlers it sets
    // are invoked.
    val callbacks = RequestCallbacks().apply(body)
    try {
        callbacks.onStart?.let {
            withContext(Dispatchers.Main) {
                it()
            }
        }
        val response: Response<String?> = when (request) {
            is ApiRequest -> {
                // The spread args are written into the request before its function and parameters
                // are read below.
                request.setValue(*args)
                when (request.requestMethod) {
                    RequestMethod.GET ->
                        api.getByQuery(request.function, request.parameters)

                    // When isAssemblyParameters() is true, the built map is sent instead of the
                    // raw parameters.
                    RequestMethod.POST ->
                        api.postJson(
                            request.function,
                            if (request.isAssemblyParameters()) request.build() else request.parameters
                        )

                    // PUT sends the same parameter choice as POST, plus the files from
                    // buildFile(), as a multipart upload.
                    RequestMethod.PUT ->
                        api.uploadMultipart(
                            request.function,
                            if (request.isAssemblyParameters()) request.build() else request.parameters,
                            request.buildFile()
                        )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            }

            is ApiRequestForOutdated -> {
                // Outdated requests always go through outdatedApiService as a form post, whatever
                // their method.
                val params = request.setValue(*args).build()
                ApiServices.outdatedApiService.postFormStreaming(request.function, params)
            }

            else -> {
                throw ParamLengthException("Unknown Request Body...")
            }
        }

        val code = response.code()
        if (response.isSuccessful()) {
            val data = response.body() ?: throw ApiException2(message = "数据异常")
            val json = JSONObject(data)
            val type = when {
                // "code" wins over "type" when both exist. A non-numeric value makes toInt throw,
                // which the catch turns into onError(-1, ...). For example,
                // {"code":"1","message":"ok"} yields onSuccess("ok", data).
                json.has("code") -> json.optString("code").toInt()
                json.has("type") -> json.optString("type").toInt()
                else -> throw ApiException2(message = "数据异常")
            }

            withContext(Dispatchers.Main) {
                when (type) {
                    0 -> callbacks.onParams?.invoke(
                        when (ApiResponse::class as KClass<*>) {
                            String::class -> data as ApiResponse<T>
                            JsonResponse::class -> {
                                JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                    this.type = type
                                    this.code = type
                                    this.message = json.optString("message")
                                } as ApiResponse<T>
                            }

                            JSONObject::class -> json as ApiResponse<T>
                            else -> {
                                // T is reified here, so this TypeToken carries the caller's R.
                                val formDataType = object : TypeToken<ApiResponse<T>>() {}.type
                                // A null Gson result, such as from an empty body, raises
                                // ApiException2(-1, ...), which then reaches onError.
                                ApiServices.gson.fromJson<ApiResponse<T>>(data, formDataType)
                                    ?: throw ApiException2(-1, "解析数据异常")
                            }
                        }
                    )

                    1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                    // A value of 12 calls AppHelper.logout(true), and no callback of the caller
                    // runs.
                    12 -> AppHelper.logout(true)
                    else -> callbacks.onError?.invoke(
                        type,
                        json.optString("message") ?: "数据异常"
                    )
                }
            }
        } else callbacks.onError?.let { e ->
            withContext(Dispatchers.Main) {
                e.invoke(
                    -1,
                    if (code in 500..599) "服务器异常: $code" else response.errorBody()?.string() ?: "网络异常：$code"
                )
            }
        }
    } catch (throwable: Throwable) {
        AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
        callbacks.onError?.let { withContext(Dispatchers.Main) { it.invoke(-1, throwable.message ?: "未知错误") } }
        // When isSilent is set, onError has already run, and the rethrow skips onFinally.
        if (callbacks.isSilent) throw throwable // 向上继续抛出异常
    }
    // Reached after success, an HTTP failure, or a caught and swallowed throwable.
    callbacks.onFinally?.let {
        withContext(Dispatchers.Main) {
            it.invoke()
        }
    }
}
