package app.network.request

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.StudentRegisterApproval
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONObject

/**
 * 通用的响应分发函数，它接收 callbacks 对象，具体的合适的泛型 data 类型 调用
 * */
internal suspend fun ResponseDispatcher(
    code: Int,
    callbacks: RequestCallbacks,
    json: String,
    obj: JSONObject
) {
    // 0 carries typed data, 1 carries a message, 12 forces logout, and any other code goes to
    // onError.
    when (code) {
        0 -> {
            // The JSON is only parsed into the typed response when onParams is set.
            callbacks.onParams?.let { onParams ->
                val response = ApiServices.gson.fromJson<ApiResponse<DataList<StudentRegisterApproval>>>(
                    json,
                    ResponseTypeToken().type
                ) ?: throw ApiException2(code = -1, message = "解析数据异常")

                onParams(response)
            }
        }
        1 -> {
            callbacks.onSuccess?.invoke(
                obj.optString("message") ?: "数据异常",
                json
            )
        }
        // No callback fires for 12, so callers get neither success nor error.
        12 -> { AppHelper.logout(true) }
        else -> {
            callbacks.onError?.invoke(code, obj.optString("message") ?: "数据异常")
        }
    }
}
