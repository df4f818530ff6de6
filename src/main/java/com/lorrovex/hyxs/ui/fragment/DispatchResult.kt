/*
 * Routes an API reply to the request's callbacks by its code. Code 0 converts the reply into a
 * typed list response for onSuccess, code 1 tells onLoadEnd that no more data exists, and any
 * other code reaches onFailed with the reply's message. Each callback is optional and is skipped
 * when unset.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.DynamicData
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * 按code分发回调
 */
internal fun dispatchResult(
    code: Int, request: ApiCallHandler<ApiResponse<DataList<DynamicData>>>,
    body: String?, json: JSONObject
) {
    when (code) {
        // 成功：按目标类型转换数据
        0 -> {
            // responseClass picks the conversion below; with ApiResponse::class it matches none of
            // the first three branches, so Gson parses body, and a null parse result throws
            // ApiHandlerException with code -1.
            val responseClass: KClass<*> = ApiResponse::class
            request.onSuccess?.invoke(
                when (responseClass) {
                    String::class -> body as ApiResponse<DataList<DynamicData>>
                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray())
                        .apply { type = code; this.code = code; message = json.optString("message") }
                            as ApiResponse<DataList<DynamicData>>
                    JSONObject::class -> json as ApiResponse<DataList<DynamicData>>
                    else -> ApiExtension.API_EXT_GSON.fromJson<ApiResponse<DataList<DynamicData>>>(body,
                        object : TypeToken<ApiResponse<DataList<DynamicData>>>() {}.type)
                        ?: throw ApiHandlerException(-1, "解析数据异常")
                }
            )
        }
        // 没有更多数据
        1 -> {
            // The message is passed first and the raw body second; a null body becomes an empty
            // string.
            request.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", body.orEmpty())
        }
        else -> {
            // 其它异常统统提示用户
            request.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
