/*
 * Converts dp and sp amounts to pixels with the system display metrics, parses colour strings, and
 * scales a drawable to a TextView's text size. All of these are stateless top-level functions and
 * extension properties.
 */
package com.brarelia.spannablex.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView

/** [this] dp in pixels. */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/** [this] sp in pixels. */
val Int.sp: Int
    /**
     * The JVM getter name lets Java callers write spToPx(value), and getSp does the work for both
     * languages.
     */
    @JvmName("spToPx") get() = getSp(this)

fun getSp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()

/** The colour a "#RRGGBB" or "#AARRGGBB" string names. */
fun String.getColor(): Int = Color.parseColor(this)

/** Sizes [drawable] to the text height of [textView], keeping its proportions, and returns it. */
fun configTextViewSize(drawable: Drawable, textView: TextView): Drawable {
    val height = textView.textSize.toInt()
    // The width keeps the aspect ratio with integer division: a 40x20 drawable at text size 30
    // gets 30*40/20 = 60 wide, and a drawable with no intrinsic height becomes a square.
    val width = if (drawable.intrinsicHeight > 0) height * drawable.intrinsicWidth / drawable.intrinsicHeight else height
    drawable.setBounds(0, 0, width, height)
    return drawable
}
