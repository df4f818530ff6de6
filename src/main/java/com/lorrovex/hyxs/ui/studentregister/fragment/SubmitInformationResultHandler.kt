/*
 * Dispatches a submit response to the optional ApiCallHandler callbacks by its code: 0 builds the
 * success value, 1 reports load end, and any other code reports failure.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.FormDataList

import kotlin.reflect.KClass

import org.json.JSONArray
import org.json.JSONObject

/**
 * 处理信息提交接口返回结果。
 */
internal fun StudentRegisterQueryFragment.handleSubmitInformationResult(
    code: Int,
    apiCall: ApiCallHandler<ApiResponse<FormDataList>>,
    bodyString: String?,
    json: JSONObject
) {
    when (code) {
        0 -> apiCall.onSuccess?.invoke(
            // 根据目标响应类型选择解析方式
            when (ApiResponse::class as KClass<*>) {
                String::class -> bodyString as ApiResponse<FormDataList>
                // A missing data array becomes an empty JSONArray, and both type and code take the
                // response code.
                JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                    this.type = code
                    this.code = code
                    this.message = json.optString("message")
                } as ApiResponse<FormDataList>
                JSONObject::class -> json as ApiResponse<FormDataList>
                else -> {
                    // The anonymous TypeToken keeps the generic type for Gson; a null parse result
                    // throws ApiHandlerException(-1).
                    ApiExtension.API_EXT_GSON.fromJson<ApiResponse<FormDataList>?>(
                        bodyString,
                        object : TypeToken<ApiResponse<FormDataList>>() {}.type
                    ) ?: throw ApiHandlerException(-1, "解析数据异常")
                }
            }
        )

        // Sends the server message plus the raw body, with a null body passed as an empty string.
        1 -> apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString.orEmpty())

        else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
    }
}
