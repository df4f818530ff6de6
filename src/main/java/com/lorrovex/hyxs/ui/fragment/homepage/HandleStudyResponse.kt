/*
 * Routes a parsed study response to the handler's callbacks by result code: 0 goes to onSuccess, 1
 * to onLoadEnd and any other code to onFailed. The result is null when the chosen callback is not
 * set. As an inline suspend function, it runs in the caller's coroutine context.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.StudyBean
import org.json.JSONArray
import org.json.JSONObject

internal suspend inline fun handleStudyResponse(code: Int, apiCall: ApiCallHandler<Any>, bodyString: String?, jsonObject: JSONObject): Unit? {
    return when (code) {
        // The value given to onSuccess is chosen by comparing ApiResponse::class with several
        // classes; the fallback branch parses bodyString with Gson and StudyResponseTypeToken, and
        // throws ApiHandlerException(-1, ...) when Gson yields null.
        0 -> apiCall.onSuccess?.invoke(
            when (ApiResponse::class) {
                String::class -> {
                    bodyString as ApiResponse<DataList<StudyBean>>
                }
                JsonResponse::class -> {
                    JsonResponse(jsonObject.optJSONArray("data") ?: JSONArray()).apply {
                        type = code
                        this.code = code
                        message = jsonObject.optString("message")
                    }
                }
                JSONObject::class -> {
                    jsonObject
                }
                else -> {
                    ApiExtension.API_EXT_GSON.fromJson<ApiResponse<DataList<StudyBean>>>(bodyString, StudyResponseTypeToken().type)
                        ?: throw ApiHandlerException(-1, "解析数据异常")
                }
            }
        )
        // orEmpty passes an empty string when there is no body.
        1 -> apiCall.onLoadEnd?.invoke(jsonObject.optString("message") ?: "数据异常", bodyString.orEmpty())
        else -> apiCall.onFailed?.invoke(code, jsonObject.optString("message") ?: "数据异常")
    }
}
