/*
 * Closes the given activity when the user confirms a popup, and leaves it open on cancel.
 */
package com.lorrovex.hyxs.ui.activity.common

import com.lorrovex.hyxs.ui.popup.ConfirmPopup

private class ExitOnConfirm(private val activity: RtcActivity) : ConfirmPopup.OnConfirmListener {
    override fun onCancel() {
        // do nothing
    }

    override fun onConfirm() {
        activity.finish()
    }
}
