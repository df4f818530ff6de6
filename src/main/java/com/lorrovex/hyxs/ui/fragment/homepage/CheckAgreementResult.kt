/*
 * Routes a parsed API reply by its business code. Code 0 parses the body into an agreement-list
 * response for onSuccess, code 1 hands the message and raw body to onLoadEnd, and any other code
 * goes to onFailed. The caller supplies both the raw text and its JSONObject, so each branch uses
 * whichever form it needs.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.UserAgreement as UniversityAgreement
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

@JvmName("checkAgreementResult")
fun checkAgreementResult(code: Int, apiCall: ApiCallHandler<Any?>, bodyString: String?, json: JSONObject) {
    when (code) {
        0 -> {
            apiCall.onSuccess?.invoke(parseSuccess(ApiResponse::class, bodyString, code, json))
        }
        1 -> {
            // A null body reaches onLoadEnd as an empty string.
            apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", bodyString.orEmpty())
        }
        else -> apiCall.onFailed?.invoke(code, json.optString("message") ?: "数据异常")
    }
}

// The requested result class decides how the response body is turned into the result
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
private fun parseSuccess(
    responseClass: KClass<*>,
    bodyString: String?,
    code: Int,
    json: JSONObject
): ApiResponse<DataList<UniversityAgreement>> {
    // The only caller passes ApiResponse::class, so the Gson branch below runs, and a null Gson
    // result is raised as ApiHandlerException with code -1.
    return when (responseClass) {
        String::class -> bodyString as ApiResponse<DataList<UniversityAgreement>>
        // A missing data array becomes an empty JSONArray, and the business code fills both type
        // and code.
        JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
            type = code
            this.code = code
            message = json.optString("message")
        } as ApiResponse<DataList<UniversityAgreement>>
        JSONObject::class -> json as ApiResponse<DataList<UniversityAgreement>>
        else -> ApiExtension.API_EXT_GSON.fromJson<ApiResponse<DataList<UniversityAgreement>>>(
            bodyString,
            object : TypeToken<ApiResponse<DataList<UniversityAgreement>>>() {}.type
        ) ?: throw ApiHandlerException(-1, "解析数据异常")
    }
}
