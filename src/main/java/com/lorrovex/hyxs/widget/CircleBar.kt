/*
 * Draws a full grey ring and over it a coloured arc starting at the top, whose sweep is progress
 * over max. Every setter stores its value and calls invalidate, so the next onDraw paints with it.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise with the progress, out of a maximum step number.
 */
class CircleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var color = Color.parseColor("#449AFD")
    private var max = 100
    private var progress = 0

    fun setMaxStepNumber(max: Int) {
        this.max = max
        invalidate()
    }

    fun setColor(color: Int) {
        this.color = color
        invalidate()
    }

    /** Shows [progress]; the second value is the animation time, which this ring does not use. */
    fun setProgress(progress: Int, time: Int) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is 6dp, and the ring's diameter is the smaller side minus one stroke, so the
        // stroke, which is centred on the oval's edge, stays inside the view.
        val stroke = 6 * resources.displayMetrics.density
        paint.strokeWidth = stroke
        val size = minOf(width, height) - stroke
        val oval = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = color
        // max is raised to at least 1 so a zero max cannot divide by zero; e.g. progress 30 of 120
        // sweeps 90 degrees from -90, the top, and a progress above max sweeps past a full circle.
        canvas.drawArc(oval, -90f, 360f * progress / max.coerceAtLeast(1), false, paint)
    }
}
