/*
 * Maps the outcome of an API call onto the caller's onSuccess, onLoadEnd and onFailed callbacks:
 * either the parsed result code of a successful HTTP response, or an HTTP or thrown error.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

fun dispatchResult(
    code: Int,
    apiCall: ApiCallHandler<String>,
    bodyString: String,
    json: JSONObject,
) {
    // 0 means success. 1 ends loading and passes the message with the raw body. Any other code,
    // such as 2, goes to onFailed with the server message.
    when (code) {
        0 -> apiCall.onSuccess?.invoke(
            when (String::class) {
                String::class -> bodyString
                JsonResponse::class -> {
                    JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                        type = code
                        this.code = code
                        message = json.optString("message")
                    } as String
                }
                JSONObject::class -> json as String
                else -> ApiExtension.API_EXT_GSON.fromJson<String>(
                    bodyString,
                    object : TypeToken<String>() {}.type
                )
                    ?: throw ApiHandlerException(-1, "解析数据异常")
            }
        )
        1 -> apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString)
        else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
    }
}

internal fun dispatchFailure(onFailed: (Int, String) -> Unit, code: Int, response: Response<*>) {
    onFailed(code, response.message())
}

internal fun dispatchThrowable(onFailed: (Int, String) -> Unit, throwable: Throwable) {
    // Thrown errors have no HTTP status, so -1 marks them, and a null message becomes empty.
    onFailed(-1, throwable.message ?: "")
}
