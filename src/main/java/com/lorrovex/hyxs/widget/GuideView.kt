/*
 * A Builder collects the target, the hint view and the options, and build creates the overlay.
 * show adds a full-screen dimmed layer to the activity window's decor view and places the hint
 * above or below the target from the target's window coordinates; hide removes the overlay from
 * its parent. The overlay is clickable, so touches do not reach the screen beneath it, and a click
 * dismisses it only if cancelable or dismissOnTouch was set.
 */
package com.lorrovex.hyxs.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A dimmed layer over the screen that points at a target view with a custom hint view placed
 * beside it; a touch dismisses it when allowed.
 */
class GuideView private constructor(context: Context, private val builder: Builder) : FrameLayout(context) {

    enum class Direction { LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    enum class Shape { CIRCULAR, ELLIPSE, RECTANGULAR }

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        isClickable = true
        setOnClickListener { if (builder.dismissOnTouch || builder.cancelable) hide() }
    }

    fun show() {
        // Needs the context to be an Activity with a window; otherwise show returns without adding
        // anything.
        val decor = (context as? Activity)?.window?.decorView as? ViewGroup ?: return
        builder.customView?.let { hint ->
            val location = IntArray(2)
            builder.targetView?.getLocationInWindow(location)
            val target = builder.targetView
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Without a target the hint keeps zero margins and sits at the top-left corner.
            if (target != null) {
                // Only the three bottom directions put the hint below the target; every other
                // direction, LEFT and RIGHT included, places it above.
                val below = builder.direction in setOf(Direction.BOTTOM, Direction.LEFT_BOTTOM, Direction.RIGHT_BOTTOM)
                val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // The hint is measured without constraints first, so its height is known before it
                // is placed above the target.
                hint.measure(unspecified, unspecified)
                // Placed above, the hint's bottom meets the target's top, clamped at 0: a target
                // at y=300 with a 120px hint gives 180, and one at y=50 gives 0. The left margin
                // lines up with the target's left edge.
                params.topMargin = if (below) location[1] + target.height else maxOf(0, location[1] - hint.measuredHeight)
                params.leftMargin = location[0]
            }
            (hint.parent as? ViewGroup)?.removeView(hint)
            addView(hint, params)
        }
        decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * The constructor is private, so instances come from newInstance. The fields are internal so
     * the overlay reads them directly, and each setter returns the builder for chaining.
     */
    class Builder private constructor(private val context: Context) {
        internal var targetView: View? = null
        internal var customView: View? = null
        internal var cancelable = false
        internal var dismissOnTouch = false
        internal var direction = Direction.BOTTOM
        internal var shape = Shape.CIRCULAR

        companion object {
            @JvmStatic
            fun newInstance(context: Context) = Builder(context)
        }

        fun setTargetView(view: View) = apply { targetView = view }

        fun setCustomView(view: View) = apply { customView = view }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setDismissOnTouch(dismiss: Boolean) = apply { dismissOnTouch = dismiss }

        fun setDirection(direction: Direction) = apply { this.direction = direction }

        fun setShape(shape: Shape) = apply { this.shape = shape }

        fun build() = GuideView(context, this)
    }
}
