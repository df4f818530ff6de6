/*
 * A failure callback that shows the message as an info toast and then switches the fragment to its
 * empty view, ignoring the second argument.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal class GetAccessToDataHasBeenSubmitFailure(private val fragment: StudentRegisterFragment) : (String, String) -> Unit {
    override fun invoke(message: String, ignored: String) {
        fragment.toastInfo(message)
        fragment.showLoadingViewEmpty()
    }
}
