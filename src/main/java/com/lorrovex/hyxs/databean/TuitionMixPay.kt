package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/** One part of a split tuition payment: its title, pay page and state ("2" = paid), written from its caller. */
@Keep
data class TuitionMixPay(
    var title: String = "",
    var url: String = "",
    var state: String = "",
    var firstIsPay: Boolean = false,
    var itemPay: Boolean = false,
)
