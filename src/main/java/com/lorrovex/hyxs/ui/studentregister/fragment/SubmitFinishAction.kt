/*
 * Ends a request by dismissing the fragment's loading popup and clearing its isRequesting flag.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal class SubmitFinishAction(private val fragment: StudentRegisterQueryFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingPopup()
        fragment.isRequesting = false
    }
}
