/*
 * Handles a failure callback by toasting the error code and text, then showing the fragment's
 * loading-error view.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal class SubmitFailureAction(private val fragment: StudentRegisterQueryFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
        fragment.showLoadingErrorView(fragment)
    }
}
