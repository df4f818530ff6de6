/*
 * Extensions that fill an ApiRequest with the given parameters, build it, serialize it with the
 * shared Gson, and attach the resulting JSON to the request.
 */
package com.lorrovex.hyxs.api

import com.drake.net.request.BodyRequest
import okhttp3.MultipartBody

fun BodyRequest.json(apiRequest: ApiRequest, vararg parameters: Any?) =
    json(HttpConfig.GLOBAL_GSON.toJson(apiRequest.run {
        setValue(*parameters)
        build<ApiRequest>()
    }))

/**
 * The same JSON is sent as a multipart form part named "json" rather than as the body.
 */
fun BodyRequest.jsonFormData(apiRequest: ApiRequest, vararg parameters: Any?) =
    param(
        MultipartBody.Part.createFormData(
            "json",
            HttpConfig.GLOBAL_GSON.toJson(apiRequest.run {
                setValue(*parameters)
                build<ApiRequest>()
            })
        )
    )
