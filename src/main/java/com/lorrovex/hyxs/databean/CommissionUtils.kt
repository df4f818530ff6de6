package com.lorrovex.hyxs.databean

/**
 * Sums the totals of the commissions whose type equals payType; if none match, the result is 0.0.
 */
fun List<TuitionPlan.Commission>.sumTotalByType(payType: String): Double {
    return this
        .filter { it.type == payType }
        .sumOf { it.total }
}
