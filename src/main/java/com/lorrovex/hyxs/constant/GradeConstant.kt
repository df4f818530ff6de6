/*
 * Maps six-digit grade flags to grade names. The first three digits group the stages (001, 002,
 * 003) and the last three count within a stage.
 */
package com.lorrovex.hyxs.constant

import com.lorrovex.hyxs.databean.GradeBean

object GradeConstant {
    private val X1 = GradeBean("一年级", "001001")
    private val X2 = GradeBean("二年级", "001002")
    private val X3 = GradeBean("三年级", "001003")
    private val X4 = GradeBean("四年级", "001004")
    private val X5 = GradeBean("五年级", "001005")
    private val X6 = GradeBean("六年级", "001006")
    private val C1 = GradeBean("七年级", "002001")
    private val C2 = GradeBean("八年级", "002002")
    private val C3 = GradeBean("九年级", "002003")
    private val G1 = GradeBean("高一", "003001")
    private val G2 = GradeBean("高二", "003002")
    private val G3 = GradeBean("高三", "003003")

    val GRADE_BEANS: MutableList<GradeBean> = mutableListOf(
        X1, X2, X3, X4, X5, X6, C1, C2, C3, G1, G2, G3
    )

    /**
     * Scans GRADE_BEANS in order, so "002001" gives "七年级". An unmatched flag returns an empty
     * string, not null.
     */
    @JvmStatic
    fun findGrade(flag: String): String {
        GRADE_BEANS.forEach {
            if (it.flag == flag) return it.grade
        }
        return ""
    }
}
