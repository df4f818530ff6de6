/*
 * Handles the agreement-list response by hiding the loading popup first, then either showing the
 * agreements or continuing straight to onSuccess.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import androidx.appcompat.app.AppCompatActivity
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.UserAgreement as UniversityAgreement
import com.lorrovex.hyxs.ui.popup.UniversityAgreementPopup

internal class CheckUniversityAgreementResultHandler(
    private val fragment: UniversityChoiceFragment,
    private val onSuccess: () -> Unit
) : Function1<ApiResponse<DataList<UniversityAgreement>>, Unit> {

    override fun invoke(it: ApiResponse<DataList<UniversityAgreement>>) {
        fragment.dismissLoadingPopup()
        // A non-empty list opens UniversityAgreementPopup for the fragment's student, and
        // onSuccess runs only when the popup invokes the dismiss action; an empty list calls
        // onSuccess at once.
        if (it.data.list.isNotEmpty()) {
            UniversityAgreementPopup(
                fragment.requireActivity() as AppCompatActivity, it.data.list, fragment.student
            ).show(CheckUniversityAgreementDismissAction(onSuccess))
        } else {
            onSuccess()
        }
    }
}
