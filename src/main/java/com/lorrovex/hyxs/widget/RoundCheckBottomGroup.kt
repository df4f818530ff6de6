package com.lorrovex.hyxs.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * A row of round choice buttons of which one is checked.
 */
class RoundCheckBottomGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RadioGroup(context, attrs) {

    init {
        orientation = HORIZONTAL
    }
}
