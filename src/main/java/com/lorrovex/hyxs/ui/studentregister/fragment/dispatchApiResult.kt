/*
 * Routes a reply by its business code. Code 0 converts the body to T and calls onSuccess, code 1
 * hands the message and raw text to onLoadEnd, and any other code goes to onFailed with the
 * message. A callback that is null is skipped.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * 根据业务码分发结果：0 成功，1 提示信息，其余为失败
 */
internal inline fun <reified T : Any> dispatchApiResult(
    code: Int,
    apiCall: ApiCallHandler<T>,
    responseText: String,
    jsonObj: JSONObject
) {
    when (code) {
        0 -> {
            // The reified T picks the result: the JSONObject itself, the raw text, a JsonResponse
            // wrapping the data array, or a Gson parse that throws when it gives null.
            val parsed: Any = when (T::class) {
                JSONObject::class -> jsonObj
                String::class -> responseText
                JsonResponse::class -> JsonResponse(
                    jsonObj.optJSONArray("data") ?: JSONArray()
                ).also { r ->
                    r.type = 0
                    r.code = 0
                    r.message = jsonObj.optString("message")
                }
                else -> ApiExtension.API_EXT_GSON.fromJson<T>(
                    responseText,
                    StudentRegisterTypeToken().getType()
                ) ?: throw ApiHandlerException(-1, "解析数据异常")
            }
            apiCall.onSuccess?.invoke(parsed as T)
        }
        1 -> apiCall.onLoadEnd?.invoke(jsonObj.optString("message") ?: "数据异常", responseText)
        else -> apiCall.onFailed?.invoke(code, jsonObj.optString("message") ?: "数据异常")
    }
}
