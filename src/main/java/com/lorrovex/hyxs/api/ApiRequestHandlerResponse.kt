/*
 * Passes a response code, raw body and parsed JSON to one ApiCallHandler callback. Code 0 goes to
 * onSuccess with a result whose form depends on resultType. Code 1 goes to onLoadEnd with the
 * message and body. Every other code goes to onFailed with the code and message. A null callback
 * means nothing runs.
 */
package com.lorrovex.hyxs.api

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject

class ApiRequestHandlerResponse(private val code: Int, private val apiCall: ApiCallHandler<Any?>, private val bodyString: String, private val json: JSONObject, private val resultType: Type = ApiRequestResponseType().type) {

    fun handle() {
        when (code) {
            0 -> apiCall.onSuccess?.run {
                // The raw class selects the branch. The default Any token matches none of the
                // three listed classes, so the body is parsed by Gson.
                val result = when (TypeToken.get(resultType).rawType.kotlin) {
                    String::class -> bodyString
                    // optJSONArray returns null when "data" is absent or not an array, and that
                    // case falls back to an empty JSONArray.
                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                        this.type = this@ApiRequestHandlerResponse.code
                        this.code = this@ApiRequestHandlerResponse.code
                        this.message = this@ApiRequestHandlerResponse.json.optString("message")
                    }
                    JSONObject::class -> json
                    else -> ApiExtension.API_EXT_GSON.fromJson(bodyString, resultType)
                        ?: throw ApiHandlerException(-1, "解析数据异常")
                }
                // Exceptions from building the result propagate before this call, so onSuccess
                // never receives a partial result.
                invoke(result)
            }
            1 -> apiCall.onLoadEnd?.run { invoke(json.optString("message") ?: "数据异常", bodyString)
            }
            else -> apiCall.onFailed?.run {
                invoke(code, json.optString("message") ?: "数据异常")
            }
        }
    }
}
