/*
 * Routes a parsed API reply by its code to one of three handler callbacks. Code 0 converts the
 * payload to EnterInfoBean for onSuccess. Code 1 passes the message and raw text to onLoadEnd. Any
 * other code passes the code and message to onFailed. If the chosen callback is null, the function
 * returns without doing anything, and each callback runs synchronously through runBannerAction.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.EnterInfoBean
import org.json.JSONArray
import org.json.JSONObject

internal fun dispatchBannerResult(code: Int, apiCall: ApiCallHandler<*>, rawData: String?, jsonData: JSONObject) {
    when (code) {
        0 -> {
            // The unchecked cast only gives the callback its parameter type, and a null onSuccess
            // ends the dispatch here.
            val succeeded = (apiCall as? ApiCallHandler<EnterInfoBean>)?.onSuccess ?: return
            runBannerAction {
                // Pick the conversion by the expected result type
                succeeded.invoke(
                    when (EnterInfoBean::class) {
                        String::class -> rawData as EnterInfoBean
                        JsonResponse::class -> JsonResponse(jsonData.optJSONArray("data") ?: JSONArray()).apply {
                            type = code
                            this.code = code
                            message = jsonData.optString("message")
                        } as EnterInfoBean
                        JSONObject::class -> jsonData as EnterInfoBean
                        else -> ApiExtension.API_EXT_GSON.fromJson<EnterInfoBean>(rawData, object : TypeToken<EnterInfoBean>() {}.type)
                            ?: throw ApiHandlerException(-1, "解析数据异常")
                    }
                )
            }
        }
        1 -> {
            val loadEnd = apiCall.onLoadEnd ?: return
            runBannerAction {
                // A null rawData reaches the callback as an empty string.
                loadEnd.invoke(jsonData.optString("message") ?: "数据异常", rawData.orEmpty())
            }
        }
        else -> {
            val failure = apiCall.onFailed ?: return
            runBannerAction {
                // The original nonzero code is passed through unchanged, for example 2 stays 2.
                failure.invoke(code, jsonData.optString("message") ?: "数据异常")
            }
        }
    }
}
