// Stand-in for BRV (liangjingkanji:BRV, not served): a divider of one colour and size between list items.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** Whether gone items also get a divider. */
    var includeVisible = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var size = 1

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    private fun skipped(view: View) = !includeVisible && view.visibility == View.GONE

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (skipped(view)) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> outRect.set(0, 0, size, size)
            is LinearLayoutManager ->
                if (manager.orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
            else -> outRect.set(0, 0, 0, size)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (skipped(child)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Only a bar along each item's bottom edge is drawn, even where getItemOffsets leaves
            // the gap on the right (horizontal lists, grid columns); BRV's decoration draws those
            // dividers too.
            canvas.drawRect(bounds.left.toFloat(), (bounds.bottom - size).toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
        }
    }
}
