/*
 * Wraps the fragment's loading-dialog display as a no-argument callback.
 */
package com.lorrovex.hyxs.ui.fragment

internal class SendMessageShowLoading(private val fragment: ECardMessageFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoadingDialog()
    }
}
