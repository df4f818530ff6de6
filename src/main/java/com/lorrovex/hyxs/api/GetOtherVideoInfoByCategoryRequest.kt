/*
 * Each call builds a GetOtherVideoInfoByCategory.ashx descriptor whose names run relkey, index,
 * size, type.
 */
package com.lorrovex.hyxs.api

object GetOtherVideoInfoByCategoryRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVideoInfoByCategory.ashx", arrayOf<String>("relkey","index","size","type"))
}
