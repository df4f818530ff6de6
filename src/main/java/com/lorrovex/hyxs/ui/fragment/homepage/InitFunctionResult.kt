/*
 * Routes a parsed API body to the handler's callbacks by its numeric code. Code 0 calls onSuccess
 * with the decoded response, code 1 calls onLoadEnd, and any other code calls onFailed, with the
 * JSON message where one is given.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.major.Function
import org.json.JSONArray
import org.json.JSONObject

class InitFunctionResult(
        private val code: Int,
        private val apiCall: ApiCallHandler<Any>,
        private val bodyString: String?,
        private val json: JSONObject
) {

    fun execute() {
        when (code) {
            0 -> {//成功
                apiCall.onSuccess?.invoke(

                        if (ApiResponse::class == String::class) {
                            bodyString as ApiResponse<DataList<Function>>
                        } else if (ApiResponse::class == JsonResponse::class) {
                            (JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                    .apply {
                                        type = this@InitFunctionResult.code
                                        this.code = this@InitFunctionResult.code
                                        message = json.optString("message")
                                    }) as ApiResponse<DataList<Function>>
                        } else if (ApiResponse::class == JSONObject::class) {
                            json as ApiResponse<DataList<Function>>
                        } else {
                            // Deserializes bodyString with the shared Gson into
                            // ApiResponse<DataList<Function>>; a null result throws
                            // ApiHandlerException with code -1 instead of reaching onSuccess.
                            ApiExtension.API_EXT_GSON.fromJson(bodyString, InitFunctionResponseType().type)
                                    ?: throw ApiHandlerException(-1, "解析数据异常")
                        }
                )
            }
            else -> {//其他
                when {
                    // Code 1 goes only to onLoadEnd with the message and the raw body, or an empty
                    // string if the body is null; any other non-zero code goes to onFailed. A
                    // missing matching callback means nothing is called, so code 1 without
                    // onLoadEnd never falls through to onFailed. optString yields an empty message
                    // when the key is absent.
                    code == 1 && apiCall.onLoadEnd != null ->
                        apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString.orEmpty())
                    code != 1 && apiCall.onFailed != null ->
                        apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }
}
