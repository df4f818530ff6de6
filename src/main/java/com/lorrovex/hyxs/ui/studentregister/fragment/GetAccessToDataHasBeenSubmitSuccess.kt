/*
 * A success callback that hides the loading view, configures the fragment's adapter with the
 * returned questions, answer prefill, signature footer and signature image, then refreshes it.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.FormDataDetails

internal class GetAccessToDataHasBeenSubmitSuccess(private val fragment: StudentRegisterFragment) : (ApiResponse<FormDataDetails>) -> Unit {
    override fun invoke(response: ApiResponse<FormDataDetails>) {
        with(fragment) {
            goneLoadingView()
            // Keeps two item views cached per question, e.g. 5 questions cache 10 views.
            adapter.recyclerView.setItemViewCacheSize(response.data.item.questions.size * 2)
            adapter.prefillAnswers = true
            // Only an isSign value of exactly "1" enables the footer; any other value disables it.
            adapter.setSignFooterEnabled(response.data.item.isSign == "1")
            adapter.signaturePath = response.data.item.signImage
            adapter.setNewInstance(response.data.item.questions)
            adapter.refresh()
        }
    }
}
