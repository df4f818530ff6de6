/*
 * Each invoke returns a GetRemoteChargeOrder.ashx descriptor listing relkey, index and size.
 */
package com.lorrovex.hyxs.api

object GetRemoteChargeOrderRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetRemoteChargeOrder.ashx", arrayOf<String>("relkey","index","size"))
}
