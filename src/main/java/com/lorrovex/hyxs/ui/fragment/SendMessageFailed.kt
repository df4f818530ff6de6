/*
 * Passes a message to the handler's onFailed with fixed code 1 and drops the body; it does nothing
 * when onFailed is null.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.api.ApiCallHandler

internal class SendMessageFailed(private val handler: ApiCallHandler<String>) : (String, String) -> Unit {

    override fun invoke(msg: String, body: String) {
        handler.onFailed?.invoke(1, msg)
    }
}
