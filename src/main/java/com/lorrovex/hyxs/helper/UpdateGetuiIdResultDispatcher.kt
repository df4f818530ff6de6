/*
 * Routes one API reply to a nullable callback on an ApiCallHandler, based on its numeric code. The
 * constructor takes the code, the raw body string and its JSONObject, and run() makes the
 * dispatch. A callback that is not set is skipped through the safe call, so that outcome reaches
 * no handler.
 */
package com.lorrovex.hyxs.helper

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse

import org.json.JSONArray
import org.json.JSONObject

internal class UpdateGetuiIdResultDispatcher(
    private val code: Int,
    private val apiCall: ApiCallHandler<Any>,
    private val bodyString: String,
    private val json: JSONObject
) {
    // code 0 is success, 1 ends loading with a message, anything else is a failure
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun run() {
        when (code) {
            0 -> apiCall.onSuccess?.invoke(
                when (String::class) {
                    String::class -> bodyString
                    // Wraps the "data" array, or an empty array when it is missing, and copies
                    // code into both type and code.
                    JsonResponse::class -> JsonResponse(
                        json.optJSONArray("data") ?: JSONArray()
                    ).also {
                        it.type = code
                        it.code = code
                        it.message = json.optString("message")
                    }
                    JSONObject::class -> json
                    else -> ApiExtension.API_EXT_GSON.fromJson(
                        bodyString,
                        object : TypeToken<String>() {}.type
                    ) ?: throw ApiHandlerException(
                        -1,
                        "解析数据异常"
                    )
                }
            )
            // onLoadEnd gets the reply's message and the full raw body.
            1 -> apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString)
            else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
