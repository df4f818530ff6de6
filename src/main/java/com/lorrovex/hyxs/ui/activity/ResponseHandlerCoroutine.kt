/*
 * Dispatches a parsed API reply by its numeric code. Code 1 calls onSuccess with the message and
 * the raw body, 12 logs the user out, 0 passes a converted result to the onParams callback, and
 * any other code calls onError with the code and the message. For code 0, Gson turns the raw body
 * into ApiResponse<VideoPhoneLastNotice> before that callback runs.
 */
package com.lorrovex.hyxs.ui.activity

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.VideoPhoneLastNotice
import com.lorrovex.hyxs.helper.AppHelper
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

suspend fun responseHandlerCoroutine(
    code: Int,
    cb: RequestCallbacks<Any?>,
    source: String,
    json: JSONObject
) {
    // Every branch except 0 returns after handling, so only code 0 reaches the conversion below; a
    // null onParams also ends the function here.
    val onResult = when (code) {
        1 -> {
            cb.onSuccess?.invoke(
                json.optString("message") ?: "数据异常",
                source
            )
            return
        }

        12 -> {
            // Code 12 calls no callback, so logout(true) is its only effect.
            AppHelper.logout(true)
            return
        }

        0 -> cb.onParams
        else -> {
            cb.onError?.invoke(
                code,
                json.optString("message") ?: "数据异常"
            )
            return
        }
    } ?: return

    // Converts the response according to the expected result type
    val resultType: KClass<*> = ApiResponse::class
    // With resultType fixed to ApiResponse::class, the else branch applies. Gson parses the body
    // with the generic type from VideoPhoneLastNoticeToken, and a null result throws
    // ApiException2(-1, ...) into the caller's catch.
    val data: ApiResponse<VideoPhoneLastNotice> = when (resultType) {
        String::class -> source as ApiResponse<VideoPhoneLastNotice>

        JsonResponse::class -> JsonResponse(
            data = json.optJSONArray("data") ?: JSONArray()
        ).also {
            it.type = code
            it.code = code
            it.message = json.optString("message")
        } as ApiResponse<VideoPhoneLastNotice>

        JSONObject::class -> json as ApiResponse<VideoPhoneLastNotice>

        else -> ApiServices.gson.fromJson(
            source,
            VideoPhoneLastNoticeToken().type
        ) ?: throw ApiException2(-1, "解析数据异常")
    }

    (onResult as Function1<Any, Unit>).invoke(data)
}
