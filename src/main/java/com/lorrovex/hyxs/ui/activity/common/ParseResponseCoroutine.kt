/*
 * Dispatches a server reply to the RequestCallbacks by its result code. Code 0 converts the
 * payload and passes it to onParams, 1 gives onSuccess the message and raw body, 12 forces a
 * logout, and any other code goes to onError with the server message. Both entry points use this
 * dispatch and the same constructor state. invokeSuspend hands onParams an ApiResponse<OsData>
 * parsed from body, while invoke() hands it the body as a String.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.BaseResponse
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.databean.OsData
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

class ParseResponseCoroutine(
    private val code: Int,
    private val callbacks: RequestCallbacks<Any?>,
    private val body: String?,
    private val json: JSONObject,
) {
    fun invokeSuspend() {
        when (code) {
            0 -> {
                // If no onParams is registered, code 0 does nothing and body is never parsed.
                callbacks.onParams?.also {
                    // Target response type decides how the raw result is converted
                    val responseClass: KClass<*> = ApiResponse::class
                    // responseClass is fixed to ApiResponse::class, which matches none of the
                    // listed classes, so the else branch runs and Gson parses body.
                    val result: Any = when (responseClass) {
                        String::class -> body as ApiResponse<OsData>
                        JsonResponse::class -> JsonResponse(
                            json.optJSONArray("data")
                                ?: JSONArray()
                        ).also { response ->
                            response.type = code
                            response.code = code
                            response.message = json.optString("message")
                        }

                        JSONObject::class -> json as ApiResponse<OsData>
                        else -> {
                            // Gson returns null for a null or empty body, which becomes
                            // ApiException2(-1, ...) and propagates out of invokeSuspend to its
                            // caller.
                            ApiServices.gson.fromJson<ApiResponse<OsData>>(body, ApiResponseOsDataToken().type) ?: throw ApiException2(
                                -1,
                                "解析数据异常"
                            )
                        }
                    }
                    // Unchecked cast; the Gson result already has this type.
                    it.invoke(result as ApiResponse<OsData>)
                }
            }

            1 -> {
                callbacks.onSuccess?.invoke(
                    json.optString(
                        "message"
                    ) ?: "数据异常", body.orEmpty()
                )
            }

            12 -> {
                // Code 12 only logs out, and no callback is told.
                AppHelper.logout(true)
            }

            else -> {
                // The server's own code is passed on, unlike the fixed -1 used for transport and
                // exception errors.
                callbacks.onError?.invoke(
                    code, json.optString(
                        "message"
                    ) ?: "数据异常"
                )
            }
        }
    }

    /**
     * Operator form, callable as instance(); here onParams receives a String instead of an
     * ApiResponse.
     */
    operator fun invoke() {
        when(code) {
            0 -> {
                // 回调
                val onParams = callbacks.onParams ?: return
                // 按目标数据类型转换
                val dataClass: KClass<*> = String::class
                // dataClass is String::class, so the first branch runs, and a null body reaches
                // onParams as an empty string.
                val result: String = when (dataClass) {
                    String::class -> body.orEmpty()
                    JsonResponse::class -> {
                        val response: BaseResponse = JsonResponse(json.optJSONArray("data") ?: JSONArray())
                        response.type = code
                        response.code = code
                        response.message = json.optString("message")
                        response as String
                    }
                    JSONObject::class -> json as String
                    else -> ApiServices.gson.fromJson<String>(body, object : TypeToken<String>() {}.type)
                        ?: throw ApiException2(-1, "解析数据异常")
                }
                onParams(result)
            }

            1 -> {
                // 回调
                callbacks.onSuccess?.invoke(
                    json.optString("message") ?: "数据异常",
                    body.orEmpty()
                )
            }

            12 -> {
                // 重新登录
                AppHelper.logout(true)
            }

            else -> {
                // 回调Error
                callbacks.onError?.invoke(
                    code,
                    json.optString("message") ?: "数据异常"
                )
            }
        }
    }
}
