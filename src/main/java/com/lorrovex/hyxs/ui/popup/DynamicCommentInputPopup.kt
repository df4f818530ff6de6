/*
 * Bottom-anchored comment input popup that adapts to the keyboard and hands the typed text to a
 * caller. show stores the callback, asks for the keyboard on the EditText found in onViewCreated
 * and displays the popup, so it relies on that view already being bound. A TextWatcher keeps the
 * send button enabled and styled only while the text is non-blank. A click passes the popup and
 * the raw text to the callback without dismissing, leaving that to the caller through the popup
 * argument.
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

class DynamicCommentInputPopup(context: Context) : BasePopupWindow(context), View.OnClickListener {

  private lateinit var etComment: EditText
  private var callComment: ((DynamicCommentInputPopup, String) -> Unit)? = null

  init {
    contentView = createPopupById(R.layout.popup_dynamic_comment)
    popupGravity = Gravity.BOTTOM
    setBackgroundColor(Color.TRANSPARENT)
    setKeyboardAdaptive(true)
  }

  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView)
    val tvSendButton: TextView = contentView.findViewById(R.id.tvSubmitComment)
    tvSendButton.setOnClickListener(this)
    etComment = contentView.findViewById(R.id.etComment)
    // 编辑框只能输入非空字符，只有一个空格的话，清空
    etComment.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
        Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing a lone space into an empty box gives count 1 and blank text, so the box is
        // cleared; the clearing change has count 0, so it does not clear again.
        if (s.isNullOrBlank() && count == 1) etComment.setText("")
      }

      override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) {
          tvSendButton.isEnabled = false
          tvSendButton.setBackgroundResource(R.drawable.bg_radius_dynamic_line)
          tvSendButton.setTextColor(NOT_SEND_TEXT_COLOR)
        } else {
          tvSendButton.isEnabled = true
          tvSendButton.setBackgroundResource(R.drawable.bg_radius_dynamic_send)
          tvSendButton.setTextColor(SEND_TEXT_COLOR)
        }
      }
    })
  }

  override fun onClick(v: View?) {
    if (::etComment.isInitialized) {
      callComment?.invoke(this@DynamicCommentInputPopup, etComment.text.toString())
    }
  }

  fun show(call: (DynamicCommentInputPopup, String) -> Unit) {
    callComment = call
    setAutoShowKeyboard(etComment, true)
    showPopupWindow()
  }

  companion object {
    private val NOT_SEND_TEXT_COLOR = Color.parseColor("#C6C6C6")
    private val SEND_TEXT_COLOR = Color.parseColor("#FFFFFF")
  }

}
