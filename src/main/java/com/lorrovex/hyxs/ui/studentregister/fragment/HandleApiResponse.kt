/*
 * Sends a server reply to an ApiCallHandler based on its business code. Code 0 gives onSuccess a
 * parsed ApiResponse<FormDataDetails>, code 1 gives onLoadEnd the message and the raw body, and
 * any other code gives onFailed the code and message. The raw body text is what Gson parses, while
 * the already-parsed JSONObject supplies the message. Each callback is nullable and is skipped
 * when unset.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.FormDataDetails
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

fun handleApiResponse(
    code: Int,
    apiCall: ApiCallHandler<ApiResponse<FormDataDetails>>,
    bodyString:String? ,
    json: JSONObject
) {
    when(code){
        0 ->{
            val responseClass: KClass<*> = ApiResponse::class
            apiCall.onSuccess?.invoke(when(responseClass){
                String::class ->{
                    bodyString as ApiResponse<FormDataDetails>
                }
                JsonResponse::class ->{
                    JsonResponse(json.optJSONArray("data") ?: JSONArray()).also {
                        it.type = code
                        it.code = code
                        it.message = json.optString("message")
                    } as ApiResponse<FormDataDetails>
                }
                JSONObject::class ->{
                    json as ApiResponse<FormDataDetails>
                }
                else ->{
                   // Gson reads the raw body into the generic type captured by
                   // FormDataDetailsResponseType; if fromJson returns null, an ApiHandlerException
                   // with code -1 is thrown instead.
                   FormDataDetailsResponseType().type.run {
                       ApiExtension.API_EXT_GSON.fromJson<ApiResponse<FormDataDetails>>(bodyString, this) ?: throw ApiHandlerException(
                           -1, "解析数据异常"
                       )
                   }
                }
            })
        }
        1 ->{
            apiCall.onLoadEnd?.invoke(json.optString("message") ?: "数据异常" , bodyString)
        }
        else ->{
            apiCall.onFailed?.invoke(code  , json.optString("message") ?: "数据异常")
        }
    }
}
