/*
 * Calling this object yields a GetScore.ashx descriptor naming relkey, student, key.
 */
package com.lorrovex.hyxs.api

object GetScoreRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetScore.ashx", arrayOf<String>("relkey","student","key"))
}
