/*
 * Sends a parsed call-history payment reply to the handler's callbacks according to its business
 * code. Code 0 builds a result for onSuccess, code 1 passes the message and raw body to onLoadEnd,
 * and any other code goes to onFailed with that code. Each callback is optional and is skipped
 * when null.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.CallHistoryPay
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * code selects the branch, json supplies the message and data, and bodyString is the raw text.
 */
class CallHistoryPayRequestSuccess(
    private val code: Int,
    private val apiCall: ApiCallHandler<ApiResponse<CallHistoryPay>>,
    private val bodyString: String?,
    private val json: JSONObject
) {

    operator fun invoke() {
        when (code) {
            0 -> {
                apiCall.onSuccess?.let {
                    it(
                        // Result is built according to the expected response type
                        when (ApiResponse::class as KClass<*>) {
                            String::class -> {
                                bodyString
                            }

                            JsonResponse::class -> {
                                // A data field that is missing or not an array becomes an empty
                                // array instead of null.
                                val data = json.optJSONArray("data") ?: JSONArray()
                                val response = JsonResponse(data).also {
                                    // Both type and code are set to the business code, which is 0
                                    // in this branch.
                                    it.type = code
                                    it.code = code
                                    it.message = json.optString("message")
                                }
                                response
                            }

                            JSONObject::class -> {
                                json
                            }

                            else -> {
                                // The type token keeps the CallHistoryPay generic argument for
                                // Gson, and a null parse result throws ApiHandlerException with
                                // -1.
                                ApiExtension.API_EXT_GSON.fromJson<ApiResponse<CallHistoryPay>>(
                                    bodyString, CallHistoryPayResponseTypeToken().type
                                ) ?: throw ApiHandlerException(-1, "解析数据异常")
                            }
                        } as ApiResponse<CallHistoryPay>
                    )
                }
            }
            1 -> {
                apiCall.onLoadEnd?.let {
                    // onLoadEnd gets an empty string when the body is null.
                    it(json.optString("message") ?: "数据异常", bodyString.orEmpty())
                }
            }
            else -> {
                apiCall.onFailed?.let {
                    it(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }
}
