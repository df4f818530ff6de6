/*
 * Each call builds a new GetStudentAttendanceByKey.ashx descriptor with the names relkey, index
 * and size.
 */
package com.lorrovex.hyxs.api

object GetStudentAttendanceByKeyRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetStudentAttendanceByKey.ashx", arrayOf<String>("relkey","index","size"))
}
