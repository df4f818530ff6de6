/*
 * Routes a parsed list response to the handler's callbacks by status code: 0 builds a success
 * value for onSuccess, 1 passes the message and raw body to onLoadEnd, and any other code goes to
 * onFailed with that code. The success value comes from the raw body string, the parsed JSON
 * object or a Gson parse of the body, depending on which class branch matches. A callback the
 * handler leaves null is skipped.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.LiveListData
import org.json.JSONArray
import org.json.JSONObject

class StudyFragmentGetLiveListApiRequest2(
    private val code: Int,
    private val apiCall: ApiCallHandler<Any?>,
    private val bodyString: String?,
    private val json: JSONObject
) {
    operator fun invoke() {
        // The local code shadows the field, so every branch reads this one snapshot; inside the
        // success branch it is always 0.
        when (val code: Int = this.code) {
            0 -> {
                apiCall.onSuccess
                    ?.let {    // 加载成功
                        it(
                        when (ApiResponse::class) {
                            String::class ->        // 期望返回类型--原生字符串
                            bodyString as ApiResponse<LiveListData>

                            JsonResponse::class -> {    // 期望返回类型--JsonResponse
                                // A missing or non-array data field becomes an empty array, so the
                                // wrapper never holds null; type and code are both set to 0 here.
                                JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                                    this.type = code
                                    this.code = code
                                    this.message = json.optString("message")
                                } as ApiResponse<LiveListData>
                            }

                            JSONObject::class ->        // 期望返回类型--JSONObject
                            json as ApiResponse<LiveListData>

                            else -> {               // 期望返回类型--POJO
                                // Gson returns null for a null or empty body, and that case
                                // becomes an ApiHandlerException with code -1 instead of passing
                                // null to onSuccess.
                                ApiExtension.API_EXT_GSON.fromJson<ApiResponse<LiveListData>>(
                                    bodyString, object : TypeToken<ApiResponse<LiveListData>>() {}.type
                                )
                                    ?: throw ApiHandlerException(-1, "解析数据异常")
                            }
                        }
                    )
                    }
            }

            1 -> {
                apiCall.onLoadEnd
                    ?.let {
                        // A null body reaches the callback as an empty string.
                        it(json.optString("message") ?: "数据异常", bodyString.orEmpty())
                    }
            }

            else ->
            {
                apiCall.onFailed
                    ?.let {
                        it(code, json.optString("message") ?: "数据异常")
                    }
            }
        }
    }
}
