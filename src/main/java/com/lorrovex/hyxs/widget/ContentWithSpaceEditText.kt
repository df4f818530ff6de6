/*
 * Reformats the whole text after every edit: all spaces are stripped and then reinserted after
 * every four characters. textWithoutSpace strips them again to read the value.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input for long numbers (card and ID numbers) that shows a space after every four
 * characters; [textWithoutSpace] gives the number itself.
 */
class ContentWithSpaceEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Set while this watcher rewrites the text, because the replace call fires afterTextChanged
     * again; without the flag the watcher would re-enter itself.
     */
    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val plain = s.toString().replace(" ", "")
                // e.g. "1234567890" becomes "1234 5678 90"; no trailing space follows a full last
                // group.
                val spaced = plain.chunked(4).joinToString(" ")
                // Replacing only when the text differs ends the cycle and leaves text that is
                // already formatted untouched.
                if (spaced != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, spaced)
                    formatting = false
                }
            }
        })
    }

    val textWithoutSpace: String
        get() = text?.toString()?.replace(" ", "") ?: ""
}
