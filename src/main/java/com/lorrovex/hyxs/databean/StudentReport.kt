package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** A student's year report: its date range and one entry per section (written from its caller). */
@Keep
data class StudentReport(
    var start: String = "",
    var end: String = "",
    var data: List<DataBeanX> = listOf(),
) {
    /** One section: its name and its rows. */
    @Keep
    data class DataBeanX(
        var name: String = "",
        var data: MutableList<DataBean> = mutableListOf(),
    ) {
        /** One row: a name and its value. */
        @Keep
        data class DataBean(
            var name: String = "",
            var `val`: String? = "",
        )
    }
}
