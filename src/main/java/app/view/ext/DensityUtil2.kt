/*
 * Three aliases, each converting an Int dp value to whole pixels through dpInt.
 */
package app.view.ext

import com.lorrovex.hyxs.ext.dpInt

/** dp to px for the callers that name this helper; the three names are the same conversion. */
object DensityUtil2 {
    @JvmStatic
    fun dp(dp: Int): Int = dp.dpInt

    @JvmStatic
    fun dp2px(dp: Int): Int = dp.dpInt

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpInt
}
