/*
 * Routes a parsed API reply to one of the caller's RequestCallbacks according to its business
 * code. The caller passes both the raw body and its JSONObject, so each branch can use whichever
 * form it needs. Code 0 builds a typed result for onParams, and code 1 sends the message and raw
 * body to onSuccess. Code 12 forces a logout, and every other code goes to onError. If the
 * callback for a code is null, that code is skipped.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
internal inline fun responseDispatchCoroutine(
    code: Int,
    callbacks: RequestCallbacks<Any?>,
    body: String,
    bodyJsonObject: JSONObject
) {
    when (code) {
        0 -> {
            // On the Gson path, body is parsed with a TypeToken for the generic type, and a null
            // result throws ApiException2 instead of calling onParams.
            callbacks.onParams?.let { onSuccess ->
                val params = when {
                    (String::class == ApiResponse::class) -> body as ApiResponse<DataList<Function>>
                    (JsonResponse::class == ApiResponse::class) -> JsonResponse(
                        bodyJsonObject.optJSONArray("data") ?: JSONArray()
                    ).apply {
                        // Both type and code are set to the dispatch code, which is 0 on this
                        // path.
                        type = code
                        this.code = code
                        message = bodyJsonObject.optString("message")
                    } as ApiResponse<DataList<Function>>
                    (JSONObject::class == ApiResponse::class) -> bodyJsonObject as ApiResponse<DataList<Function>>
                    else -> ApiServices.gson.fromJson<ApiResponse<DataList<Function>>>(
                       body, object : TypeToken<ApiResponse<DataList<Function>>>() {}.type
                    ) ?: throw ApiException2(-1, "解析数据异常")
                }
                // 请求成功
                onSuccess.invoke(params)
            }
        }
        1 -> {
            callbacks.onSuccess?.let { onSuccess ->
                // 请求成功
                onSuccess.invoke(bodyJsonObject.optString("message") ?: "数据异常", body)
            }
        }
        // No callback runs here, so the caller gets no reply for this code.
        12 -> AppHelper.logout(true)
        else -> {
            callbacks.onError?.let { onError ->
                // 错误
                onError.invoke(
                    code, bodyJsonObject.optString("message") ?: "数据异常"
                )
            }
        }
    }

}
