/*
 * Routes a parsed API response to one of the handler's callbacks by type: 0 is success, 1 is load
 * end, and any other value is failure. Each callback is nullable, and a null one is skipped
 * through the safe call.
 */
package com.lorrovex.hyxs.helper

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

private suspend fun dispatchChannelPushResponse(type:Int,apiCall: ApiCallHandler<String>,result:String,jso:JSONObject){
    when(type){
        // String is the matched class, so the first branch applies and onSuccess receives the raw
        // result text unchanged.
        0-> apiCall.onSuccess?.invoke(when (String::class) {
            String::class -> result
            JsonResponse::class -> {
                val jsonResponse = JsonResponse(jso.optJSONArray("data") ?: JSONArray())
                jsonResponse.type = type
                jsonResponse.code = type
                jsonResponse.message = jso.optString("message")
                jsonResponse as String
            }
            JSONObject::class -> jso as String
            //其他类型通过Gson解析
            else -> ApiExtension.API_EXT_GSON.fromJson<String>(result, object : TypeToken<String>() {}.type)
                ?: throw ApiHandlerException(-1, "解析数据异常")
        })
        // onLoadEnd receives the JSON message and then the raw text. The failure path passes type
        // itself as the error code, so type 2 calls onFailed(2, message).
        1 -> apiCall.onLoadEnd?.invoke(jso.optString("message") ?: "数据异常",result)
        else -> apiCall.onFailed?.invoke(type, jso.optString("message") ?: "数据异常")
    }
}
