package com.lorrovex.hyxs.databean

/** Commission sums for tuition entries, written from SchoolTuitionPayActivity (its only caller). */
object CommissionUtils {
    /** The total of the commissions that apply to [payType] (matched on each commission's type). */
    fun sumTotalByType(commission: List<TuitionPlan.Commission>, payType: String): Double =
        commission.filter { it.type == payType }.sumOf { it.total }
}
