/*
 * Finish callback that closes the loading popup opened at start.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class DeleteDynamicDismiss(private val fragment: DynamicFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissLoadingPopup()
    }
}
