/*
 * Routes one API reply to the handler's load-end, success or failure callback by its code; on
 * success, the reified type T decides how the payload is shaped.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

// code 0: success, code 1: load end, anything else: failure
suspend inline fun <reified T: Any> ApiCallHandler<T>.apiResultDispatch(code: Int, json: JSONObject, data: String?) {
    val message = "数据异常"
    when(code) {
        1 -> {
            onLoadEnd?.invoke(json.optString("message") ?: message, data.orEmpty())
        }
        0 -> {
            // T picks the form: the raw data string, a JsonResponse over the "data" array (an
            // empty array when absent) with type and code both 0, the whole JSONObject, or a Gson
            // parse of data that throws ApiHandlerException when null.
            onSuccess?.invoke(when (T::class) {
                String::class -> data as T
                JsonResponse::class -> {
                    JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                        type = code
                        this.code = code
                        this.message = json.optString("message")
                    } as T
                }
                JSONObject::class -> (json) as T
                else -> (ApiExtension.API_EXT_GSON.fromJson<T>(data, object : TypeToken<T>(){}.type) ?: throw ApiHandlerException(-1, "解析数据异常"))
            })
        }
        else -> {
            onFailed?.invoke(code, json.optString("message") ?: message)
        }
    }
}
