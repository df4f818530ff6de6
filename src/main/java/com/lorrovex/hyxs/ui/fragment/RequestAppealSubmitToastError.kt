/*
 * Passes a failure code and message straight to the fragment's toastError.
 */
package com.lorrovex.hyxs.ui.fragment

class RequestAppealSubmitToastError(private val fragment: StudentPunishmentAppealFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }
}
