package com.lorrovex.hyxs.ui.fragment

/**
 * Closes the loading dialog opened by ShowLoadingDialogAction.
 */
internal class DismissLoadingAction(private val fragment: CallHistoryPayFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}
