/*
 * Start callback for the agreement check that shows the fragment's loading popup.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class CheckUniversityAgreementShowLoading(
    private val fragment: UniversityChoiceFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showLoadingPopup()
    }
}
