package com.lorrovex.hyxs.ui.fragment

/**
 * Closes the loading dialog opened by ShowLoadingAction.
 */
internal class DismissLoadingAction(private val fragment: CallHistoryPayFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}
