/*
 * A modal notice that shows a caller-supplied text. It offers a link to HyxFunctionCostActivity
 * and a close icon. The dim overlay stays, and taps outside the popup do not dismiss it.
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

class UserOrderInfoPopup(val activity: Activity) : BasePopupWindow(activity) {

    /**
     * These views are looked up on first use, which happens after setContentView in init has
     * created the layout.
     */
    private val tvAlertText by lazy { findViewById<TextView>(R.id.tvAlertText) }
    private val tvToHyxFunctionService by lazy { findViewById<TextView>(R.id.tvToHyxFunctionService) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.ivClose) }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvToHyxFunctionService.setOnClickListener {
            // The activity opens before the popup closes, so the link works only while the popup
            // is showing.
            activity.startActivity(Intent(activity, HyxFunctionCostActivity::class.java))
            dismiss()
        }
        ivClose.setOnClickListener { dismiss() }
    }

    init {
        setContentView(createPopupById(R.layout.popup_user_order_info))
        setOverlayMask(true)
        setOutSideDismiss(false)
    }

    fun show(alertText: String?) {
        // A null text clears the label rather than keeping the previous message.
        tvAlertText.text = alertText ?: ""
        showPopupWindow()
    }
}
