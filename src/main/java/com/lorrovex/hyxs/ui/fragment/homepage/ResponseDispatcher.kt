/*
 * Routes a parsed response by its numeric code: 1 gives onSuccess the message and raw body, 0
 * gives onParams a data object, 12 logs the user out, and any other code calls onError with that
 * code and the message. For every code except 12, an unset callback means nothing happens. The
 * top-level function and the internal class share this routing but differ in what onParams
 * receives: the function parses the body with gson into an ApiResponse of StudyBean lists, while
 * the class passes the raw body string.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass
import com.lorrovex.hyxs.api.ApiException

/**
 * 响应结果分发器
 *
 * @param codeInt responseCode
 */
fun ResponseDispatcher(codeInt: Int, encoder: RequestCallbacks<Any?>, responseBody: String?, responseJson: JSONObject) {
    when (codeInt) {
        0 -> {
            encoder.onParams?.also { onParams ->

                // 获取解析类型
                val responseType: KClass<*> = ApiResponse::class
                // responseType is fixed to ApiResponse::class, so the gson branch is the one
                // taken; a null parse result throws ApiException2(-1, ...) out of this function.
                val responseBean: ApiResponse<DataList<StudyBean>> = when (responseType) {
                    String::class -> responseBody as ApiResponse<DataList<StudyBean>>
                    JsonResponse::class -> {
                        val dataList = responseJson.optJSONArray("data") ?: JSONArray()
                        (JsonResponse(dataList) as BaseResponse).apply {
                            type = codeInt
                            code = codeInt
                            message = responseJson.optString("message")

                        } as ApiResponse<DataList<StudyBean>>
                    }

                    JSONObject::class -> responseJson as ApiResponse<DataList<StudyBean>>
                    else -> ApiServices.gson
                        // 转换响应体
                        .fromJson(responseBody, StudyResponseType().type)
                        ?: throw ApiException2(-1, "解析数据异常")
                }
                onParams(responseBean)
            }
        }

        // responseBody may be null here, and onSuccess then receives an empty string.
        1 -> {
            encoder.onSuccess?.also { onSuccess ->
                onSuccess(responseJson.optString("message") ?: "数据异常", responseBody.orEmpty())
            }
        }

        12 -> {
            // Code 12 calls no callback, not even onError.
            AppHelper.logout(true)
        }

        else -> {
            encoder.onError?.also { onError ->
                onError(codeInt, responseJson.optString("message") ?: "数据异常")
            }
        }
    }
}

/**
 * Holds the same inputs as the function as fields until run() is called; body is non-null here.
 */
internal class ResponseDispatcher(
    private val code: Int,
    private val callbacks: RequestCallbacks<Any?>,
    private val body: String,
    private val json: JSONObject
) {
    fun run() {
        when (code) {
            // Same success payload as the function, with the body passed as is.
            1 -> callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body)
            12 -> AppHelper.logout(true)
            // type is fixed to String::class, so onParams receives the body string itself, cast to
            // Any.
            0 -> callbacks.onParams?.let { callback ->
                // The expected data type of this request is String
                val type: KClass<*> = String::class
                when (type) {
                    String::class -> callback.invoke(body as Any)
                    JSONObject::class -> callback.invoke(json as String)
                    JsonResponse::class -> {
                        callback.invoke(JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply {
                            this.type = this@ResponseDispatcher.code
                            this.code = this@ResponseDispatcher.code
                            message = json.optString("message")
                        } as String)
                    }
                    else -> {
                        callback.invoke(ApiServices.gson.fromJson<Any>(body, StringTypeToken().type)
                            ?: throw ApiException2(-1, "解析数据异常"))
                    }
                }
            }
            else -> callbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
        }
    }
}
