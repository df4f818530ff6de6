package com.lorrovex.hyxs.api

class PutRequestAction(
    private val block: (n1.b_2.(ApiRequest) -> Unit)?,
    private val request: ApiRequest
) : (n1.b_2) -> Unit {
    override fun invoke(postRequestBuilder: n1.b_2) {
        block?.invoke(postRequestBuilder, request)
    }
}
