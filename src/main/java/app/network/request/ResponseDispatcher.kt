package app.network.request

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 通用的响应分发函数，它接收 callbacks 对象，具体的合适的泛型 data 类型 调用
 * Code 0 hands the data, in the form D asks for, to onParams; 1 returns the message with the raw
 * body to onSuccess; 12 forces logout; any other code goes to onError.
 */
internal inline fun <reified D : Any> ResponseDispatcher(
    code: Int,
    callbacks: RequestCallbacks<D>,
    data: String,
    value: JSONObject
) {
    when (code) {
        0 -> callbacks.onParams?.invoke(
            when (D::class) {
                JSONObject::class -> value as D
                String::class -> data as D
                JsonResponse::class -> JsonResponse(
                    value.optJSONArray("data") ?: JSONArray()
                ).also {
                    it.type = code
                    it.code = code
                    it.message = value.optString("message")
                } as D
                else ->
                    ApiServices.gson.fromJson<D>(data, object :
                        TypeToken<D>() {}.type)
                        ?: throw ApiException2(-1, "解析数据异常")
            }
        )
        1 -> callbacks.onSuccess?.invoke(value.optString("message") ?: "数据异常", data)
        12 -> AppHelper.logout(true)
        else -> callbacks.onError?.invoke(code, value.optString("message") ?: "数据异常")
    }
}
