/*
 * Each call creates a GetPhoneNoticeToApp.ashx descriptor listing relkey, index and size in order.
 */
package com.lorrovex.hyxs.api

object GetPhoneNoticeToAppRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPhoneNoticeToApp.ashx", arrayOf<String>("relkey","index","size"))
}
