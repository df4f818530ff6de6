/*
 * Hands the response to onSuccess. When T is String, the raw body is cast. Otherwise bodyString is
 * parsed by Gson through a reified TypeToken, and a null result throws ApiHandlerException(-1).
 */
package com.lorrovex.hyxs.api

import com.google.gson.reflect.TypeToken
import retrofit2.Response

/**
 * 请求成功
 */
suspend inline fun <reified T : Any> apiCustomRequestSuccess(
    apiCall: ApiCallHandler<T>,
    response: Response<*>,
    bodyString: String,
) {
    apiCall.onSuccess?.let {
        it.invoke(
            if (T::class == String::class) response.body() as T
            else (ApiExtension.API_EXT_GSON.fromJson(
                bodyString,
                object : TypeToken<T>() {}.type
            ) ?: throw ApiHandlerException(-1, "解析数据异常"))
        )
    }
}
