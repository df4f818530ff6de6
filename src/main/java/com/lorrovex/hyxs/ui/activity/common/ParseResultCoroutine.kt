/*
 * Routes a parsed server response by its numeric code. Code 0 hands a result to the onParams
 * callback. Code 1 passes the message and the raw data to onSuccess. Code 12 logs the user out
 * through AppHelper. Any other code reaches onError with that code and the message.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

class ParseResultCoroutine(
    private val code: Int,
    private val callbacks: RequestCallbacks<Any?>,
    private val data: String,
    private val json: JSONObject
) {
    fun execute() {
        when (code) {
            0 -> {
                // For code 0, nothing is called when onParams is unset.
                callbacks.onParams?.let {
                    val result: String = when (String::class) {
                        String::class -> data
                        JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                            type = this@ParseResultCoroutine.code
                            this.code = this@ParseResultCoroutine.code
                            message = json.optString("message")
                        } as String
                        JSONObject::class -> json as String
                        else -> ApiServices.gson.fromJson<String>(data, StringTypeToken().type) ?: throw ApiException2(-1, "解析数据异常")
                    }
                    it(result)
                }
            }
            // onSuccess gets the message first and the raw data string second.
            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data)
            // Code 12 invokes none of the request callbacks.
            12 -> AppHelper.logout(true)
            else -> callbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
