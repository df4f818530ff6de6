/*
 * Dispatches on the business code already taken from the response JSON. Code 0 builds an
 * ApiResponse and passes it to onParams. Code 1 passes the message and the raw body to onSuccess.
 * Code 12 forces a logout. Any other code goes to onError with the server message.
 */
package com.lorrovex.hyxs.ui.activity

import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.ApiMainMenuLimit
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
suspend fun ParseResponseCoroutine(code: Int, callbacks: RequestCallbacks<Any?>, body: String, jsonObject: JSONObject) {

    when (code) {
        // A null parse result, such as Gson returns for the body "null", throws ApiException2(-1).
        // That exception propagates into ApiRequestCoroutine2's catch block.
        0 -> callbacks.onParams?.let { onParams ->

            val parseObject = when (ApiResponse::class) {
                String::class -> body as ApiResponse<ApiMainMenuLimit>
                JsonResponse::class -> JsonResponse(jsonObject.optJSONArray("data") ?: JSONArray())
                    .apply {
                        type = code
                        this.code = code
                        message = jsonObject.optString("message")
                    } as ApiResponse<ApiMainMenuLimit>
                JSONObject::class -> jsonObject as ApiResponse<ApiMainMenuLimit>
                else -> {
                    // Gson reads the whole body using the generic type from
                    // MainMenuLimitTypeToken.
                    val fromJson: ApiResponse<ApiMainMenuLimit>? = ApiServices.gson.fromJson(body, MainMenuLimitTypeToken().type)
                    fromJson
                }
            } ?: throw ApiException2(-1, "解析数据异常")

            onParams(parseObject)

        }
        1 -> callbacks.onSuccess?.let { onSuccess -> onSuccess(jsonObject.optString("message") ?: "数据异常", body) }
        12 -> {
            AppHelper.logout(true)
        }
        else -> callbacks.onError?.let { onError -> onError(code, jsonObject.optString("message") ?: "数据异常") }
    }

}
