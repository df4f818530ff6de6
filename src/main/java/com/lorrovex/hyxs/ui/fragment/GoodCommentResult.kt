/*
 * Dispatches a parsed API reply on its code: 0 passes the body to the success handler, 1 passes
 * the message and body to the load-end handler, and any other code goes to the failure handler
 * with the reply's message. A branch does nothing when its handler is unset.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

private suspend inline fun ClassDynamicFragment.goodCommentResult(
    code: Int,
    call: ApiCallHandler<String>,
    bodyString: String?,
    json: JSONObject
) {
    when (code) {
        0 -> {
            call.onSuccess?.also {
                // Converts the body according to the expected result type
                val resultType: KClass<*> = String::class
                val result: String = when (resultType) {
                    // A null body fails this cast, so a success reply needs a body.
                    String::class -> bodyString as String
                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                        type = code
                        this.code = code
                        message = json.optString("message")
                    } as String
                    JSONObject::class -> json as String
                    else -> ApiExtension.API_EXT_GSON.fromJson<String>(
                        bodyString,
                        object : TypeToken<String>() {}.type
                    ) ?: throw ApiHandlerException(-1, "解析数据异常")
                }
                it(result)
            }
        }
        1 -> {
            call.onLoadEnd?.also {
                val message = json.optString("message") ?: "数据异常"
                // A null body is passed on as an empty string.
                it(message, bodyString.orEmpty())
            }
        }
        else -> {
            call.onFailed?.also { it(code, json.optString("message") ?: "数据异常") }
        }
    }
}
