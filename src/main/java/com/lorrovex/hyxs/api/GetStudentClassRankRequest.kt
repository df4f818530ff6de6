/*
 * Invoking creates a fresh GetStudentClassRank.ashx descriptor naming relkey followed by key.
 */
package com.lorrovex.hyxs.api

object GetStudentClassRankRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetStudentClassRank.ashx", arrayOf<String>("relkey","key"))
}
