/*
 * Error callback for the agreement check: hides the loading popup, then passes code and message to
 * toastError.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class CheckUniversityAgreementErrorHandler(
    private val fragment: UniversityChoiceFragment
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, error: String) {
        fragment.dismissLoadingPopup()
        fragment.toastError(code, error)
    }
}
