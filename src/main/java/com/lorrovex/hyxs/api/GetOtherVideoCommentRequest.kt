/*
 * Each invoke builds a descriptor for GetOtherVideoComment.ashx keyed by the single name video.
 */
package com.lorrovex.hyxs.api

object GetOtherVideoCommentRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVideoComment.ashx", arrayOf<String>("video"))
}
