/*
 * show turns each item of the list into a number through valueOf, drops items whose value is null
 * or does not parse as a float, and redraws. onDraw spreads the remaining values evenly across the
 * width, scales them between the lowest and the highest, joins them with a line and labels each
 * point.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A line through the values one column of the admission data gives each row, with the value
 * written at each point; rows whose value is not a number are left out.
 */
class UniversityReportLineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var values: List<Float> = emptyList()

    fun <T> show(list: List<T>?, valueOf: (T) -> Any?) {
        // Values are parsed from their string form, so Numbers and numeric strings both work; e.g.
        // 580, "x" and 600 keep 580 and 600.
        values = list.orEmpty().mapNotNull { valueOf(it)?.toString()?.toFloatOrNull() }
        invalidate()
    }

    fun <T> updateChartData(list: List<T>?, valueOf: (T) -> Any?) = show(list, valueOf)

    override fun onDraw(canvas: Canvas) {
        if (values.isEmpty()) return
        val density = resources.displayMetrics.density
        val top = 16 * density
        val bottom = height - 8 * density
        val min = values.minOrNull()!!
        // The range is at least 1, so equal values or a single value do not divide by zero; such
        // values all sit at the bottom margin.
        val range = (values.maxOrNull()!! - min).coerceAtLeast(1f)
        val step = width / (values.size + 1f)
        val path = Path()
        paint.textSize = 10 * density
        paint.textAlign = Paint.Align.CENTER
        values.forEachIndexed { i, value ->
            val x = step * (i + 1)
            // e.g. values from 580 to 620 with top 16 and bottom 292: 600 lands at 292 - 276 * 20
            // / 40 = 154.
            val y = bottom - (bottom - top) * (value - min) / range
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            paint.style = Paint.Style.FILL
            paint.color = Color.DKGRAY
            // Whole numbers drop the ".0", so 600.0 is labelled 600; each label sits 4dp above its
            // point.
            canvas.drawText(value.toString().removeSuffix(".0"), x, y - 4 * density, paint)
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2 * density
        paint.color = Color.parseColor("#449AFD")
        canvas.drawPath(path, paint)
    }
}
