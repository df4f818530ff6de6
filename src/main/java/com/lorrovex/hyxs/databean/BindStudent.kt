package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/**
 * 学生信息
 */
@Keep
data class BindStudent(
    /**
     * 学生Key
     */
    var key: String,
    /**
     * 学生姓名
     */
    var name: String,
    var namePY: String = ""
)
