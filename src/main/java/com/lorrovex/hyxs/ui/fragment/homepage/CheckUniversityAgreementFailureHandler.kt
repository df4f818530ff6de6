/*
 * Failure callback for the agreement check: hides the loading popup and still runs onSuccess,
 * ignoring both string arguments.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class CheckUniversityAgreementFailureHandler(
    private val fragment: UniversityChoiceFragment,
    private val onSuccess: () -> Unit
) : Function2<String, String, Unit> {
    override fun invoke(first: String, second: String) {
        fragment.dismissLoadingPopup()
        onSuccess()
    }
}
