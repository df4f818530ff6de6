/*
 * The send button reads the text, ignores blank input and passes the text to the listener through
 * both callback methods before clearing the field. Text always goes out with the TEXT types, an
 * empty duration and null file lists.
 */
package com.lorrovex.hyxs.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.constants.ChatMessageType
import com.lorrovex.hyxs.constant.ChatType
import java.io.File

/**
 * The input bar of the homework chat: a text field and a send button. A sent text goes to the
 * listener, which the two homework chat dialogs implement in their own form.
 */
class HomeworkChatInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ChatMessageSendListener {
        /**
         * Both methods have empty default bodies, so an implementer overrides only the one its
         * dialog uses; send calls this one first and onSendMessage second.
         */
        fun onChatSend(chatType: ChatMessageType, message: String, duration: String, file: List<File>?, image: List<Any?>?) {}

        fun onSendMessage(chatType: ChatType, message: String, duration: String, files: List<File>?, filenames: List<String>?) {}
    }

    private val input = EditText(context)
    private var activity: Activity? = null
    private var popupDialogContext: Dialog? = null
    private var listener: ChatMessageSendListener? = null

    init {
        orientation = HORIZONTAL
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(Button(context).apply {
            text = "发送"
            setOnClickListener { send() }
        })
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /** The dialog this bar sits in. */
    fun setPopupDialogContext(dialog: Dialog) {
        popupDialogContext = dialog
    }

    fun setChatMessageSendListener(listener: ChatMessageSendListener) {
        this.listener = listener
    }

    private fun send() {
        val text = input.text.toString()
        // Blank text, including whitespace only, is not sent, and the field is left as typed.
        if (text.isBlank()) return
        // When no listener is set nothing is sent, but the field is still cleared.
        listener?.onChatSend(ChatMessageType.TEXT, text, "", null, null)
        listener?.onSendMessage(ChatType.TEXT, text, "", null, null)
        input.setText("")
    }
}
