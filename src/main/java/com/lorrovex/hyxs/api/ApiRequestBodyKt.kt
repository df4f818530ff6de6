package com.lorrovex.hyxs.api

import app.net.http.PostRequestBuilder
import okhttp3.MultipartBody

/**
 * Core requests send their parameters map as is; others send what build() returns.
 */
fun PostRequestBuilder.writeJsonBody(apiRequest: ApiRequest, vararg parameters: Any = emptyArray()) {
    val gson = ApiConfig.gson
    apiRequest.setValue(*parameters)
    setBody(gson.toJson(if (apiRequest is ApiCoreRequest) apiRequest.parameters else apiRequest.build()))
}

fun PostRequestBuilder.writeMultipartJsonBody(apiRequest: ApiRequest, vararg parameters: Any) {
    val gson = ApiConfig.gson
    apiRequest.setValue(*parameters)
    val json = gson.toJson(if (apiRequest is ApiCoreRequest) apiRequest.parameters else apiRequest.build())
    // The JSON goes in a form field named "json" next to any other parts.
    val requestPartBody = MultipartBody.Part.createFormData("json", json)
    addPart(requestPartBody)
}
