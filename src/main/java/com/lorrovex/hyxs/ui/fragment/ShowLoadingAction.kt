/*
 * Callback that asks the fragment to show its loading dialog.
 */
package com.lorrovex.hyxs.ui.fragment

internal class ShowLoadingDialogAction(private val fragment: CallHistoryPayFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingDialog()
    }
}
