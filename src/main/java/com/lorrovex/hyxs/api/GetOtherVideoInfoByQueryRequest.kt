/*
 * Invoking creates a GetOtherVideoInfoByQuery.ashx descriptor with names relkey, index, size and
 * where.
 */
package com.lorrovex.hyxs.api

object GetOtherVideoInfoByQueryRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVideoInfoByQuery.ashx", arrayOf<String>("relkey","index","size","where"))
}
