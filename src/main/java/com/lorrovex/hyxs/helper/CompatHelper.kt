package com.lorrovex.hyxs.helper

import android.content.Context

object CompatHelper {

    /** 仅在 c_2.b() 大于 80 时执行补丁 */
    fun applyIfNeeded(context: Context) {
        // The patch runs only when c_2.b() is strictly greater than 80; at 80 or below nothing
        // happens.
        if (com.blankj.utilcode.util.c_2.b() > 80) {
            applyLegacyFix(context)
        }
    }

    private fun applyLegacyFix(context: Context) {
    }
}
