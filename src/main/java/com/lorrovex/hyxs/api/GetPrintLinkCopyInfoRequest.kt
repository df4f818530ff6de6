/*
 * Invoking returns a new GetPrintLinkCopyInfo.ashx descriptor naming relkey, type and key.
 */
package com.lorrovex.hyxs.api

object GetPrintLinkCopyInfoRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPrintLinkCopyInfo.ashx", arrayOf<String>("relkey","type","key"))
}
