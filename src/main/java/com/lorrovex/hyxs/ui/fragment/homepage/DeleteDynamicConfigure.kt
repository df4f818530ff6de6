/*
 * Fills a handler with the delete-dynamic callbacks: loading at start, true or false through call
 * on success or failure, and dismissal at finish.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler

internal class DeleteDynamicConfigure(
    private val fragment: DynamicFragment,
    private val call: (Boolean) -> Unit
) : (ApiCallHandler<String>) -> Unit {

    override fun invoke(handler: ApiCallHandler<String>) {
        handler.onStart(DeleteDynamicShowLoading(fragment))
        handler.onSuccess(DeleteDynamicOnSuccess(call, fragment))
        // A load end is sent on to this same handler's onFailed.
        handler.onLoadEnd(DeleteDynamicOnLoadEnd(handler))
        handler.onFailed(DeleteDynamicOnFailed(fragment, call))
        handler.onFinish(DeleteDynamicDismiss(fragment))
    }
}
