/*
 * Builder fixes one colour, two thicknesses, a header count and a margin when build is called.
 * getItemOffsets reserves room below or beside each item according to the layout manager, and
 * onDraw paints the lines into that room. Both of them skip the header items through one shared
 * check.
 */
package com.lorrovex.hyxs.widget.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider of one colour: [height] pixels under each item (or [width] pixels beside it in
 * horizontal lists and grids), none under the first [headerCount] items; lines under items are
 * inset by [margin] pixels at both ends.
 */
class RecyclerViewDivider private constructor(
    private val color: Int,
    private val height: Int,
    private val width: Int,
    private val headerCount: Int,
    private val margin: Int,
) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun create() = Builder()
    }

    /**
     * The paint is made once with the fixed colour; Builder's default colour, 0, is fully
     * transparent.
     */
    private val paint = Paint().apply { color = this@RecyclerViewDivider.color }

    /**
     * A view with no adapter position gives -1, so it is skipped too, even when there are no
     * headers.
     */
    private fun skipped(parent: RecyclerView, view: View) = parent.getChildAdapterPosition(view) < headerCount

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (skipped(parent, view)) return
        val manager = parent.layoutManager
        when {
            // The grid case must come first because GridLayoutManager is itself a
            // LinearLayoutManager; grids get room on the right and below.
            manager is GridLayoutManager -> outRect.set(0, 0, width, height)
            // Horizontal lists get room only on the right.
            manager is LinearLayoutManager && manager.orientation == RecyclerView.HORIZONTAL -> outRect.set(0, 0, width, 0)
            else -> outRect.set(0, 0, 0, height)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (skipped(parent, child)) continue
            val bottom = child.bottom.toFloat()
            if (height > 0) canvas.drawRect((child.left + margin).toFloat(), bottom, (child.right - margin).toFloat(), bottom + height, paint)
            // The side bar runs beside the child's right edge, from the child's top to its bottom.
            if (width > 0) canvas.drawRect(child.right.toFloat(), child.top.toFloat(), child.right.toFloat() + width, bottom, paint)
        }
    }

    class Builder {
        private var color = 0
        private var height = 0
        private var width = 0
        private var headerCount = 0
        private var margin = 0

        fun color(color: Int) = apply { this.color = color }

        fun height(height: Int) = apply { this.height = height }

        fun width(width: Int) = apply { this.width = width }

        fun headerCount(count: Int) = apply { this.headerCount = count }

        /** Thickness in both directions. */
        fun size(size: Int) = apply { this.height = size; this.width = size }

        fun horizontalSpace(space: Int) = width(space)

        fun verticalSpace(space: Int) = height(space)

        fun offset(count: Int) = headerCount(count)

        fun margin(margin: Int) = apply { this.margin = margin }

        /**
         * Any value that was never set stays 0, which means no line, no offset, no headers or no
         * margin.
         */
        fun build() = RecyclerViewDivider(color, height, width, headerCount, margin)
    }
}
