/*
 * Shows the first argument as an info toast and switches to the empty view; the second argument is
 * ignored.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

private class FillInFieldsMessageHandler(private val fragment: StudentRegisterFragment) :
    (String, String) -> Unit {
    override fun invoke(message: String, unused: String) {
        fragment.toastInfo(message)
        fragment.showLoadingViewEmpty()
    }
}
