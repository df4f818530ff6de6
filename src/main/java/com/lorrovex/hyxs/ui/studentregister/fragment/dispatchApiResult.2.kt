package com.lorrovex.hyxs.ui.studentregister.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentRegisterApproval

import org.json.JSONArray
import org.json.JSONObject

/** Convert raw body+json into ApiResponse and dispatch per result code. */
@Suppress("UNCHECKED_CAST")
internal fun dispatchApiResult(
    type: Int,
    call: ApiCallHandler,
    body: String?,
    json: JSONObject,
) {
    // Result code 0 means success, 1 means load end, and any other code goes to onFailed.
    when (type) {
        0 -> {

            // The branch is chosen by the constant ApiResponse class, so it does not depend on the
            // body.
            call.onSuccess?.invoke(
                when (com.lorrovex.hyxs.api.ApiResponse::class) {
                    String::class -> body as ApiResponse<DataList<StudentRegisterApproval>>
                    com.lorrovex.hyxs.api.JsonResponse::class ->
                        (com.lorrovex.hyxs.api.JsonResponse(json.optJSONArray("data") ?: JSONArray())).also {
                            it.type = type
                            it.code = type
                            it.message = json.optString("message")
                        } as ApiResponse<DataList<StudentRegisterApproval>>

                    JSONObject::class -> json as ApiResponse<DataList<StudentRegisterApproval>>
                    else ->
                        com.lorrovex.hyxs.api.ApiExtension.API_EXT_GSON.fromJson<ApiResponse<DataList<StudentRegisterApproval>>>(
                            body,
                            ApprovalRecordTypeToken().type,
                        )
                            ?: throw com.lorrovex.hyxs.api.ApiHandlerException(-1, "解析数据异常")
                }
            )
        }
        // onLoadEnd receives the message together with the raw body, which may be null.
        1 -> call.onLoadEnd?.invoke(json.optString("message") ?: "数据异常", body)
        else -> {

            // The failing code is forwarded unchanged, so callers can tell failure kinds apart.
            call.onFailed?.invoke(type, json.optString("message") ?: "数据异常")
        }
    }
}
