/*
 * A wrapping flex layout to which each call of the single addTag appends one bordered, rounded
 * label, and the list and split variants call that addTag for each item. setTags and
 * setTagsBySplit clear the layout first, while addTags and the split addTag only append; cleanTag
 * and clearTags both remove every view.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * A wrapping row of small tag labels.
 */
class TagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FlexboxLayout(context, attrs) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    /**
     * Converts dp to pixels, truncating the result; e.g. 6dp at density 2.75 is 16px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    fun addTag(tag: String?) {
        // Null, empty and whitespace-only tags are skipped, so splitting "a,,b" on "," adds only
        // two tags.
        if (tag.isNullOrBlank()) return
        addView(TextView(context).apply {
            text = tag
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setTextColor(Color.parseColor("#449AFD"))
            setPadding(dp(6), dp(2), dp(6), dp(2))
            background = GradientDrawable().apply {
                cornerRadius = dp(3).toFloat()
                setStroke(dp(1), Color.parseColor("#449AFD"))
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Only right and vertical margins are set, so the tags are spaced apart with no indent
            // before the first one.
            setMargins(0, dp(2), dp(6), dp(2))
        })
    }

    /** Adds one tag for each part of [text] split on [separator]. */
    fun addTag(text: String?, separator: String) {
        // Each part is trimmed before it is added, so "a, b" split on "," gives "a" and "b"; a
        // null text adds nothing.
        text?.split(separator)?.forEach { addTag(it.trim()) }
    }

    fun addTags(tags: List<String>?) {
        tags?.forEach { addTag(it) }
    }

    fun cleanTag() = removeAllViews()

    fun clearTags() = removeAllViews()

    fun setTags(tags: List<String>?) {
        removeAllViews()
        addTags(tags)
    }

    fun setTagsBySplit(text: String?, separator: String) {
        removeAllViews()
        addTag(text, separator)
    }
}
