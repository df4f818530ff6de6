/*
 * Routes the parsed status to a hook: 1 calls onSuccess with the message and raw JSON, 0 converts
 * the body to T for onParams, 12 logs out, and any other status goes to onError.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 请求结果调度器
 * */
inline fun <reified T> resultDispatcher(
    type: Int,
    requestCallbacks: RequestCallbacks,
    json: String,
    jsonBody: JSONObject
) = when (type) {
    1 -> requestCallbacks.onSuccess?.invoke(
        jsonBody.optString("message") ?: "数据异常",
        json
    )
    0 -> requestCallbacks.onParams?.invoke(
        when (T::class) {
            String::class -> json
            JsonResponse::class -> JsonResponse(jsonBody.optJSONArray("data") ?: JSONArray()).also {
                //对响应结果赋值
                it.type = type
                it.code = type
                it.message = jsonBody.optString("message")
            }
            JSONObject::class -> jsonBody
            else -> ApiServices.gson.fromJson<T?>(
                json,
                object : TypeToken<T>() {}.type
            ) ?: throw ApiException2(-1, "解析数据异常")
        } as T
    )
    else -> if (type == 12) {
        AppHelper.logout(true)
    } else {
        requestCallbacks.onError?.invoke(
            type, jsonBody.optString("message") ?: "数据异常"
        )
    }
}
