/*
 * Adapts the fragment's showLoadingDialog into a no-argument callback.
 */
package com.lorrovex.hyxs.ui.fragment

class RequestAppealSubmitShowLoading(private val fragment: StudentPunishmentAppealFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingDialog()
    }
}
