/*
 * Routes an API reply to a callback in callbacks, chosen by its type code. Type 0 converts the
 * payload to the reified T for onParams, type 1 sends message and raw data to onSuccess, 12 calls
 * AppHelper.logout(true), and any other code reaches onError.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

inline fun <reified T : Any> ResponseHandlerCoroutine(type: Int, callbacks: RequestCallbacks<Any?>, data: String, jsonObject: JSONObject) {
    when (type) {
        0 -> {
            callbacks.onParams?.let {
                // T selects the form: raw string, a JsonResponse wrapping the data array, the
                // JSONObject itself, or a Gson parse.
                val value = if (T::class == String::class)
                    data
                else if (T::class == JsonResponse::class) {
                    // A missing or non-array data field gives an empty array; type and code both
                    // become 0.
                    val jsonResponse = JsonResponse(jsonObject.optJSONArray("data") ?: JSONArray())
                    jsonResponse.type = type
                    jsonResponse.code = type
                    jsonResponse.message = jsonObject.optString("message")
                    jsonResponse
                } else if (T::class == JSONObject::class) jsonObject
                else {
                    // The anonymous TypeToken keeps T's generic arguments because T is reified; a
                    // null result throws ApiException2 with code -1.
                    val result = ApiServices.gson.fromJson<T>(data, object : TypeToken<T>() {}.type)
                    result ?: throw ApiException2(-1,"解析数据异常")
                }

                it(value)
            }
        }
        1 -> callbacks.onSuccess?.apply {
            val info = jsonObject.optString("message")
            invoke(info ?: "数据异常", data)
        }
        12 -> AppHelper.logout(true)
        else -> callbacks.onError?.let {
            val message = jsonObject.optString("message")
            it.invoke(type, message ?: "数据异常")
        }
    }
}
