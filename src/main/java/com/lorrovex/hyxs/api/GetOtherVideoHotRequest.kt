/*
 * Each invoke returns a fresh GetOtherVideoHot.ashx descriptor naming relkey alone.
 */
package com.lorrovex.hyxs.api

object GetOtherVideoHotRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVideoHot.ashx", arrayOf<String>("relkey"))
}
