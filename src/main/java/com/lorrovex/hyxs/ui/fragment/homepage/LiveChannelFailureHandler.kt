/*
 * Adapts a two-string failure callback to the handler's onFailed, which runs only if it is set.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.LiveChannel

private class LiveChannelFailureHandler(
    private val handler: ApiCallHandler<ApiResponse<LiveChannel>>
) : (String, String) -> Unit {
    override fun invoke(message: String, json: String) {
        // Always reports code 1 together with the message.
        handler.onFailed?.invoke(1, message)
    }
}
