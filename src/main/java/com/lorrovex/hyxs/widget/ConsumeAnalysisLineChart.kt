/*
 * Plots each ConsumeAnalysis total as a point, with the points spaced evenly across the width,
 * joins them into one path and writes each day label along the bottom edge. setConsumeData
 * replaces the list and triggers a redraw.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lorrovex.hyxs.databean.ConsumeAnalysis

/**
 * The daily spending as a line, one point per day, with each day's label under it.
 */
class ConsumeAnalysisLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var data: List<ConsumeAnalysis> = emptyList()

    fun setConsumeData(data: List<ConsumeAnalysis>) {
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (data.isEmpty()) return
        val density = resources.displayMetrics.density
        val top = 16 * density
        val bottom = height - 20 * density
        // Splitting the width into size + 1 gaps keeps the first and last points off the edges;
        // with 4 days on 500px the points sit at x = 100, 200, 300 and 400.
        val step = width / (data.size + 1f)
        // The largest total maps to the top margin and zero maps to the bottom; the floor of 1.0
        // avoids dividing by zero when every total is zero.
        val max = data.maxOf { it.total }.coerceAtLeast(1.0)
        val path = Path()
        paint.textSize = 10 * density
        paint.textAlign = Paint.Align.CENTER
        data.forEachIndexed { i, day ->
            val x = step * (i + 1)
            // e.g. with top 16, bottom 280 and max 200, a total of 50 lands at 280 - 264 * 0.25 =
            // 214.
            val y = (bottom - (bottom - top) * (day.total / max)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            paint.style = Paint.Style.FILL
            paint.color = Color.DKGRAY
            canvas.drawText(day.day, x, height - 4 * density, paint)
        }
        // The line is stroked once after the loop, because the loop leaves the paint set to fill
        // for the labels.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2 * density
        paint.color = Color.parseColor("#449AFD")
        canvas.drawPath(path, paint)
    }
}
