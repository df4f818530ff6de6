package divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * List divider written from its callers: a line of [size] px (also set as [height]) in [color] under
 * each row, inset by [margin] on both sides and [width] long when given; rows before [offset] get none.
 * [horizontalSpace] and [verticalSpace] add blank gaps around each cell (grids).
 */
class DividerBuilder private constructor() {
    private var color = 0
    private var size = 0
    private var width = 0
    private var margin = 0
    private var offset = 0
    private var horizontalSpace = 0
    private var verticalSpace = 0

    fun color(color: Int) = apply { this.color = color }
    fun size(size: Int) = apply { this.size = size }
    fun height(height: Int) = apply { this.size = height }
    fun width(width: Int) = apply { this.width = width }
    fun margin(margin: Int) = apply { this.margin = margin }
    fun offset(offset: Int) = apply { this.offset = offset }
    fun horizontalSpace(space: Int) = apply { this.horizontalSpace = space }
    fun verticalSpace(space: Int) = apply { this.verticalSpace = space }

    fun build(): RecyclerView.ItemDecoration = Divider(color, size, width, margin, offset, horizontalSpace, verticalSpace)

    private class Divider(
        color: Int,
        private val size: Int,
        private val width: Int,
        private val margin: Int,
        private val offset: Int,
        private val horizontalSpace: Int,
        private val verticalSpace: Int
    ) : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { this.color = color }

        private fun skipped(parent: RecyclerView, view: View) = parent.getChildAdapterPosition(view) < offset

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (skipped(parent, view)) return
            outRect.set(horizontalSpace / 2, verticalSpace / 2, horizontalSpace / 2, size + verticalSpace / 2)
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (size <= 0) return
            val left = parent.paddingLeft + margin
            val right = if (width > 0) left + width else parent.width - parent.paddingRight - margin
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (skipped(parent, child)) continue
                val top = child.bottom + verticalSpace / 2
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create() = DividerBuilder()

        @JvmStatic
        fun builder() = DividerBuilder()
    }
}
