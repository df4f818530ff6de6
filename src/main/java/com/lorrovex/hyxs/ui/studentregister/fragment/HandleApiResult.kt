/*
 * Routes a parsed API reply to one of the caller's callbacks by its numeric code. Code 0 builds a
 * typed result and passes it to onSuccess. Code 1 passes the message and the raw body to
 * onLoadEnd. Any other code passes the code and message to onFailed. A callback that is null is
 * skipped.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.FormDataDetails
import org.json.JSONArray
import org.json.JSONObject

private suspend inline fun handleApiResult(
    code: Int,
    apiCall: ApiCallHandler<ApiResponse<FormDataDetails>>,
    bodyString: String?,
    json: JSONObject
) {
    val defaultMessage = "数据异常"
    when (code) {
        0 -> {
            apiCall.onSuccess?.let {
                // The payload shape is chosen by matching ApiResponse::class against each listed
                // class. The else branch parses the whole body with the shared Gson instance and
                // throws ApiHandlerException(-1) when that gives null.
                val data = when (ApiResponse::class) {
                    JSONObject::class -> json
                    String::class -> bodyString as ApiResponse<FormDataDetails>
                    // A missing "data" array becomes an empty JSONArray.
                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                        this.type = code
                        this.code = code
                        this.message = json.optString("message")
                    }
                    else -> {
                        // 将整个响应体解析为 ApiResponse<T>
                        ApiExtension.API_EXT_GSON.fromJson<ApiResponse<FormDataDetails?>?>(bodyString, object : TypeToken<ApiResponse<FormDataDetails?>?>() {}.type)
                            ?: throw ApiHandlerException(-1, "解析数据异常")
                    }
                }
                it.invoke(data as ApiResponse<FormDataDetails>)
            }
        }

        1 -> {
            apiCall.onLoadEnd?.invoke(json.optString("message") ?: defaultMessage, bodyString)
        }

        else -> {

            apiCall.onFailed?.let {
                it.invoke(code, json.optString("message") ?: defaultMessage)
            }
        }
    }
}
