/*
 * Dispatches a reply by its business code, which ApiRequestCall has already read from the JSON.
 * Code 0 gives a typed ApiResponse to onParams, 1 gives the message and raw body to onSuccess, 12
 * logs the user out with no callback, and any other code goes to onError with that code. It runs
 * inside ApiRequestCall's try block, so anything thrown here reaches onError there.
 */
package com.lorrovex.app.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.CallHistoryPay
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 说明 按业务码解析响应并触发成功/错误回调，业务码 12 时退出登录。
 *
 */
class ResponseParser(
    private val code: Int,
    private val callbacks: RequestCallbacks<ApiResponse<CallHistoryPay>>,
    private val data: String?,
    private val json: JSONObject,
) {
    operator fun invoke() {
        when (code) {
            // For code 0 the Gson branch parses the raw string with a TypeToken so the generic
            // type is kept; a null result throws ApiException2(-1).
            0 -> callbacks.onParams?.let { callback ->
                callback.invoke(
                    when (ApiResponse::class) {
                        String::class -> data as ApiResponse<CallHistoryPay>
                        // Wraps the "data" array, or an empty array if it is missing, and copies
                        // the business code into both type and code.
                        JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                            type = this@ResponseParser.code
                            this.code = this@ResponseParser.code
                            message = json.optString("message")
                        } as ApiResponse<CallHistoryPay>
                        JSONObject::class -> json as ApiResponse<CallHistoryPay>
                        else -> ApiServices.gson.fromJson<ApiResponse<CallHistoryPay>>(data, object : TypeToken<ApiResponse<CallHistoryPay>>() {}.type)
                            ?: throw ApiException2(-1, "解析数据异常")
                    }
                )
            }

            // Because of data.orEmpty(), onSuccess gets an empty string when the body is null.
            1 -> callbacks.onSuccess?.let { callback ->
                callback.invoke(json.optString("message") ?: "数据异常", data.orEmpty())
            }

            // Code 12 calls AppHelper.logout(true) and nothing else, so neither onParams nor
            // onError fires for that reply.
            12 -> AppHelper.logout(true)
            else -> callbacks.onError?.let { callback -> callback.invoke(code, json.optString("message") ?: "数据异常") }
        }
    }
}
