/*
 * Stands the seek bar upright by swapping width and height when measuring and sizing, rotating the
 * canvas before the base draws, and turning the touch height into progress itself.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar standing upright: the bottom is 0 and the top is max.
 */
class VerticalSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Passing the sizes swapped makes the base lay its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The base measured with swapped specs, so its result is swapped back before it is stored.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotating a quarter turn anticlockwise and then shifting by the height puts the base's
        // left end at the bottom of the view.
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Progress comes from the touch height, measured from the top: with max 100 and
                // height 200, y 150 gives 100 - 75 = 25, and y 0 gives max.
                progress = max - (max * event.y / height).toInt()
                // Running the swapped size pass again makes the bar lay out its thumb for the new
                // progress.
                onSizeChanged(width, height, 0, 0)
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }
}
