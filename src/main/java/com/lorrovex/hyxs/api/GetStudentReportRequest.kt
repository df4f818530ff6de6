/*
 * Each call builds a GetStudentReport.ashx descriptor with the names relkey and year.
 */
package com.lorrovex.hyxs.api

object GetStudentReportRequest : (() -> ApiRequestForOutdated) {
    override fun invoke(): ApiRequestForOutdated =
        ApiRequestForOutdated("GetStudentReport.ashx", arrayOf<String>("relkey","year"))
}
