/*
 * Forwards a failure code and message to the fragment's error toast.
 */
package com.lorrovex.hyxs.ui.fragment

internal class LoadAppealErrorCallback(val fragment: StudentPunishmentAppealFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        fragment.toastError(code, msg)
    }
}
