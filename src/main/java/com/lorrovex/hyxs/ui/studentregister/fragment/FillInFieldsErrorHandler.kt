/*
 * Reports a failed load as an error toast, then shows an error view whose retry action calls
 * loadData.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

private class FillInFieldsErrorHandler(private val fragment: StudentRegisterFragment) :
    (Int, String) -> Unit {
    override fun invoke(errorCode: Int, error: String) {
        fragment.toastError(errorCode, error)
        fragment.showLoadingErrorView {
            fragment.loadData()
        }
    }
}
