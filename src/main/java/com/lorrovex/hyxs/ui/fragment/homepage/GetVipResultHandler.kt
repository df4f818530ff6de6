/*
 * Routes a reply by its numeric code to the matching callback on an ApiCallHandler, using the raw
 * body text and its parsed JSONObject.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi
import org.json.JSONObject

class GetVipResultHandler(
    private val code: Int,
    private val apiCall: ApiCallHandler<Any?>,
    private val bodyString: String,
    private val json: JSONObject,
) {
    operator fun invoke() {
        when (code) {
            // Code 0 parses the whole body into an ApiResponse of UniversityOrderPackageApi; a
            // null parse result throws ApiHandlerException with code -1.
            0 -> {
                // When onSuccess is unset, the body is never parsed.
                apiCall.onSuccess?.let { onSuccess ->
                    // 反序列化数据
                    val data: ApiResponse<UniversityOrderPackageApi?> =
                        ApiExtension.API_EXT_GSON.fromJson<ApiResponse<UniversityOrderPackageApi?>>(
                            bodyString,
                            GetVipResultType().type,
                        ) ?: throw ApiHandlerException(-1, "解析数据异常")

                    onSuccess.invoke(data)
                }
            }

            // Code 1 goes to onLoadEnd with the message and the raw body, not to onFailed.
            1 -> {
                apiCall.onLoadEnd?.invoke(
                    json.optString("message") ?: "数据异常",
                    bodyString,
                )
            }

            else -> {
                // Any other code, for example 401, goes to onFailed with that code and the message
                // field.
                apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
            }
        }
    }
}
