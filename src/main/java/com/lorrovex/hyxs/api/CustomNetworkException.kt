package com.lorrovex.hyxs.api

import com.drake.net.exception.HttpResponseException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

internal val EmptyResponse = Response
    .Builder()
    .code(0)
    .request(Request.Builder().url("https://code.empty.error.url").build())
    .protocol(Protocol.HTTP_1_1)
    .message("")
    .build()

class CustomNetworkException(message: String) : HttpResponseException(EmptyResponse, message)
