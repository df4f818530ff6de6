/*
 * Offers a small builder for styled text. One SpannableStringBuilder is shared by the top-level
 * SpanDsl and by every nested one that span creates, so all appends land in the same text. Each
 * nested SpanDsl remembers the range its span call appended. All spans are exclusive at both ends,
 * so text inserted at their edges later does not take their style.
 */
package com.brarelia.spannablex

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * Builds styled text: [text] appends plain text, [span] appends text and styles it in its block,
 * and the styling calls without text (color, style, clickable...) style the block's own text, or
 * everything so far at the top level.
 */
fun spannable(block: SpanDsl.() -> Unit): SpannableStringBuilder =
    SpanDsl(SpannableStringBuilder(), null).apply(block).builder

/** Lets the clickable spans of this text view take taps; false leaves them inert. */
fun TextView.activateClick(activate: Boolean = true): TextView {
    movementMethod = if (activate) LinkMovementMethod.getInstance() else null
    // Removes the tap highlight drawn over clicked spans.
    highlightColor = Color.TRANSPARENT
    return this
}

class SpanDsl internal constructor(internal val builder: SpannableStringBuilder, private val range: IntRange?) {

    private fun apply(what: Any, start: Int, end: Int) {
        // Empty ranges are skipped, so styling empty or null text adds no span.
        if (end > start) builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Styles the block's text, or everything so far at the top level. */
    private fun apply(what: Any) {
        // IntRange is inclusive, so last + 1 is the exclusive end. Text of length 3 appended at 5
        // gives 5..7 and styles 5 to 8. An empty span gives last + 1 equal to first, which is
        // skipped.
        if (range != null) apply(what, range.first, range.last + 1) else apply(what, 0, builder.length)
    }

    private fun append(text: CharSequence?, vararg spans: Any) {
        val start = builder.length
        // Null text appends nothing, and its spans reach apply as empty ranges, which drops them.
        builder.append(text ?: "")
        spans.forEach { apply(it, start, builder.length) }
    }

    fun text(text: CharSequence?) = append(text)

    @JvmName("appendText")
    fun CharSequence?.text() = append(this)

    fun newline(count: Int = 1) = append("\n".repeat(count))

    fun span(text: CharSequence?, block: SpanDsl.() -> Unit) {
        val start = builder.length
        builder.append(text ?: "")
        // The nested range is fixed here, so text appended inside the block falls outside it, and
        // styling calls there cover only this span's text.
        SpanDsl(builder, start until builder.length).block()
    }

    @JvmName("spanText")
    fun CharSequence?.span(block: SpanDsl.() -> Unit) = span(this, block)

    fun color(color: Int) = apply(ForegroundColorSpan(color))

    /**
     * parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on an unknown
     * string.
     */
    fun color(color: String) = apply(ForegroundColorSpan(Color.parseColor(color)))

    fun color(text: CharSequence?, color: Int) = append(text, ForegroundColorSpan(color))

    @JvmName("appendColor")
    fun CharSequence?.color(color: Int) = append(this, ForegroundColorSpan(color))

    fun style(style: Int) = apply(StyleSpan(style))

    fun CharSequence?.style(style: Int) = append(this, StyleSpan(style))

    fun strikethrough() = apply(StrikethroughSpan())

    fun CharSequence?.strikethrough() = append(this, StrikethroughSpan())

    fun relativeSize(proportion: Float) = apply(RelativeSizeSpan(proportion))

    fun absoluteSize(size: Int, dip: Boolean = false) = apply(AbsoluteSizeSpan(size, dip))

    /** Appends [text] after a bullet of [color]. */
    fun bullet(text: CharSequence?, color: Int, gapWidth: Int, bulletRadius: Int) =
        append(text, BulletSpans.create(gapWidth, color, bulletRadius))

    /**
     * Makes text tappable: [text] when given is appended, else the block's own text is used.
     * [onClick] gets the tapped view and the text.
     */
    fun clickable(
        text: CharSequence? = null,
        color: Int? = null,
        underline: Boolean = false,
        onClick: (View, String) -> Unit
    ) {
        // Inside span("abc") begun at 4 with no text, start is 4 and end 7. At top level with no
        // text, the span covers 0 to the current length.
        val start = if (text != null) builder.length else range?.first ?: 0
        if (text != null) builder.append(text)
        val end = if (text != null) builder.length else range?.let { it.last + 1 } ?: builder.length
        // The string is captured now, so later edits to the builder do not change what onClick
        // receives.
        val clicked = builder.subSequence(start, end).toString()
        apply(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(widget, clicked)

            override fun updateDrawState(paint: TextPaint) {
                if (color != null) paint.color = color
                // Overriding without super drops ClickableSpan's default link color and underline;
                // with color null the text keeps its current paint color.
                paint.isUnderlineText = underline
            }
        }, start, end)
    }
}
