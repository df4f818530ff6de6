/*
 * Routes a status code that has already been read, together with its JSON body, to the
 * RequestCallbacks handlers. Code 0 hands onParams the body decoded by Gson as
 * ApiResponse<UserOrderInfo>, and 1 passes the message and body to onSuccess. Code 12 calls
 * AppHelper.logout(true), and any other code goes to onError with that code. The caller must
 * supply the code and the parsed JSONObject, and nothing here switches threads.
 */
package com.lorrovex.hyxs.ui.activity

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.UserOrderInfo
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

class ResponseParser(private val code: Int, private val callbacks: RequestCallbacks<Any?>, private val body: String?, private val json: JSONObject) {

    operator fun invoke() {
        when (code) {
            0 -> {
                val responseClass: KClass<*> = ApiResponse::class
                // A null decode throws ApiException2, which propagates to whoever invoked the
                // parser.
                callbacks.onParams?.invoke(
                    when (responseClass) {
                        String::class -> body as ApiResponse<UserOrderInfo>

                        JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                            it.type = code
                            it.code = code
                            it.message = json.optString("message")
                        } as ApiResponse<UserOrderInfo>

                        JSONObject::class -> json as ApiResponse<UserOrderInfo>
                        else -> ApiServices.gson.fromJson<ApiResponse<UserOrderInfo>>(body, object : TypeToken<ApiResponse<UserOrderInfo>>() {}.type)
                            ?: throw ApiException2(-1, "解析数据异常")
                    }
                )
            }

            1 -> {
                // A null body is passed to onSuccess as an empty string.
                callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", body.orEmpty())
            }

            12 -> {
                AppHelper.logout(true)
            }

            else -> {
                callbacks.onError?.invoke(code, json.optString("message") ?: "数据异常")
            }
        }
    }
}
