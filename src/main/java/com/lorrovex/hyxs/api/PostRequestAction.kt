/*
 * Wraps an optional request block and its ApiRequest so the pair runs as a plain BodyRequest
 * lambda; when the block is null, invoking it does nothing.
 */
package com.lorrovex.hyxs.api

import com.drake.net.request.BodyRequest

class PostRequestAction constructor(
    private val block: (BodyRequest.(ApiRequest) -> Unit)?,
    private val request: ApiRequest
) : (BodyRequest) -> Unit {
    override fun invoke(postRequestBuilder: BodyRequest) {
        block?.invoke(postRequestBuilder, request)
    }
}
