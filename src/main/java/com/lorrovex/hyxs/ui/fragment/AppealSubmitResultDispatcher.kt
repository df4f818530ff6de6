/*
 * Routes a decoded API reply by its code: 0 calls onSuccess with the result of parseSuccessData, 1
 * calls onLoadEnd with the message and the raw body text, and any other code calls onFailed with
 * that code and message. Each callback is optional and is skipped when null.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

class AppealSubmitResultDispatcher(
    private val code: Int,
    private val apiCall: ApiCallHandler<Any?>,
    private val bodyString: String?,
    private val json: JSONObject
) {
    fun dispatch() {
        when (code) {
            0 -> {
                // 成功
                apiCall.onSuccess?.invoke(
                    parseSuccessData(json)
                )
            }
            1 -> {
                apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString.orEmpty())
            }
            else -> {
                // 失败
                apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
            }
        }
    }

    private fun parseSuccessData(json: JSONObject): Any? {
        val responseClass: KClass<*> = ApiResponse::class
        // Because responseClass is set to ApiResponse::class, the else branch is the one that
        // runs, so the body is parsed with Gson.
        return when (responseClass) {
            String::class -> bodyString ?: throw NullPointerException("null cannot be cast to non-null type com.lorrovex.hyxs.api.ApiResponse<com.lorrovex.hyxs.databean.StudentPunishmentAppeal>")
            // Both type and code take the reply code, and a missing data array becomes an empty
            // one.
            JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                type = this@AppealSubmitResultDispatcher.code
                this.code = this@AppealSubmitResultDispatcher.code
                message = json.optString("message")
            }
            JSONObject::class -> json
            else -> {
                val token = AppealSubmitResponseType()
                // A null Gson result, as for a null body, becomes an ApiHandlerException with code
                // -1.
                ApiExtension.API_EXT_GSON.fromJson(bodyString, token.type) ?: run {
                    throw ApiHandlerException(-1, "解析数据异常")
                }
            }
        }
    }
}
