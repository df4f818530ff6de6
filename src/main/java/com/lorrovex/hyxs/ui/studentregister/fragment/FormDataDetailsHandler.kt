/*
 * Hides loading and fills the fragment's adapter from loaded form details: the sign footer, the
 * signature, then the questions.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.FormDataDetails

private class FormDataDetailsHandler(private val fragment: StudentRegisterFragment) :
    (ApiResponse<FormDataDetails>) -> Unit {
    override fun invoke(it: com.lorrovex.hyxs.api.ApiResponse<FormDataDetails>) {
        fragment.goneLoadingView()
        // Caches twice the question count, so 10 questions keep 20 item views.
        fragment.adapter.recyclerView.setItemViewCacheSize(it.data.item.questions.size * 2)
        // The footer is enabled only for the exact string "1".
        fragment.adapter.setSignFooterEnabled(it.data.item.isSign == "1")
        fragment.adapter.signaturePath = it.data.item.signImage
        fragment.adapter.setNewInstance(it.data.item.questions)
        fragment.adapter.refresh()
    }
}
