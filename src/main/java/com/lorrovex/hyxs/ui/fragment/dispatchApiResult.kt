/*
 * Routes a parsed API reply by its code to the handler's success, load-end or failure callback. On
 * success, the payload is converted to the reified type T, and a Gson parse that yields null
 * throws ApiHandlerException.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

private inline fun <reified T> dispatchApiResult(
    code: Int,
    apiCall: ApiCallHandler<T>,
    bodyString: String?,
    json: JSONObject,
): Unit? = when (code) {
    0 -> apiCall.onSuccess?.invoke(
        when (T::class) {
            String::class -> bodyString as T
            // A missing "data" array becomes an empty JSONArray, and type and code are both set to
            // code, which is always 0 in this branch.
            JsonResponse::class -> JsonResponse((json.optJSONArray("data") ?: JSONArray())).apply {
                type = code
                this.code = code
                message = json.optString("message")
            } as T

            JSONObject::class -> json as T
            else -> ApiExtension.API_EXT_GSON.fromJson(
                bodyString, object : TypeToken<T>() {}.type
            ) ?: throw ApiHandlerException(-1, ("解析数据异常"))
        }
    )
    // For code 1, onLoadEnd receives the message and the raw body, with a null body passed as an
    // empty string.
    1 -> {
        apiCall.onLoadEnd?.invoke(
            json.optString("message") ?: "数据异常",
            bodyString.orEmpty()
        )
    }
    else -> {
        apiCall.onFailed?.invoke(
            code, json.optString("message") ?: "数据异常"
        )
    }
}
