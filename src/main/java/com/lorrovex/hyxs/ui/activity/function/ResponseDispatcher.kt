/*
 * Routes a parsed response by its numeric code to the matching callback, on the main thread
 * because the sender calls it inside withContext(Dispatchers.Main). Code 0 delivers a typed
 * result, 1 delivers the message and raw body, 12 logs the user out with no callback, and any
 * other code goes to onError.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.SpendingLimit
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun RemoteViewModel.dispatchResponse(
    code: Int,
    callbacks: RequestCallbacks<ApiResponse<DataList<SpendingLimit>>>,
    body: String?,
    json: JSONObject
) {
    when (code) {
        // A null parse result throws ApiException2, which the sender's catch block passes to
        // onError.
        0 -> {
            callbacks.onParams?.invoke(
                // Converts the body according to the expected response type
                when (ApiResponse::class) {
                    String::class -> body as ApiResponse<DataList<SpendingLimit>>
                    JsonResponse::class -> {
                        val data = json.optJSONArray("data") ?: JSONArray()
                        val jsonResponse = JsonResponse(data)
                        jsonResponse.type = code
                        jsonResponse.code = code
                        jsonResponse.message = json.optString("message")
                        jsonResponse as ApiResponse<DataList<SpendingLimit>>
                    }
                    JSONObject::class -> json as ApiResponse<DataList<SpendingLimit>>
                    else -> {
                        // The anonymous TypeToken keeps the generic arguments so Gson can build
                        // the nested DataList of SpendingLimit.
                        ApiServices.getGson()
                            .fromJson<ApiResponse<DataList<SpendingLimit>>>(
                                body,
                                object :
                                    TypeToken<ApiResponse<DataList<SpendingLimit>>>() {}.type
                            )
                    }
                } ?: throw ApiException2(-1, "解析数据异常")
            )
        }
        1 -> {
            callbacks.onSuccess?.invoke(
                json.optString("message") ?: "数据异常",
                body
            )
        }
        // No callback fires here, so onFinally still runs in the sender but onError does not.
        12 -> {
            AppHelper.logout(true)
        }
        else -> {
            // The server's code is passed through unchanged, unlike the -1 used for transport and
            // parsing failures.
            callbacks.onError?.invoke(
                code,
                json.optString("message") ?: "数据异常"
            )
        }
    }
}
