/*
 * Adapts a no-argument callback into a Function0 that simply invokes it.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class CheckUniversityAgreementDismissAction(
    private val onSuccess: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSuccess()
    }
}
