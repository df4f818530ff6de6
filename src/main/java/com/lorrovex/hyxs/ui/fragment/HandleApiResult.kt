/*
 * Routes an API reply to one of the handler's optional callbacks by status code: 0 parses the body
 * and passes it to onSuccess, 1 hands the message and raw body to onLoadEnd, and any other code
 * goes to onFailed with the message. A callback left null is skipped.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.ECardMessageLocation
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

private fun handleApiResult(
    code: Int,
    apiCall: ApiCallHandler<ApiResponse<DataList<ECardMessageLocation>>>,
    body: String?,
    jsonObj: JSONObject
) {
    when (code) {
        // Parsing runs only when an onSuccess handler is set, so a missing handler also skips any
        // parse exception.
        0 -> apiCall.onSuccess?.let { onSuccess ->
            // Convert the body according to the expected response type
            val responseClass: KClass<*> = ApiResponse::class
            // The final branch parses with Gson through a TypeToken so the nested generic types
            // survive erasure; a null parse result throws ApiHandlerException with code -1 rather
            // than passing null on.
            val result: ApiResponse<DataList<ECardMessageLocation>> = when (responseClass) {
                String::class -> body as ApiResponse<DataList<ECardMessageLocation>>
                JsonResponse::class -> JsonResponse(jsonObj.optJSONArray("data") ?: JSONArray()).apply {
                    type = code
                    this.code = code
                    message = jsonObj.optString("message")
                } as ApiResponse<DataList<ECardMessageLocation>>
                JSONObject::class -> jsonObj as ApiResponse<DataList<ECardMessageLocation>>
                else -> ApiExtension.API_EXT_GSON.fromJson<ApiResponse<DataList<ECardMessageLocation>>>(
                    body,
                    object : TypeToken<ApiResponse<DataList<ECardMessageLocation>>>() {}.type
                ) ?: throw ApiHandlerException(-1, "解析数据异常")
            }
            onSuccess.invoke(result)
        }

        1 -> apiCall.onLoadEnd?.invoke(
            jsonObj.optString("message") ?: "数据异常",
            body.orEmpty()
        )

        else -> apiCall.onFailed?.invoke(
            code,
            jsonObj.optString("message") ?: "数据异常",
        )
    }
}
