/*
 * Confirm-popup listener whose confirm action opens the activity's fence dialog; cancelling does
 * nothing, so the activity stays as it was.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.ui.popup.ConfirmPopup

internal class FinishConfirmListener : ConfirmPopup.OnConfirmListener {

    private val activity: ECardFenceAddOrModifyActivity
    
    
    constructor(
        activity: ECardFenceAddOrModifyActivity
    ) {
        this.activity = activity
    }

    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.showFenceDialog()
    }
}
