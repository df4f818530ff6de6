package app.network.request

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.helper.AppHelper
import org.json.JSONArray
import org.json.JSONObject

/** 请求响应内容处理器 */
internal inline fun <reified D : Any> ResponseDispatcher(
    code: Int,
    callbacks: RequestCallbacks,
    data: String,
    value: JSONObject
) {
    // Code 0 is success, 1 returns the message with the raw body, 12 forces logout, and any other
    // value goes to onError.
    when (code) {
//       请求成功，按目标类型转换数据
        0 -> callbacks.onSuccess?.invoke(
            when (D::class) {
                // The raw parse and raw text are passed through for these types without a second
                // parse.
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
//       回传消息与原始数据
        1 -> callbacks.onParams?.invoke(value.optString("message") ?: "数据异常", data)
//       重新登录
        12 -> AppHelper.logout(true)
//       未分类异常
        else -> callbacks.onError?.invoke(code, value.optString("message") ?: "数据异常")
    }
}
