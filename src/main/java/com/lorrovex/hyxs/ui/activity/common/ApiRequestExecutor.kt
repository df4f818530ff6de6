/*
 * Runs one API request in a coroutine and reports its outcome through the caller's callbacks,
 * always switching to the main dispatcher to call them. It builds the callbacks from the block,
 * calls onStart, sends the request through the matching service call, reads a numeric status from
 * the JSON body and passes it to the handler for that status. Any throwable goes to onError as
 * code -1. onFinally is the last step, and it is skipped only when the throwable is rethrown.
 */
package com.lorrovex.hyxs.ui.activity.common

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
import com.lorrovex.hyxs.databean.RtcAuthInfo
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal object ApiRequestExecutor {

    /**
     * The finalFun values are spread into the request's setValue before the call is built. The
     * passed apiService is used only for ApiRequest.
     */
    suspend fun execute(block: RequestCallbacks.() -> Unit, request: BaseApiRequest, finalFun: Array<out Any?>, apiService: ApiService) {
        val callbacks = RequestCallbacks().apply(block)
        try {
            callbacks.onStart?.let { action -> withContext(Dispatchers.Main) { action() } }
            val response = if (request is ApiRequest) {
                // This must run before parameters or build() are read, because those values become
                // the call's payload.
                request.setValue(*finalFun)
                when (request.requestMethod) {
                    RequestMethod.GET -> apiService.getByQuery(request.function, request.parameters)
                    RequestMethod.POST -> apiService.postJson(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )

                    // A PUT is sent as a multipart upload. Its files come from buildFile(), and
                    // its fields come from build() or the raw parameters, as isAssemblyParameters
                    // decides.
                    RequestMethod.PUT -> apiService.uploadMultipart(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )

                    else -> throw ParamLengthException("Unknown Request Method...")
                }
            } else if (request is ApiRequestForOutdated) {
                // Outdated requests go through the shared service, not the one passed in
                ApiServices.outdatedApiService.postFormStreaming(
                    request.function,
                    request.setValue(*finalFun).build() as Map<String, Any?>
                )
            } else throw ParamLengthException("Unknown Request Body...")
            // The JSON status is checked only after the HTTP call succeeds. HTTP failures are
            // handled in the else branch.
            if (response.isSuccessful()) {
                val data: String = response.body() ?: throw ApiException2(message = "数据异常")
                val json = JSONObject(data)
                // The "code" key wins over "type". For example, {"code":"1","type":"0"} gives 1. A
                // non-numeric value makes toInt throw, and the catch turns that into onError(-1,
                // ...).
                val status: Int = when {
                    json.has("code") -> json.optString("code").toInt()
                    json.has("type") -> json.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }
                // 回调
                withContext(Dispatchers.Main) {
                    // Status 1 goes to onSuccess and 0 goes to onParams. Status 12 logs out and
                    // calls no callback. Any other status goes to onError with that status.
                    when (status) {
                        1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
                        0 -> callbacks.onParams?.invoke(
                            when (ApiResponse::class) {
                                String::class -> data as ApiResponse<RtcAuthInfo>
                                JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                    type = status
                                    code = status
                                    message = json.optString("message")
                                } as ApiResponse<RtcAuthInfo>

                                JSONObject::class -> json as ApiResponse<RtcAuthInfo>
                                else -> ApiServices.gson.fromJson<ApiResponse<RtcAuthInfo>>(data, object : TypeToken<ApiResponse<RtcAuthInfo>>() {}.type)
                                    ?: throw ApiException2(-1, "解析数据异常")
                            }
                        )

                        12 -> AppHelper.logout(true)
                        else -> callbacks.onError?.invoke(status, json.optString("message") ?: "数据异常")
                    }
                }
            } else {
                // Http请求失败
                val errMsg = if (response.code() in (500..599)) {
                    "服务器异常: ${response.code()}"
                } else {
                    // Outside 500..599, an error body gives its text, and the code fallback is used
                    // only when there is no error body.
                    response.errorBody()?.string() ?: "网络异常：${response.code()}"
                }
                // HTTP failures always report code -1, whatever the response code was.
                callbacks.onError?.let { action -> withContext(Dispatchers.Main) { action(-1, errMsg) } }
            }
        } catch (e: Throwable) {
            AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
            callbacks.onError?.let { action -> withContext(Dispatchers.Main) { action(-1, e.message ?: "未知错误") } }
            // With isSilent set, the exception is rethrown after onError has run, so onFinally
            // below is not reached.
            if (callbacks.isSilent) throw e
        }
        // This runs after a success, a status dispatch, an HTTP failure, or a caught throwable
        // that was not rethrown.
        callbacks.onFinally?.let { action -> withContext(Dispatchers.Main) { action() } }
    }
}
