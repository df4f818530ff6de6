package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * Routes by the server's code: 0 goes to onSuccess, 1 goes to onLoadEnd, and any other code goes
 * to onFailed. A null handler skips delivery without error.
 */
internal fun dispatchResponse(code: Int, apiCall: ApiCallHandler, bodyString: String, json: JSONObject) {
    if (code == 0) {
        apiCall.onSuccess?.run {
            runSuccessCallback {
                // 解析数据
                val responseType: KClass<*> = String::class
                val jsonResponse =
                    when (responseType) {
                        // 返回可直接解析的String类型
                        String::class -> {
                            bodyString
                        }
                        // 以data数组构造JsonResponse
                        JsonResponse::class -> {
                            // A missing or non-array "data" becomes an empty array, so the
                            // callback never sees null data.
                            JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                .apply {
                                    this.type = code
                                    this.code = code
                                    this.message = json.optString("message")
                                }
                        }
                        // 返回JSONObject
                        JSONObject::class -> {
                            json
                        }
                        // 用Gson解析为目标类型
                        else -> {
                            // A null result from Gson is turned into ApiHandlerException(-1),
                            // which escapes to the caller uncaught.
                            ApiExtension.API_EXT_GSON.fromJson<String>(bodyString, object : TypeToken<String>() {}.type)
                                ?: throw ApiHandlerException(-1, "解析数据异常")
                        }
                    }
                this(jsonResponse)
            }
        }
    }
    // 反馈到页面
    else if (code == 1) {
        apiCall.onLoadEnd?.run {
            runSuccessCallback {
                // optString returns "" for a missing key, never null, so the fallback text is not
                // used here.
                this.invoke(json.optString("message") ?: "数据异常", bodyString)
            }
        }
    }
    else {
        // 表示服务端就是失败的
        runSuccessCallback {
            apiCall.onFailed?.run {
                runSuccessCallback {
                    this.invoke(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }
}
