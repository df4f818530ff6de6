/*
 * Each invoke builds a new request descriptor for GetMyRequestByKey.ashx naming four parameters in
 * order.
 */
package com.lorrovex.hyxs.api

object GetMyRequestByKeyRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetMyRequestByKey.ashx", arrayOf<String>("model","relkey","flow","key"))
}
