package com.lorrovex.hyxs.helper

import android.content.Context

object CompatHelper {

    /** 仅在应用版本号大于 80 时执行补丁 */
    fun applyIfNeeded(context: Context) {
        // The patch runs only when the version code is strictly greater than 80; at 80 or below
        // nothing happens.
        if (com.blankj.utilcode.util.AppUtils.getAppVersionCode() > 80) {
            applyLegacyFix(context)
        }
    }

    private fun applyLegacyFix(context: Context) {
    }
}
