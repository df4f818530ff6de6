/*
 * Shows a comment box at the bottom of the screen and passes the typed text to a callback supplied
 * by the caller. The send button is enabled only while the text is not blank. onViewCreated wires
 * up the input field and the send button, showInput stores the callback and opens the popup with
 * the keyboard, and onClick delivers the current text. The callback receives the popup itself, so
 * the caller can dismiss it after sending.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorrovex.hyxs.R
import razerdp.basepopup.BasePopupWindow

class CommentInputPopup(context: Context) : BasePopupWindow(context), View.OnClickListener {

    private lateinit var etComment: EditText
    private var callback: ((CommentInputPopup, String) -> Unit)? = null

    init {
        setContentView(createPopupById(R.layout.popup_comment_input))
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        setKeyboardAdaptive(true)
    }

    /**
     * Reads etComment, so onViewCreated must already have assigned it, or the lateinit access
     * throws. Calling this again replaces the previous callback.
     */
    fun showInput(call: (CommentInputPopup, String) -> Unit) {
        this.callback = call
        setAutoShowKeyboard(etComment, true)
        showPopupWindow()
    }

    override fun onClick(v: View?) {
        // Guards against a click that arrives before onViewCreated has set the field. The text is
        // passed through untrimmed.
        if (::etComment.isInitialized) {
            callback?.invoke(this, etComment.text.toString())
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val tvSendComment = contentView.findViewById<TextView>(R.id.tv_send_comment)
        tvSendComment.setOnClickListener(this)
        etComment = contentView.findViewById(R.id.et_comment)
        etComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank covers both empty text and whitespace-only text, so "  " keeps the button
                // disabled.
                val hasText = s?.isNotBlank() == true
                if (hasText) {
                    tvSendComment.isEnabled = true
                    tvSendComment.setBackgroundResource(R.drawable.bg_comment_send_enabled)
                    tvSendComment.setTextColor(ENABLED_COLOR)
                } else {
                    tvSendComment.isEnabled = false
                    tvSendComment.setBackgroundResource(R.drawable.toggle_background_night)
                    tvSendComment.setTextColor(DISABLED_COLOR)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When a single inserted character leaves the whole text blank, the field is
                // cleared. For example, typing a space into an empty box gives s = " " with count
                // 1. The clear calls back in with empty text and count 0, so it does not clear
                // again.
                if (s != null && s.isBlank() && count == 1) {
                    etComment.setText("")
                }
            }
        })
    }

    companion object {
        private val ENABLED_COLOR = Color.parseColor("#FFFFFF")
        private val DISABLED_COLOR = Color.parseColor("#C6C6C6")
    }
}
