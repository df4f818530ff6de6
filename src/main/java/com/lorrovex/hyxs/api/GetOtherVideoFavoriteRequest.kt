/*
 * Calling this object gives a new descriptor for GetOtherVideoFavorite.ashx with relkey only.
 */
package com.lorrovex.hyxs.api

object GetOtherVideoFavoriteRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetOtherVideoFavorite.ashx", arrayOf<String>("relkey"))
}
