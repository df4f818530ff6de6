/*
 * Dispatches an API result by its code: 0 parses the raw string with Gson into a typed response
 * for onSuccess, 1 passes the message and raw text to onLoadEnd, and any other code goes to
 * onFailed with the message.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentRegisterSwitch
import org.json.JSONObject

internal fun StudentRegisterQueryFragment.distributionRecordsResult(code: Int, apiCall: ApiCallHandler<ApiResponse<DataList<StudentRegisterSwitch>>>, resultString: String?, resultJson: JSONObject) {
    when (code) {
        0 -> {//回调成功
            // When no onSuccess callback is set, parsing is skipped entirely.
            apiCall.onSuccess?.let { onSuccess ->
                val result: ApiResponse<DataList<StudentRegisterSwitch>>? =
                    ApiExtension.API_EXT_GSON.fromJson(resultString, object : TypeToken<ApiResponse<DataList<StudentRegisterSwitch>>>() {}.type)
                // A null parse result, for example from a null resultString, is thrown as
                // ApiHandlerException(-1) instead of being passed on.
                if(result != null){
                    onSuccess(result)
                }else{
                    throw ApiHandlerException(-1, "解析数据异常")
                }
            }
        }
        1 -> {//加载结束回调
            apiCall.onLoadEnd?.invoke(resultJson.optString("message") ?: "数据异常", resultString.orEmpty())
        }
        else -> {//回调请求错误
            apiCall.onFailed?.invoke(code, resultJson.optString("message") ?: "数据异常")
        }
    }
}
