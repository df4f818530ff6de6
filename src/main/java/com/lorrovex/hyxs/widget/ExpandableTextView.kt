/*
 * Starts limited to four lines, with an ellipsis at the end; each tap flips expanded and sets
 * maxLines to unlimited or back to four.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first lines and opens to the whole text when tapped (and closes again).
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Number of lines shown while collapsed, which is also the starting limit.
     */
    private val collapsedLines = 4
    private var expanded = false

    init {
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener {
            expanded = !expanded
            maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
        }
    }
}
