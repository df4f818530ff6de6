/*
 * Routes a news response to apiCall by code: 0 sends a converted result to onSuccess, 1 sends the
 * message and raw body to onLoadEnd, and any other code goes to onFailed. A callback left null is
 * skipped, and run() then yields null.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.NewsData
import org.json.JSONArray
import org.json.JSONObject

// 新闻请求结果分发
internal class InitNewsResultDispatch(
    private val code: Int, 
    private val apiCall: ApiCallHandler<ApiResponse<NewsData>>, 
    private val bodyString: String?, 
    private val json: JSONObject
) {
    fun run() = when (code) {
        // In the Gson branch, a null parse result, as for a null or empty body, throws
        // ApiHandlerException(-1) before onSuccess runs.
        0 -> apiCall.onSuccess?.invoke(
            when (ApiResponse::class) {
                // 转换成 String数据
                String::class -> bodyString as ApiResponse<NewsData>
                // 转换成 JsonResponse数据
                JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                    // This branch only runs for code 0, so type and code are both set to 0.
                    type = this@InitNewsResultDispatch.code
                    this.code = this@InitNewsResultDispatch.code
                    message = json.optString("message")
                } as ApiResponse<NewsData>
                // 转换成 JSONObject数据
                JSONObject::class -> json as ApiResponse<NewsData>
                // 转换成数据实例对象
                else -> (ApiExtension.API_EXT_GSON.fromJson<ApiResponse<NewsData>>(bodyString, InitNewsNewsTypeToken().type)
                                ?: throw ApiHandlerException(-1, "解析数据异常")
                        )
            }
        )

        // A null bodyString is passed on as an empty string.
        1 -> apiCall.onLoadEnd?.invoke(
            json.optString("message") ?: "数据异常", bodyString.orEmpty()
        )

        else -> apiCall.onFailed?.invoke(
            code, json.optString("message") ?: "数据异常"
        )
    }
}
