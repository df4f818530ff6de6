/*
 * Defines a title bar style for the hjq title bar library. The title, left and right areas share
 * one solid background colour, x_main, and all three texts are opaque white. The back button uses
 * a mipmap icon. The bottom divider is transparent and has zero size, so no line shows.
 */
package com.lorrovex.hyxs.module

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.blankj.utilcode.util.ResourceUtils
import com.hjq.bar.style.CommonBarStyle
import com.lorrovex.hyxs.R

/**
 * 自定义标题栏属性
 */
class TitleBarInitImpl : CommonBarStyle() {

    private fun getTextColor(): ColorStateList {
        // Setting alpha 0xFF on 0xFFFFFF gives opaque white, 0xFFFFFFFF.
        return ColorStateList.valueOf(ColorUtils.setAlphaComponent(0xFFFFFF, 0xFF))
    }

    /**
     * Each call builds a new ColorDrawable, so the three areas never share one drawable instance.
     */
    private fun getBarBackground(context: Context): Drawable {
        return ColorDrawable(ContextCompat.getColor(context, R.color.x_main))
    }

    override fun getTitleBarBackground(context: Context?): Drawable {
        // Throws if a null context is passed, as every background getter here does.
        return getBarBackground(context!!)
    }

    override fun getLeftTitleBackground(context: Context?): Drawable {
        return getBarBackground(context!!)
    }

    override fun getRightTitleBackground(context: Context?): Drawable {
        return getBarBackground(context!!)
    }

    override fun getBackButtonDrawable(context: Context?): Drawable {
        return ResourceUtils.getDrawable(R.mipmap.icon_tabtitle_back)
    }

    override fun getTitleColor(context: Context?): ColorStateList {
        return getTextColor()
    }

    override fun getLeftTitleColor(context: Context?): ColorStateList {
        return getTextColor()
    }

    override fun getRightTitleColor(context: Context?): ColorStateList {
        return getTextColor()
    }

    override fun getLineDrawable(context: Context?): Drawable {
        return ColorDrawable(ColorUtils.setAlphaComponent(0xFFFFFF, 0))
    }

    override fun getLineSize(context: Context?): Int {
        return 0
    }
}
