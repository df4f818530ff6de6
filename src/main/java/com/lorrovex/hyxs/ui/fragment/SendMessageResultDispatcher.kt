/*
 * Routes a parsed API reply to one of the optional ApiCallHandler callbacks according to its code.
 * On success the value handed over is chosen by a type match, while load end and failure receive
 * the reply's message text.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

class SendMessageResultDispatcher(
    private val code: Int,
    private val apiCall: ApiCallHandler<Any?>,
    private val bodyString: String,
    private val json: JSONObject
) {
    // code 0 = success, 1 = load end, anything else = failure
    fun run() {
        // A null callback simply skips delivery, since each is called through ?.invoke.
        when (code) {
            0 -> apiCall.onSuccess?.invoke(
                // the expected result type is String, so the raw body is passed through
                when (String::class) {
                    String::class -> bodyString
                    // Wraps the data array, or an empty one when absent, setting type and code
                    // from code.
                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                        it.type = code
                        it.code = code
                        it.message = json.optString("message")
                    }
                    JSONObject::class -> json
                    else -> ApiExtension.API_EXT_GSON.fromJson(bodyString, SendMessageStringType().type) ?: throw ApiHandlerException(-1, "解析数据异常")
                }
            )
            // onLoadEnd receives the message followed by the unparsed body.
            1 -> apiCall.onLoadEnd?.invoke(
                json.optString("message") ?: "数据异常",
                bodyString
            )
            else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
