/*
 * Routes a network response by its result code: 0 gives onParams a converted ApiResponse, 1 gives
 * onSuccess the message and raw body, 12 logs out, and any other code goes to onError.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 按结果码分发网络响应
 */

suspend fun ResponseHandlerCoroutine(calling: Int, callbacks: RequestCallbacks<Any?>, responseBody: String?, jsonResponse: JSONObject) {
    // A callback that is null is skipped, and an unmatched code is passed to onError as its own
    // error code.
    when (calling) {
        // 按目标类型转换响应
        0-> callbacks.onParams?.invoke(when(ApiResponse::class) {
            String::class->responseBody as ApiResponse<DataList<DynamicData>>
            JsonResponse::class->(JsonResponse(jsonResponse.optJSONArray("data") ?: JSONArray())).apply {
                type = calling
                code = calling
                message = jsonResponse.optString("message")
            } as ApiResponse<DataList<DynamicData>>
            JSONObject::class->jsonResponse as ApiResponse<DataList<DynamicData>>
            else-> ApiServices.gson.fromJson<ApiResponse<DataList<DynamicData>>>(responseBody, ApiResponseTypeToken().type) ?: throw ApiException2(-1, "解析数据异常")
        })
        // A null body is passed as an empty string.
        1-> callbacks.onSuccess?.invoke(jsonResponse.optString("message") ?: "数据异常", responseBody.orEmpty())
        // Code 12 calls AppHelper.logout(true) and invokes no callback.
        12-> AppHelper.logout(true)
        else-> callbacks.onError?.invoke(calling, jsonResponse.optString("message") ?: "数据异常")
    }
}
