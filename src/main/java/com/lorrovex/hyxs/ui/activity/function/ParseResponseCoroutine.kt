/*
 * Sends a parsed server reply to one of the callbacks in RequestCallbacks, chosen by its result
 * code. Code 0 delivers data, 1 reports success with the message and raw body, 12 logs the user
 * out, and any other code goes to the error callback with that code. A callback that is not set is
 * skipped, so the reply is dropped silently.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

// Routes a server result to the matching callback by its result code
private suspend fun parseResponse(rst: Int, callbacks: RequestCallbacks, body: String, result: JSONObject) {
    val errorMessage = "数据异常"
    when (rst) {
        0 -> {
            val params = callbacks.getOnParams()
            if (params != null) {
                val data: Any?
                val typeSign = String::class
                // The data is shaped by the type: the raw body, a JsonResponse built from the data
                // array, the whole JSON object, or a Gson parse that throws ApiException2 with -1
                // when it yields null.
                data = when (typeSign) {
                    String::class -> body
                    JsonResponse::class -> {
                        val jsonResponse = JsonResponse(result.optJSONArray("data") ?: JSONArray()) as BaseResponse
                        jsonResponse.setType(rst)
                        jsonResponse.setCode(rst)
                        jsonResponse.setMessage(result.optString("message"))
                        jsonResponse
                    }
                    JSONObject::class -> result
                    else -> ApiServices.getGson().fromJson<Any>(body, StringTypeToken().type) ?: throw ApiException2(-1, "解析数据异常")
                }
                params(data)
            }
        }
        1 -> {
            val success = callbacks.getOnSuccess()
            if (success != null) {
                success(result.optString("message") ?: errorMessage, body)
            }
        }
        12 -> AppHelper.logout(true)
        else -> {
            val error = callbacks.getOnError()
            if (error != null) {
                val msg = result.optString("message") ?: errorMessage
                error(rst, msg)
            }
        }
    }
}
