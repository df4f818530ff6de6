/*
 * Connects the pay confirmation popup to the fragment's upload. The package and photo path are
 * fixed when the listener is built, and confirming sends both to uploadPayPhoto.
 */
package com.lorrovex.app.ui.fragment

import com.lorrovex.hyxs.databean.CallHistoryPayPackage
import com.lorrovex.hyxs.ui.popup.ConfirmPopup

internal class ConfirmPayListener(private val fragment: CallHistoryPayFragment, private val payPackage: CallHistoryPayPackage, private val photoPath: String) : ConfirmPopup.OnConfirmListener {
    override fun onConfirm() {
        fragment.uploadPayPhoto(payPackage, photoPath)
    }

    /**
     * Cancelling deliberately does nothing: no upload happens and the fragment is not told.
     */
    override fun onCancel() {

    }
}
