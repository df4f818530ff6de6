/*
 * initSteps rebuilds the row as count labels of equal width, each showing its number over a title,
 * and then clears the highlight. setProgress recolours every label by comparing its index with the
 * progress.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of numbered steps; the steps up to the current progress are highlighted.
 */
class FlowViewHorizontal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val steps = mutableListOf<TextView>()

    init {
        orientation = HORIZONTAL
    }

    fun initSteps(count: Int, ids: Array<String>?, titles: Array<String>?) {
        removeAllViews()
        steps.clear()
        for (i in 0 until count) {
            val step = TextView(context).apply {
                // The second line uses the title at that index, else the id, else nothing, so
                // either array may be null or shorter than count.
                text = "${i + 1}\n${titles?.getOrNull(i) ?: ids?.getOrNull(i) ?: ""}"
                gravity = Gravity.CENTER
            }
            steps.add(step)
            addView(step, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        setProgress(0)
    }

    /** Highlights the first [progress] steps. */
    fun setProgress(progress: Int) {
        steps.forEachIndexed { index, step ->
            step.setTextColor(if (index < progress) Color.parseColor("#449AFD") else Color.GRAY)
        }
    }
}
