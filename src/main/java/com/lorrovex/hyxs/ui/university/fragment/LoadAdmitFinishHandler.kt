/*
 * Dismisses the fragment's loading popup when invoked as a finish callback.
 */
package com.lorrovex.hyxs.ui.university.fragment

class LoadAdmitFinishHandler(private val fragment: UniversityAdmitBatchFragment) : () -> Unit {

    override fun invoke() {
        fragment.dismissLoadingPopup()
    }
}
