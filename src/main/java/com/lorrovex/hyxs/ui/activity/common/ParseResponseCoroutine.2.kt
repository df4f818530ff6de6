package com.lorrovex.hyxs.ui.activity.common

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * Dispatches a parsed response by its status code: 0 goes to onParams, 1 to onSuccess, 12 forces a
 * logout, and any other code goes to onError.
 */
class ParseResponseCoroutine(
    private val code: Int,
    private val callbacks: RequestCallbacks,
    private val data: String,
    private val json: JSONObject
) {
    operator fun invoke() {
        when(code) {
            // If no onParams callback is set, the response is dropped.
            0 -> {
                // 回调
                val onParams = callbacks.onParams ?: return
                // 按目标数据类型转换
                val dataClass: KClass<*> = String::class
                // dataClass is fixed to String, so the raw body text is what reaches onParams.
                val result: String = when (dataClass) {
                    String::class -> data
                    JsonResponse::class -> {
                        val response: BaseResponse = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                        response.type = code
                        response.code = code
                        response.message = json.optString("message")
                        response as String
                    }
                    JSONObject::class -> json as String
                    else -> ApiServices.gson.fromJson<String>(data, object : TypeToken<String>() {}.type)
                        ?: throw ApiException2(-1, "解析数据异常")
                }
                onParams(result)
            }

            // onSuccess receives the server message together with the full raw body.
            1 -> {
                // 回调
                callbacks.onSuccess?.invoke(
                    json.optString("message") ?: "数据异常",
                    data
                )
            }

            // Code 12 calls only the logout. No onSuccess or onError callback runs for it.
            12 -> {
                // 重新登录
                AppHelper.logout(true)
            }

            else -> {
                // 回调Error
                callbacks.onError?.invoke(
                    code,
                    json.optString("message") ?: "数据异常"
                )
            }
        }
    }
}
