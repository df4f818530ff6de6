package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * Routes a parsed response by its code: 1 is success, 12 logs out, 0 delivers data, anything else
 * goes to onError.
 */
internal class ResponseDispatcher(
    private val code: Int,
    private val callbacks: RequestCallbacks,
    private val body: String,
    private val json: JSONObject
) {
    fun run() {
        when (code) {
            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
            12 -> AppHelper.logout(true)
            0 -> callbacks.onParams?.let { callback ->
                // The expected data type of this request is String
                val type: KClass<*> = String::class
                when (type) {
                    String::class -> callback.invoke(body as Any)
                    JSONObject::class -> callback.invoke(json as String)
                    JsonResponse::class -> {
                        callback.invoke(JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                            this.type = this@ResponseDispatcher.code
                            this.code = this@ResponseDispatcher.code
                            message = json.optString("message")
                        } as String)
                    }
                    else -> {
                        // The Gson fallback parses the body with a String type token.
                        callback.invoke(ApiServices.gson.fromJson<Any>(body, StringTypeToken().type)
                            ?: throw ApiException(-1, "解析数据异常"))
                    }
                }
            }
            else -> callbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
