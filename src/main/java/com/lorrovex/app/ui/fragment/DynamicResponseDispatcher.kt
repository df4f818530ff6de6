/*
 * Maps an already-parsed API status value to exactly one callback, and DynamicResponseDispatcher
 * is built per response from the status, the callbacks, the raw body and its JSONObject. The
 * routing is: 0 parses the body into an ApiResponse of DynamicData lists for onParams, 1 passes
 * the message and raw body to onSuccess, 12 logs out, and anything else reaches onError with that
 * status. It has no thread switching of its own, and execute invokes it on Dispatchers.Main.
 */
package com.lorrovex.app.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.helper.AppHelper
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

internal class DynamicResponseDispatcher(
    private val code: Int,
    private val callbacks: RequestCallbacks<Any>,
    private val body: String,
    private val json: JSONObject
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        when (code) {
            0 -> {
                callbacks.onParams?.let { paramsCallback ->
                    // Conversion is chosen by the target response type, which is fixed to ApiResponse here
                    val type: KClass<*> = ApiResponse::class
                    val params: ApiResponse<DataList<DynamicData>> = when {
                        type == String::class -> body as ApiResponse<DataList<DynamicData>>
                        type == JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                            it.type = code
                            it.code = code
                            it.message = json.optString("message")
                        } as ApiResponse<DataList<DynamicData>>
                        type == JSONObject::class -> json as ApiResponse<DataList<DynamicData>>
                        else -> {
                            val gson = ApiServices.gson
                            // The TypeToken subclass keeps the full generic type
                            // ApiResponse<DataList<DynamicData>>, so Gson builds typed DynamicData
                            // elements, and a null parse becomes ApiException2 with code -1.
                            gson.fromJson<ApiResponse<DataList<DynamicData>>>(body, DynamicDataResponseType().type)
                                ?: throw ApiException2(-1, "解析数据异常")
                        }
                    }
                    paramsCallback.invoke(params)
                }
            }
            12 -> {
                // Status 12 calls logout(true) without notifying any callback.
                AppHelper.logout(true)
            }
            1 -> {
                callbacks.onSuccess?.let { successCallback ->
                    successCallback.invoke(
                        json.optString("message") ?: "数据异常",
                        body
                    )
                }
            }
            else -> {
                callbacks.onError?.let { errorCallback ->
                    errorCallback.invoke(
                        code,
                        json.optString("message") ?: "数据异常"
                    )
                }
            }
        }
    }

    private class DynamicDataResponseType : TypeToken<ApiResponse<DataList<DynamicData>>>()
}
