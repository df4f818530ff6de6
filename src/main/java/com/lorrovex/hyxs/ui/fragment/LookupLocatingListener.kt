/*
 * Alert click listener that toggles the fragment's location lookup on confirm; cancelling the
 * alert does nothing.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.ui.popup.ShowAlertPopup

class LookupLocatingListener internal constructor(private val fragment: ECardLocationFragment) :
    ShowAlertPopup.OnAlertClickListener {

    override fun onConfirm() {
        // A running lookup is stopped by clearing the flag and cancelling its job; otherwise a new
        // lookup starts.
        if (fragment.lookupLocating) {
            fragment.lookupLocating = false
            fragment.lookupJob?.cancel()
        } else {
            fragment.lookupLocating()
        }
    }

    override fun onCancel() {

    }
}
