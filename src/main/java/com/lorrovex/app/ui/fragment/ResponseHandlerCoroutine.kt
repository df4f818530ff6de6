/*
 * Routes a parsed response by its numeric code. 1 calls onSuccess, and 0 calls onParams with the
 * body converted to R. 12 forces a logout, and any other code goes to onError. It must be called
 * with the same body and JSONObject that the code was read from.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.CallHistoryDuration
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

internal inline fun <reified R : Any> responseHandlerCoroutine(code: Int, callbacks: RequestCallbacks<Any>, body: String, json: JSONObject) {
    when (code) {
        1 -> if (callbacks.onSuccess != null) callbacks.onSuccess!!(json.optString("message") ?: "数据异常", body)

        0 -> if (callbacks.onParams != null) callbacks.onParams!!(
            when (R::class) {
                String::class -> body as R
                // "data" must be an array; if it is missing or not an array, an empty JSONArray is
                // used.
                JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                    it.type = code
                    it.code = code
                    it.message = json.optString("message")
                } as R

                JSONObject::class -> json as R
                else -> {
                    // Every other R, whatever it is, gets the body parsed as
                    // ApiResponse<CallHistoryDuration>. A null result throws ApiException2.
                    ApiServices.gson.fromJson<ApiResponse<CallHistoryDuration>?>(body, CallHistoryDurationTypeToken().type) ?: throw ApiException2(-1, "解析数据异常")
                }
            }
        )


        // Code 12 calls no callback at all, so neither onSuccess nor onError sees this response.
        12 -> AppHelper.logout(true)

        else -> if (callbacks.onError != null) callbacks.onError!!(code, json.optString("message") ?: "数据异常")
    }
}
