/*
 * Converts dp and sp counts to pixels with the system display density, adding 0.5 before any
 * rounding.
 */
package com.lorrovex.hyxs.ext

import android.content.res.Resources
import kotlin.math.roundToInt

val Int.dp: Float
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f)

val Int.dpInt: Int
    get() = this.dp.roundToInt()
val Int.sp: Float
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f)
