package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.lorrovex.hyxs.R

/**
 * One part of a split tuition payment: its title, pay page, cost and state ("2" = paid), written from
 * its callers (the screen and the row's binding, TuitionPayItemBindingImpl).
 */
@Keep
data class TuitionMixPay(
    var title: String = "",
    var url: String = "",
    var state: String = "",
    var firstIsPay: Boolean = false,
    var itemPay: Boolean = false,
    var itemCost: String = "",
) : BaseObservable() {
    /** A part not yet paid can be paid: the screen opens its pay page only then. */
    val isEnable: Boolean
        get() = state != "2"

    /** The cost shows in the colour the screen gives 支付成功 once paid, else in its option text colour. */
    val itemTextColorId: Int
        get() = if (state == "2") R.color.theme_primary else R.color.tuition_option_active_text
}
