/*
 * Models one tuition fee line with an original price, an optional reduction and a flag for whether
 * the user may toggle it. realPrice nets out the reduction, and itemText builds a bold styled
 * label from the title and payable price, adding a smaller note when the reduction is positive.
 * The mutable itemSelect feeds isStrikethrough, which greys and strikes out a deselected
 * selectable item.
 */
package com.lorrovex.hyxs.databean

import android.graphics.Typeface
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import com.brarelia.spannablex.spannable
import java.text.DecimalFormat

@Keep
data class TuitionCost(val id: String,
                       val title: String,
                       val price: Double, // 原价
                       val reductionPrice: Double?, // 减免金额
                       val isEnableSelect: Boolean //是否可选
): BaseObservable() {
    companion object {
        /**
         * Formats to two decimals: 80.5 becomes 80.50.
         */
        val format: DecimalFormat = DecimalFormat("0.00")
    }

    var itemSelect = true

    /**
     * A null reduction counts as zero: price 100.0 with reduction 20.0 gives 80.0.
     */
    val realPrice
        get() = price.let { basePrice ->
            basePrice - (reductionPrice ?: 0.0)
        }

    /**
     * Non-selectable items are never struck through.
     */
    val isStrikethrough
        get() = isEnableSelect && !itemSelect

    val itemText: CharSequence
        get() = spannable {
            span("$title: ") {
                style(Typeface.BOLD)
                if (isStrikethrough) {
                    strikethrough()
                    color("#666666")
                } else {
                    color("#333333")
                }
            }

            span("￥${format.format(realPrice)}") {
                if (isStrikethrough) {
                    strikethrough()
                    color("#666666")
                } else {
                    color("#333333")
                }
            }
            if (reductionPrice != null && reductionPrice > 0) {
                span("  (应缴: ￥$price, 减免: ￥$reductionPrice)") {
                    color("#999999")
                    relativeSize(0.75f)
                    if (isStrikethrough) {
                        strikethrough()
                    }

                }
            }
        }
}
