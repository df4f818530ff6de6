/*
 * Fills a BodyRequest with the ApiRequest's JSON, passing the fragment's codeALLID and the idCard
 * given at construction as values.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

import com.drake.net.request.BodyRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.json

private class ResidentInfoRequestInit(
    private val fragment: StudentRegisterFragment,
    private val idCard: String
) : (BodyRequest, ApiRequest) -> Unit {
    override fun invoke(post: BodyRequest, it: ApiRequest) {
        post.json(it, fragment.areaCode.codeALLID, idCard)
    }
}
