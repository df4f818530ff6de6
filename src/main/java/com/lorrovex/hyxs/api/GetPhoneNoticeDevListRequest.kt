/*
 * Each invoke builds a descriptor for GetPhoneNoticeDevList.ashx with key as its one name.
 */
package com.lorrovex.hyxs.api

object GetPhoneNoticeDevListRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPhoneNoticeDevList.ashx", arrayOf<String>("key"))
}
