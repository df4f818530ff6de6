/*
 * Routes a parsed API reply to the handler's callbacks by code: 0 converts it to the reified type
 * T for onSuccess, 1 sends the message and raw body to onLoadEnd, and any other code goes to
 * onFailed. Absent callbacks are skipped.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * 按 API 约定码（0/1/其他）将结果分发至 onSuccess / onLoadEnd / onFailed 回调。
 */
internal inline fun <reified T> dispatchApiResult(
    code: Int,
    apiCall: ApiCallHandler<T>,
    bodyString: String,
    json: JSONObject,
) {
    when (code) {
        0 -> {
            val onSuccess = apiCall.onSuccess
            // Conversion happens only when onSuccess is set, so without it no parse error can be
            // thrown.
            if (onSuccess != null) {
                // 按期望的结果类型转换数据
                val data = when (T::class) {
                    String::class -> bodyString as T
                    // Wraps "data", or an empty array if absent; type and code both become 0.
                    JsonResponse::class ->
                        JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                            type = code
                            this.code = code
                            message = json.optString("message")
                        } as T

                    JSONObject::class -> json as T
                    else -> ApiExtension.API_EXT_GSON.fromJson<T>(
                        bodyString,
                        object :
                            TypeToken<T>() {}.type,
                    )
                        ?: throw ApiHandlerException(-1, "解析数据异常")
                }
                // Types other than String, JsonResponse and JSONObject are parsed by Gson; a null
                // result throws ApiHandlerException before this call.
                onSuccess.invoke(data)
            }
        }

        1 -> {
            apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString)
        }

        else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
    }
}
