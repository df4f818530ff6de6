/*
 * Routes a parsed API response to one of the nullable callbacks on ApiCallHandler by its business
 * code. Code 0 sends the raw body text to onSuccess, code 1 sends the message and body to
 * onLoadEnd, and any other code goes to onFailed with that code. A callback left null is skipped.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse

import org.json.JSONArray
import org.json.JSONObject

import kotlin.reflect.KClass

class ApiBodyDispatcher(
    private val code: Int,
    private val apiCall: ApiCallHandler,
    private val bodyString: String,
    private val json: JSONObject,
) {
    fun invoke() {
        when (code) {
            //网络正常，数据正常
            0 -> apiCall.onSuccess?.invoke(handleDataJson<String>(bodyString, json))

            //有数据，但是不是正常结果，需要通知页面做响应处理
            1 -> apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString)

            //网络提示，数据异常
            else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }

    // Converts the response body into the requested result type
    private inline fun <reified T> handleDataJson(bodyString: String, json: JSONObject): T {
        val kClass: KClass<*> = T::class
        // Branches on the reified type: a missing data array becomes an empty JsonResponse, and
        // any other type is parsed by Gson, which throws ApiHandlerException with code -1 on a
        // null result.
        return when (kClass) {
            String::class -> bodyString as T
            JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                it.type = code
                it.code = code
                it.message = json.optString("message")
            } as T
            JSONObject::class -> json as T
            else -> ApiExtension.API_EXT_GSON.fromJson<T>(bodyString, object : TypeToken<T>() {}.type)
                ?: throw ApiHandlerException(-1, "解析数据异常")
        }
    }
}
