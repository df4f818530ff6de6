/*
 * Finishes the bound bank card activity whichever confirm popup button is pressed, cancel or
 * confirm.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.ui.popup.ConfirmPopup

internal class DialogCloseListener(private val activity: BindBankCardActivity) : ConfirmPopup.OnConfirmListener {

    override fun onCancel() {
        activity.finish()
    }

    override fun onConfirm() {
        activity.finish()
    }

}
