/*
 * Attaches a click listener to every CompoundButton child as it is added, whether from XML or from
 * code, and keeps the checked state itself in checkedBottomGroup. Each click either unchecks a
 * checked button, refuses a new one once the limit is reached, or checks it. The normal cases
 * notify onChooseListener, and hitting the limit notifies only onChooseHasMaxListener.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.lorrovex.hyxs.R

/**
 * A row of round choice buttons (its CompoundButton children), several of which may be checked, at
 * most [maxChoose]; a tap on a checked one unchecks it.
 */
class RoundCheckBottomGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The checked buttons, in the order they were checked. */
    val checkedBottomGroup = mutableListOf<CompoundButton>()

    /** The texts of the checked buttons, joined with " ". */
    val checkedBottoms: String
        get() = checkedBottomGroup.joinToString(" ") { it.text }

    /** How many buttons may be checked at once: the layout's `app:maxChoose`, else no limit. */
    var maxChoose = context.obtainStyledAttributes(attrs, R.styleable.RoundCheckBottomGroup).run {
        // The typed array is recycled as soon as the value is read; with no attrs, or no maxChoose
        // set, the limit is Int.MAX_VALUE.
        getInt(R.styleable.RoundCheckBottomGroup_maxChoose, Int.MAX_VALUE).also { recycle() }
    }

    private var onChooseListener: (() -> Unit)? = null
    private var onChooseHasMaxListener: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnChooseListener(listener: () -> Unit) {
        onChooseListener = listener
    }

    fun setOnChooseHasMaxListener(listener: () -> Unit) {
        onChooseHasMaxListener = listener
    }

    override fun addView(child: View, index: Int, params: android.view.ViewGroup.LayoutParams) {
        // The other addView overloads all reach this one, so every child is wired however it is
        // added; children that are not CompoundButtons are left alone.
        super.addView(child, index, params)
        if (child is CompoundButton) child.setOnClickListener { onBottomClick(child) }
    }

    private fun onBottomClick(bottom: CompoundButton) {
        when {
            // remove returns true only when the button was in the list, so a tap on a checked
            // button unchecks it and still notifies onChooseListener.
            checkedBottomGroup.remove(bottom) -> bottom.isChecked = false
            // The button toggles itself before its click listener runs, so here it is forced back
            // to unchecked; e.g. with maxChoose 2 and two buttons checked, a third tap leaves that
            // button unchecked and fires only the max listener.
            checkedBottomGroup.size >= maxChoose -> {
                bottom.isChecked = false
                onChooseHasMaxListener?.invoke()
                return
            }
            else -> {
                checkedBottomGroup.add(bottom)
                bottom.isChecked = true
            }
        }
        onChooseListener?.invoke()
    }
}
