/*
 * Each call builds a new GetOtherVideoInfo.ashx descriptor listing relkey, index and size.
 */
package com.lorrovex.hyxs.api

object GetOtherVideoInfoRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVideoInfo.ashx", arrayOf<String>("relkey","index","size"))
}
