/*
 * Draws its drawable vertically centred on the line's text rather than resting on the baseline;
 * only draw is changed, so the span's measured size still comes from ImageSpan.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * An image span centred on the text line instead of sitting on the baseline.
 */
class CenteredImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        val metrics = paint.fontMetricsInt
        // (descent + ascent) / 2 is the text's vertical middle relative to baseline y, since
        // ascent is negative; subtracting half of bounds.bottom centres the image there, e.g.
        // y=100, ascent=-30, descent=10, bounds.bottom=40 gives 100 - 10 - 20 = 70.
        val transY = y + (metrics.descent + metrics.ascent) / 2 - image.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
