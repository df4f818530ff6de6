/*
 * Serializes an ApiRequest to JSON with the shared ApiConfig.gson after setValue has applied the
 * varargs. An ApiCoreRequest is serialized from its parameters field, and any other request from
 * build<Any>(). The text is then sent either as the JSON body or as a multipart form field named
 * "json".
 */
package com.lorrovex.hyxs.api

import com.drake.net.request.BodyRequest
import okhttp3.MultipartBody

fun BodyRequest.writeJsonBody(apiRequest: ApiRequest, vararg parameters: Any = emptyArray()) {
    val gson = ApiConfig.gson
    apiRequest.setValue(*parameters)
    json(gson.toJson(if (apiRequest is ApiCoreRequest) apiRequest.parameters else apiRequest.build<Any>()))
}

fun BodyRequest.writeMultipartJsonBody(apiRequest: ApiRequest, vararg parameters: Any) {
    val gson = ApiConfig.gson
    apiRequest.setValue(*parameters)
    val json = gson.toJson(if (apiRequest is ApiCoreRequest) apiRequest.parameters else apiRequest.build<Any>())
    val requestPartBody = MultipartBody.Part.createFormData("json", json)
    param(requestPartBody)
}
