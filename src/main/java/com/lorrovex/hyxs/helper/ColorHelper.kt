/*
 * Replaces the alpha byte of an ARGB colour int, and maps a body temperature to a green, yellow or
 * red colour resource.
 */
package com.lorrovex.hyxs.helper

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorrovex.hyxs.R

object ColorHelper {
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int {
        if (alpha < 0 || alpha >= 256) {
            throw IllegalArgumentException("alpha must be between 0 and 255.")
        }
        // Clears the top byte and ORs in the new alpha, so 0xFF336699 with alpha 128 gives
        // 0x80336699.
        return color and 0x00ffffff or (alpha shl 24)
    }


    /**
     * 根据体温返回对应颜色：低于 37.3、37.3 至 37.6、37.6 及以上
     */
    fun getTemperatureColor(context: Context, tmp: Double): Int {
        // A temperature of exactly 37.3 gives yellow and exactly 37.6 gives red. NaN fails both
        // comparisons and also gives red.
        return when {
            tmp < 37.3 -> {
                ContextCompat.getColor(context.applicationContext, R.color.green_4)
            }
            tmp >= 37.3 && tmp < 37.6 -> {
                ContextCompat.getColor(context.applicationContext, R.color.yellow_2)
            }
            else -> {
                ContextCompat.getColor(context.applicationContext, R.color.red_2)
            }
        }

    }
}
