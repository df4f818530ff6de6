/*
 * Invoking builds a GetReciveNotice.ashx descriptor with names model, relkey, index and size.
 */
package com.lorrovex.hyxs.api

object GetReciveNoticeRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetReciveNotice.ashx", arrayOf<String>("model","relkey","index","size"))
}
