/*
 * Handles an error callback by showing the message as an info toast, then the fragment's empty
 * loading view.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal class SubmitErrorToastAction(private val fragment: StudentRegisterQueryFragment) : (String, String) -> Unit {
    override fun invoke(message: String, errorMessage: String) {
        fragment.toastInfo(message)
        fragment.showLoadingViewEmpty()
    }
}
