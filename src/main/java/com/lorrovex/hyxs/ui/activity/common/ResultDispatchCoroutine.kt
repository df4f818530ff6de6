/*
 * Routes a parsed response by its numeric code, running on the main dispatcher that apiCall
 * switches to. Code 0 delivers a converted result to onParams, 12 calls AppHelper.logout(true),
 * and 1 passes the message and raw body to onSuccess. Any other code goes to onError with that
 * code and the message.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.api.ApiClient
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

internal suspend fun ResultDispatchCoroutine(
    errorCode: Int,
    callback: RequestCallbacks,
    responseBody: String,
    content: JSONObject
) {
    // For example, {"code":"7","message":"m"} reaches the else branch and calls onError(7, "m"). A
    // branch whose handler is unset does nothing.
    when (errorCode) {
        0 -> callback.onParams?.let { handler ->
            // Converts the body into the handler's result type
            val resultClass: KClass<*> = String::class
            // resultClass is fixed to String here, so onParams receives the raw body text
            // unchanged.
            val result: String = when (resultClass) {
                String::class -> responseBody
                JsonResponse::class -> {
                    val response: BaseResponse = JsonResponse(content.optJSONArray("data") ?: JSONArray())
                    response.type = errorCode
                    response.code = errorCode
                    response.message = content.optString("message")
                    response as String
                }
                JSONObject::class -> content as String
                else -> ApiClient.gson.fromJson<String>(responseBody, StringTypeToken().type)
                    ?: throw ApiException2(-1, "解析数据异常")
            }
            InvokeCallbackCoroutine {
                handler(result)
            }
        }

        12 -> AppHelper.logout(true)

        1 -> callback.onSuccess?.let { handler ->
            InvokeCallbackCoroutine {
                handler(content.optString("message") ?: "数据异常", responseBody)
            }
        }

        else -> callback.onError?.let { handler ->
            InvokeCallbackCoroutine { handler(errorCode, content.optString("message") ?: "数据异常") }
        }
    }
}
