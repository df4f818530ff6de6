/*
 * Sends a parsed status to a single hook. Status 12 logs out, 0 passes the parsed data to
 * onParams, 1 calls onSuccess, and any other status calls onError. apiCall calls it on the main
 * thread, inside its try block.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.NewsData
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

fun newsResultDispatcher(type: Int, callbacks: RequestCallbacks<Any?>, payload: String?, jObject: JSONObject) {
    when (type) {
        // Logout returns without calling any hook. apiCall's onFinally still runs afterwards.
        12 -> {
            AppHelper.logout(true)
            return
        }

        0 -> {
            val onParams = callbacks.onParams

            if (onParams != null) {
                // In the gson branch, the payload is parsed as ApiResponse<NewsData> via
                // NewsApiResponseType. A null result throws ApiException2, which apiCall reports
                // as onError(-1, message).
                onParams(when (ApiResponse::class) {
                    JsonResponse::class -> {
                        // A missing "data" array becomes an empty one, and type and code both take
                        // the status value.
                        JsonResponse(jObject.optJSONArray("data") ?: JSONArray()).apply {
                            this.type = type
                            this.message = jObject.optString("message")
                            this.code = type
                        } as ApiResponse<NewsData>
                    }
                    JSONObject::class -> jObject as ApiResponse<NewsData>
                    String::class -> payload as ApiResponse<NewsData>
                    else -> ApiServices.gson.fromJson<ApiResponse<NewsData>?>(payload, NewsApiResponseType().type)
                        ?: throw ApiException2(-1, "解析数据异常")
                })
            }
        }

        // type 1 goes to onSuccess with the server message and the raw payload.
        1 -> {
            callbacks.onSuccess?.let { cb ->
                cb(jObject.optString("message") ?: "数据异常", payload.orEmpty())
            }
        }

        else -> {
            // The status itself is the error code, so a status of 5 gives onError(5, message).
            callbacks.onError?.let { cb ->
                cb(type, jObject.optString("message") ?: "数据异常")
            }
        }
    }
}
