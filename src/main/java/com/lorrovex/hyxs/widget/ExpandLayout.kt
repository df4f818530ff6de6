/*
 * Animates its own layoutParams height between zero and the height its content measures to.
 * expanded tracks the target state and starts as open.
 */
package com.lorrovex.hyxs.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that opens to its content's height or closes to nothing, with an animation.
 */
class ExpandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var expanded = true

    fun isExpand() = expanded

    /** Sets the state at once, without animating. */
    fun initExpand(expand: Boolean) {
        expanded = expand
        // Applies only when layout params already exist, so a call before the view has a parent
        // sets expanded but leaves the height unchanged.
        layoutParams?.let {
            it.height = if (expand) LayoutParams.WRAP_CONTENT else 0
            layoutParams = it
        }
    }

    fun toggleExpand(duration: Long) {
        expanded = !expanded
        // Measures at the current width with unbounded height to get the content's full height,
        // whatever height the frame has now.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val full = measuredHeight
        // Opening animates from 0 to full and closing from full to 0; the flag flips first, so
        // these lines pick the new state.
        val from = if (expanded) 0 else full
        val to = if (expanded) full else 0
        // The last animated value is a fixed pixel height, so after opening the frame keeps that
        // height rather than wrap_content.
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener { animator ->
                layoutParams = layoutParams.also { it.height = animator.animatedValue as Int }
            }
            start()
        }
    }
}
