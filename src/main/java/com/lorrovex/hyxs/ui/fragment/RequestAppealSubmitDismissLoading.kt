/*
 * Adapts the fragment's dismissLoadingDialog into a no-argument callback.
 */
package com.lorrovex.hyxs.ui.fragment

class RequestAppealSubmitDismissLoading(private val fragment: StudentPunishmentAppealFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}
