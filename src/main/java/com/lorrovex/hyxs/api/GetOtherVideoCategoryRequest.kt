/*
 * Each call creates a descriptor for GetOtherVideoCategory.ashx whose only parameter name is
 * relkey.
 */
package com.lorrovex.hyxs.api

object GetOtherVideoCategoryRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVideoCategory.ashx", arrayOf<String>("relkey"))
}
