/*
 * Wraps the fragment's loading-dialog dismissal as a no-argument callback.
 */
package com.lorrovex.hyxs.ui.fragment

internal class SendMessageDismissLoading(private val fragment: ECardMessageFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}
