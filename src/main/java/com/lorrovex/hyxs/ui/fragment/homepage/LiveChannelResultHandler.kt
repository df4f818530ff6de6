/*
 * Routes a live channel API result to the matching callback of an ApiCallHandler by its business
 * code. Code 0 delivers a response object to onSuccess, 1 passes the server message and raw body
 * to onLoadEnd, and any other code passes the code and message to onFailed. Each callback is
 * optional and is skipped when null.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.LiveChannel
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

class LiveChannelResultHandler(
    private val code: Int,
    private val apiCall: ApiCallHandler<ApiResponse<LiveChannel>>,
    private val bodyString: String?,
    private val json: JSONObject,
) {
    operator fun invoke() {
        val responseClass: KClass<*> = ApiResponse::class
        when (code) {
            // When onSuccess is null the safe call skips evaluating its argument, so no parsing
            // happens and no parse exception is thrown.
            0 -> apiCall.onSuccess?.invoke(
                if (responseClass == String::class) {
                    bodyString as ApiResponse<LiveChannel>
                } else if (responseClass == JsonResponse::class) {
                    // A missing data array becomes an empty one rather than null.
                    val dataArray = json.optJSONArray("data") ?: JSONArray()
                    JsonResponse(dataArray).apply {
                        this.type = this@LiveChannelResultHandler.code
                        this.code = this@LiveChannelResultHandler.code
                        this.message = json.optString("message")
                    } as ApiResponse<LiveChannel>
                } else if (responseClass == JSONObject::class) {
                    json as ApiResponse<LiveChannel>
                } else {
                    // Gson parses the raw body with the full generic type; a null result, as for a
                    // null body, becomes an ApiHandlerException with code -1.
                    ApiExtension.API_EXT_GSON.fromJson<ApiResponse<LiveChannel>>(
                        bodyString,
                        LiveChannelResponseType().type
                    ) ?: throw ApiHandlerException(-1, "解析数据异常")
                }
            )
            1 -> apiCall.onLoadEnd?.invoke(
                json.optString("message") ?: "数据异常"
                , bodyString.orEmpty()
            )
            else -> apiCall.onFailed?.invoke(
                code,
                json.optString("message") ?: "数据异常"
            )
        }
    }
}
