/*
 * Calling this object yields a GetPayWay.ashx descriptor naming relkey then func.
 */
package com.lorrovex.hyxs.api

object GetPayWayRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetPayWay.ashx", arrayOf<String>("relkey","func"))
}
