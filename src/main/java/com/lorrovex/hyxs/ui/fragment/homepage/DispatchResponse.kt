/*
 * Routes a server response to the optional callbacks of an ApiCallHandler according to its code: 0
 * converts the body and calls onSuccess, 1 calls onLoadEnd with the message and raw body, and any
 * other code calls onFailed with that code and message. There are two overloads. The internal one,
 * typed on Any, hands the raw body string to onSuccess. The public inline one picks the conversion
 * from the reified class of T. Callers must pass both the raw body and the JSONObject already
 * parsed from it, and any callback that is null is skipped.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiHandlerException
import com.lorrovex.hyxs.api.JsonResponse
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.UniversityNews

/**
 * Both overloads erase to the same JVM signature of int, ApiCallHandler, String and JSONObject
 * returning void, so this name keeps the two compiled methods apart.
 */
@JvmName("dispatchResponseAny")
internal fun dispatchResponse(code: Int, apiCall: ApiCallHandler<Any>, bodyString: String, json: JSONObject) {
    if (code == 0) {
        // run makes the onSuccess lambda the receiver, so this(jsonResponse) below invokes
        // onSuccess itself.
        apiCall.onSuccess?.run {
            runSuccessCallback {
                // 解析数据
                val responseType: KClass<*> = String::class
                val jsonResponse =
                    when (responseType) {
                        // 返回可直接解析的String类型
                        String::class -> {
                            bodyString
                        }
                        // 以data数组构造JsonResponse
                        JsonResponse::class -> {
                            JsonResponse(json.optJSONArray("data") ?: JSONArray())
                                .apply {
                                    this.type = code
                                    this.code = code
                                    this.message = json.optString("message")
                                }
                        }
                        // 返回JSONObject
                        JSONObject::class -> {
                            json
                        }
                        // 用Gson解析为目标类型
                        else -> {
                            ApiExtension.API_EXT_GSON.fromJson<String>(bodyString, object : TypeToken<String>() {}.type)
                                ?: throw ApiHandlerException(-1, "解析数据异常")
                        }
                    }
                this(jsonResponse)
            }
        }
    }
    // 反馈到页面
    else if (code == 1) {
        // onLoadEnd receives the server message together with the unparsed body.
        apiCall.onLoadEnd?.run {
            runSuccessCallback {
                this.invoke(json.optString("message") ?: "数据异常", bodyString)
            }
        }
    }
    else {
        // 表示服务端就是失败的
        runSuccessCallback {
            // Every code other than 0 and 1 ends up here, and onFailed receives that original code
            // unchanged.
            apiCall.onFailed?.run {
                runSuccessCallback {
                    this.invoke(code, json.optString("message") ?: "数据异常")
                }
            }
        }
    }
}

/**
 * 根据 code 分发成功/失败/加载结束等回调：0 为成功，1 为加载结束，其余为失败。
 * 成功时按 T 的类型转换响应：T == String 直接返回原始字符串；
 * T == JsonResponse 封装 data 数组；T == JSONObject 直接返回原 json；
 * 其他类型由 Gson 解析为 ApiResponse<DataList<UniversityNews>>，解析结果为空时抛出 ApiHandlerException。
 */
inline fun <reified T : Any> dispatchResponse(code: Int, apiHandler: ApiCallHandler<T>, responseBodyStr: String?, jsonOBJ: JSONObject) {
    when (code) {
        0 -> {
            (apiHandler.onSuccess)?.apply {
                // Because T is reified, T::class is checked at runtime, and each cast below
                // matches the branch that was taken.
                @Suppress("UNCHECKED_CAST")
                val result = when (T::class) {
                    String::class -> responseBodyStr as T
                    JsonResponse::class -> {
                        // optJSONArray returns null when data is missing or is not an array, so
                        // JsonResponse always receives an array, possibly an empty one.
                        val jsonArray = jsonOBJ.optJSONArray("data") ?: JSONArray()
                        (JsonResponse(jsonArray).also { it.type = code; it.code = code; it.message = jsonOBJ.optString("message") }) as T
                    }
                    JSONObject::class -> jsonOBJ as T
                    else -> {
                        // Gson returns null for a null or empty body, and that null then raises
                        // ApiHandlerException with code -1.
                        val r: ApiResponse<DataList<UniversityNews>>? =
                            ApiExtension.API_EXT_GSON.fromJson(
                                responseBodyStr, object : TypeToken<ApiResponse<DataList<UniversityNews>>>() {}.type
                            )
                        (r ?: throw ApiHandlerException(-1, "解析数据异常")) as T
                    }
                }

                invoke(result)
            }
        }
        // Unlike the Any overload, this overload invokes its callbacks directly without wrapping
        // them in runSuccessCallback.
        1 -> {
            (apiHandler.onLoadEnd)?.invoke(jsonOBJ.optString("message") ?: "数据异常", responseBodyStr)
        }
        else -> {
            (apiHandler.onFailed)?.invoke(code, jsonOBJ.optString("message") ?: "数据异常")
        }
    }
}
