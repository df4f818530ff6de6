/*
 * Routes a parsed API result by action code to an ApiCallHandler callback, converting the body to
 * T on success.
 */
package com.lorrovex.hyxs.ui.university.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Action 0 delivers converted data to onSuccess, 1 sends the message and raw body to onLoadEnd,
 * and any other code reaches onFailed.
 */
private inline fun <reified T : Any> dispatchApiResult(
    action: Int,
    callback: ApiCallHandler<T>,
    responseBody: String?,
    result: JSONObject
) = when (action) {
    0 -> callback.onSuccess?.let {
        // T is reified, so its class picks the conversion; other classes go through Gson with
        // AdmitBatchTypeToken's type, and a null result throws ApiHandlerException(-1).
        @Suppress("UNCHECKED_CAST") val data = when (T::class) {
            String::class -> responseBody as T
            JsonResponse::class -> JsonResponse(
                result.optJSONArray("data") ?: JSONArray()
            ).also { response ->
                response.type = action
                // In this branch action is 0, so type and code are both 0.
                response.code = action
                response.message = result.optString("message")
            } as T
            JSONObject::class -> result as T // 强制转 result
            else -> ApiExtension.API_EXT_GSON.fromJson<T>(
                responseBody,
                AdmitBatchTypeToken().type
            ) ?: throw ApiHandlerException(-1, "解析数据异常")
        }
        it.invoke(data)
    }
    1 -> callback.onLoadEnd?.invoke(
        result.optString("message") ?: "数据异常",
        responseBody.orEmpty()
    )
    else -> callback.onFailed?.invoke(action, result.optString("message") ?: "数据异常")
}
