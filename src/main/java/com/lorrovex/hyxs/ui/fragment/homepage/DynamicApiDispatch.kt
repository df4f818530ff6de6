/*
 * Turns a parsed reply of the dynamic list API into one callback on an ApiCallHandler. Code 0
 * delivers a response object, code 1 signals the end of the data, and any other code reports a
 * failure.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.DynamicData
import org.json.JSONArray
import org.json.JSONObject

class DynamicApiDispatch(
    private val code: Int,
    private val apiCall: ApiCallHandler<ApiResponse<DataList<DynamicData>>>,
    private val bodyString: String,
    private val json: JSONObject
) {
    @Suppress("UNCHECKED_CAST")
    fun run() {
        when (code) {
            0 -> {
                // The form of the success value is chosen by matching the ApiResponse class
                // against String, JsonResponse and JSONObject. Otherwise the body is parsed with
                // Gson into the full generic type, and a null result throws ApiHandlerException
                // with code -1.
                apiCall.onSuccess?.invoke(when (ApiResponse::class) {
                    String::class -> bodyString as ApiResponse<DataList<DynamicData>>
                    JsonResponse::class -> (JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                        type = this@DynamicApiDispatch.code
                        this.code = this@DynamicApiDispatch.code
                        message = json.optString("message")
                    } as ApiResponse<DataList<DynamicData>>)
                    JSONObject::class -> json as ApiResponse<DataList<DynamicData>>
                    else -> ApiExtension.API_EXT_GSON.fromJson(bodyString, DynamicApiResponseTypeToken().type)
                        ?: throw ApiHandlerException(-1, "解析数据异常")
                })
            }

            // Code 1 passes the server message and the raw body to onLoadEnd. Each callback is
            // nullable and is skipped when it is unset.
            1 -> apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString)

            else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
