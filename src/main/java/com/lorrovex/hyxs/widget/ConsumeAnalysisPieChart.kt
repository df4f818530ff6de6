/*
 * Draws a thick ring split into arcs, one per ConsumeAnalysis entry, each sized by its share of
 * the summed totals and coloured from a cycle of six colours, then writes the name at the centre.
 * setSummaryData stores both values and redraws.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lorrovex.hyxs.databean.ConsumeAnalysis

/**
 * The spending of each month as slices of a ring, with the student's name in the middle.
 */
class ConsumeAnalysisPieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colors = intArrayOf(
        Color.parseColor("#449AFD"), Color.parseColor("#FF9F43"), Color.parseColor("#10AC84"),
        Color.parseColor("#EE5253"), Color.parseColor("#5F27CD"), Color.parseColor("#48DBFB")
    )
    private var name = ""
    private var data: List<ConsumeAnalysis> = emptyList()

    fun setSummaryData(name: String, data: List<ConsumeAnalysis>) {
        this.name = name
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val density = resources.displayMetrics.density
        // The diameter is the smaller side less 16dp, and the ring's stroke is a sixth of it, so
        // the band is centred on the oval's edge.
        val size = minOf(width, height) - 16 * density
        val oval = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val total = data.sumOf { it.total }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = size / 6
        // Starting at -90 puts the first slice at the top; each sweep is added on, so the next
        // slice begins where the last one ended.
        var start = -90f
        // With an empty list or a zero total no arcs are drawn and no division by zero happens;
        // only the name is shown.
        if (total > 0) data.forEachIndexed { i, month ->
            val sweep = (360 * month.total / total).toFloat()
            // Entries past the sixth reuse the colours in order, so the seventh entry takes the
            // first colour.
            paint.color = colors[i % colors.size]
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
        paint.style = Paint.Style.FILL
        paint.color = Color.DKGRAY
        paint.textSize = 12 * density
        paint.textAlign = Paint.Align.CENTER
        // The name's baseline sits at the vertical centre, so the text appears just above the
        // middle.
        canvas.drawText(name, width / 2f, height / 2f, paint)
    }
}
