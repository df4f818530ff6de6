/*
 * One infinite animator drives a fraction from 0 to 1 every 1.2 seconds and invalidates on each
 * frame, and onDraw turns the fraction into three rings at evenly spaced phases. start/startWave
 * and stop/stopWave are paired aliases, and the animator is cancelled when the view is detached.
 */
package com.lorrovex.hyxs.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Rings spreading from the centre while a voice recording runs.
 */
class FingerWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#449AFD")
    }
    private var fraction = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    fun start() = startWave()

    fun stop() = stopWave()

    fun startWave() {
        // The isStarted check keeps repeated calls from restarting the cycle.
        if (!animator.isStarted) animator.start()
    }

    fun stopWave() {
        animator.cancel()
        // Resetting the fraction and redrawing clears the rings, since onDraw draws nothing once
        // the animator has stopped.
        fraction = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (!animator.isRunning) return
        val max = minOf(width, height) / 2f
        paint.strokeWidth = 2 * resources.displayMetrics.density
        for (ring in 0 until 3) {
            // The rings are a third of a cycle apart and wrap at 1: at fraction 0.5 they sit at
            // 0.5, 0.83 and 0.17 of the radius.
            val f = (fraction + ring / 3f) % 1f
            // Rings fade as they grow: fully opaque at the centre and transparent at the edge.
            paint.alpha = ((1 - f) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, max * f, paint)
        }
    }
}
