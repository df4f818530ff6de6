/*
 * Routes a successful response to callbacks by its business code and is run by ApiRequestRunner on
 * the main dispatcher. Code 0 hands data to onParams. Code 1 passes the message and the raw body
 * to onSuccess. Code 12 triggers AppHelper.logout(true). Any other code goes to onError with the
 * message.
 */
package com.lorrovex.hyxs.ui.study

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

class ParseResponseHandler(
    private val code: Int,
    private val callbacks: RequestCallbacks<Any?>,
    private val body: String,
    private val json: JSONObject
) {
    fun run() {
        when (code) {
            0 -> callbacks.onParams?.invoke(
                // The expected result type is fixed to String here
                when (String::class) {
                    String::class -> {
                        // onParams receives the raw body text, not the parsed JSONObject.
                        body
                    }
                    JsonResponse::class -> {
                        JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                            type = code
                            this.code = code
                            message = json.optString("message")
                        } as String
                    }
                    JSONObject::class -> json as String
                    else -> {
                        ApiServices.gson.fromJson<String>(
                            body,
                            object : TypeToken<String>() {}.type
                        )
                            ?: throw ApiException2(-1, "解析数据异常")
                    }
                }
            )
            // org.json's optString returns an empty string rather than null when "message" is
            // missing, so onSuccess then gets an empty message along with the body.
            1 -> callbacks.onSuccess?.invoke(
                json.optString(
                    "message"
                ) ?: "数据异常", body
            )
            // For example, {"code":"12"} logs out without calling onParams, onSuccess or onError.
            12 -> AppHelper.logout(true)
            else -> callbacks.onError?.invoke(
                code, json.optString(
                    "message"
                ) ?: "数据异常"
            )
        }
    }
}
