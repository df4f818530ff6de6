/*
 * Calling this object returns a new descriptor for GetMyTuitionOrder.ashx with relkey alone.
 */
package com.lorrovex.hyxs.api

object GetMyTuitionOrderRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetMyTuitionOrder.ashx", arrayOf<String>("relkey"))
}
