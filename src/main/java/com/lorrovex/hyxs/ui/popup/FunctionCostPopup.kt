/*
 * Shows a modal message popup that offers to open HyxFunctionCostActivity. Outside taps do not
 * close it, so only the action and close buttons dismiss it.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.activity.common.HyxFunctionCostActivity
import razerdp.basepopup.BasePopupWindow

class FunctionCostPopup(
    private val activity: Activity
) : BasePopupWindow(activity) {

    /**
     * These views are looked up lazily on first access, which comes after init has set the content
     * view.
     */
    private val messageView: TextView by lazy { findViewById(R.id.messageText) }
    private val actionButton: TextView by lazy { findViewById(R.id.actionButton) }
    private val closeButton: ImageView by lazy { findViewById(R.id.closeButton) }

    init {
        contentView = createPopupById(R.layout.function_cost_popup)
        setOverlayMask(true)
        setOutSideDismiss(false)
    }

    fun showMessage(msg: String?) {
        // A null message clears the text instead of leaving the previous message in place.
        messageView.text = msg ?: ""
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        actionButton.setOnClickListener {
            activity.startActivity(
                Intent(activity, HyxFunctionCostActivity::class.java)
            )
            dismiss()
        }
        closeButton.setOnClickListener {
            dismiss()
        }
    }
}
