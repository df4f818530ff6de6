/*
 * Fills an ApiCallHandler<String> for a like or comment request with the fragment's callback
 * objects. Start shows a popup only for comments. Success updates the list, and load end forwards
 * to the failure callback. Failure toasts and reports false, and finish dismisses the popup.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler

class GoodCommentHandlerInit(private val isGood: Boolean, private val fragment: ClassDynamicFragment, private val dataPosition: Int, private val call: (boolean: Boolean) -> Unit, private val comment: String, private val bindPosition: Int) : (ApiCallHandler<String>) -> Unit {
    override fun invoke(apiRequest: ApiCallHandler<String>) = apiRequest.run {
        onStart(ShowGoodCommentLoading(isGood, fragment))
        onSuccess(GoodCommentSuccess(isGood, fragment, dataPosition, call, comment, bindPosition))
        onLoadEnd(GoodCommentLoadEnd(apiRequest))
        onFailed(GoodCommentFailed(fragment, isGood, call))
        onFinish(DismissGoodCommentLoading(fragment))
        // run yields its last expression, so this Unit makes invoke match (ApiCallHandler<String>)
        // -> Unit.
        Unit
    }
}
