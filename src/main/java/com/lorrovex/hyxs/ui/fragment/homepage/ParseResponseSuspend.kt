/*
 * Routes a parsed API reply to the matching RequestCallbacks entry by status code. Code 1 hands
 * the message and raw data to onSuccess, 0 converts the data to the reified type T for onParams,
 * 12 logs the user out, and any other code goes to onError with the server message. Because the
 * function is inline with a reified T, the conversion branch is picked from the type each caller
 * requests.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

internal inline fun <reified T : Any> parseResponseSuspend(
    code: Int,
    callbacks: RequestCallbacks<T>,
    data: String,
    json: JSONObject
) {
    when (code) {
        1 -> {
            callbacks.onSuccess?.invoke(
                json.optString("message") ?: "数据异常",
                data
            )
        }
        0 -> {
            // With no onParams set, the payload is never converted, so conversion errors cannot
            // arise.
            callbacks.onParams?.let { onParams ->
                // Converts the payload to the type the callback expects
                val result: T = when (T::class) {
                    String::class -> data as T
                    JsonResponse::class -> {
                        val response: BaseResponse = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                        // Both type and code become 0 here, the only value code can hold in this
                        // branch.
                        response.type = code
                        response.code = code
                        response.message = json.optString("message")
                        response as T
                    }
                    JSONObject::class -> json as T
                    else -> ApiServices.gson.fromJson<T>(data, object : TypeToken<T>() {}.type)
                        ?: throw ApiException2(-1, "解析数据异常")
                }
                onParams.invoke(result)
            }
        }
        12 -> {
            AppHelper.logout(true)
        }
        else -> {
            callbacks.onError?.invoke(
                code,
                json.optString("message") ?: "数据异常"
            )
        }
    }
}
