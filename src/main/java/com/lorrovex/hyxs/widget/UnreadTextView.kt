/*
 * Styles a text view as a badge once, at construction: centred white text with 4dp side padding
 * over a red rounded background.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The unread count badge: white text on a red pill.
 */
class UnreadTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#EE5253"))
            // A radius far larger than any badge height rounds both ends fully, so the background
            // stays a pill at any text width.
            cornerRadius = 100 * resources.displayMetrics.density
        }
    }
}
