/*
 * Takes its height from its width and the drawable's intrinsic proportions, and falls back to
 * normal measuring when there is no drawable or no intrinsic width.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that keeps its width and takes the height that its picture's proportions give.
 */
class XImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val image = drawable
        if (image == null || image.intrinsicWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division: a width of 300 with a 400x200 picture gives 300 * 200 / 400 = 150.
        setMeasuredDimension(width, width * image.intrinsicHeight / image.intrinsicWidth)
    }
}
