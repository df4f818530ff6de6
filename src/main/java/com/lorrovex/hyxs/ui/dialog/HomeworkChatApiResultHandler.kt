/*
 * Routes a parsed API reply to the matching ApiCallHandler callback by its code. Code 0 goes to
 * onSuccess with a parsed ApiResponse. Code 1 goes to onLoadEnd with the message and the raw body.
 * Any other code goes to onFailed with the code and the message. The callbacks are nullable, so a
 * missing callback means that outcome is simply dropped.
 */
package com.lorrovex.hyxs.ui.dialog

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.ApiHomeworkChat
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

class HomeworkChatApiResultHandler(
    private val code: Int,
    private val apiCall: ApiCallHandler,
    private val bodyString: String?,
    private val json: JSONObject
) {
    fun invokeSuspend() = when (code) {
        0 -> {
            // The response body is converted according to the expected result class
            val responseClass: KClass<*> = ApiResponse::class
            // When onSuccess is null, the safe call skips evaluating its argument, so no parsing
            // happens and no ApiHandlerException can be thrown.
            apiCall.onSuccess?.invoke(
                if (responseClass == String::class) {
                    bodyString as ApiResponse<ApiHomeworkChat>
                } else if (responseClass == JsonResponse::class) {
                    // In the fallback branch, Gson decodes the raw body through
                    // HomeworkChatResponseType so the generic ApiResponse<ApiHomeworkChat> type is
                    // kept. A null result throws ApiHandlerException with code -1.
                    JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                        this.type = this@HomeworkChatApiResultHandler.code
                        this.code = this@HomeworkChatApiResultHandler.code
                        this.message = json.optString("message")
                    } as ApiResponse<ApiHomeworkChat>
                } else if (responseClass == JSONObject::class) {
                    json as ApiResponse<ApiHomeworkChat>
                } else {
                    (ApiExtension.API_EXT_GSON.fromJson(
                        bodyString,
                        HomeworkChatResponseType().type
                    ) as ApiResponse<ApiHomeworkChat>?)
                        ?: throw ApiHandlerException(-1, "解析数据异常")
                }
            )
        }
        1 -> {
            apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString)
        }
        else -> {
            apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
