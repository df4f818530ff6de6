/*
 * Adds a scale step to the colour-changing title: selection resets the scale to full size, and
 * deselection shrinks the title to minScale on both axes. The superclass calls made first handle
 * the colour.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * A tab title that is shown full size when selected and scaled down otherwise.
 */
class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    /** Scale of a title that is not selected. */
    private val minScale = 0.75f

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = minScale
        scaleY = minScale
    }
}
