/*
 * Routes a parsed API reply to one callback on an ApiCallHandler, chosen by its business code.
 * Code 0 builds a typed response and passes it to onSuccess. Code 1 hands the message and raw body
 * to onLoadEnd. Any other code goes to onFailed with the message. Both the raw body string and the
 * parsed JSONObject are kept, so each branch can use the form it needs.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.StudentPunishmentSupplement
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

// 分发数据
class ApiResponseDispatcher(private val code: Int, private val apiCall: ApiCallHandler<Any?>,
                                    private val bodyString: String?, private val json: JSONObject) {

    fun dispatch() {
        // Codes are matched exactly, so negative or unknown codes all fall to the failure branch
        // with the code passed through unchanged.
        when (code) {
            0 -> {
                // 请求成功
                apiCall.onSuccess?.let { onSuccess ->
                    // 按响应类型转换数据
                    val response: ApiResponse<DataList<StudentPunishmentSupplement>> = if (ApiResponse::class == String::class) {
                        bodyString as ApiResponse<DataList<StudentPunishmentSupplement>>
                    } else if (ApiResponse::class == JsonResponse::class) {
                        // A reply without a "data" array still yields a JsonResponse, wrapping an
                        // empty array.
                        val data = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                        // Both type and code take the dispatch code, which is 0 in this branch.
                        data.type = code
                        data.code = code
                        data.message = json.optString("message")
                        data as ApiResponse<DataList<StudentPunishmentSupplement>>
                    } else if (ApiResponse::class == JSONObject::class) {
                        json as ApiResponse<DataList<StudentPunishmentSupplement>>
                    } else {
                        // 其他类型使用gson解析
                        val type: Type? = AppealSupplementListTypeToken().type
                        // A null parse result becomes ApiHandlerException(-1) thrown out of
                        // dispatch, so onSuccess is not called.
                        ApiExtension.API_EXT_GSON.fromJson(bodyString, type) ?:
                                // 解析失败时抛出异常
                        throw ApiHandlerException(-1, "解析数据异常")
                    }
                    onSuccess.invoke(response)
                }
            }

            1 -> {
                // 交由 onLoadEnd 处理
                apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString.orEmpty())
            }

            else -> { apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常") }
        }
    }

}
