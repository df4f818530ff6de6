/*
 * Adapts a two-string callback to onFailed, sending the first string with fixed code 1.
 */
package com.lorrovex.hyxs.ui.dialog

import com.lorrovex.hyxs.api.ApiCallHandler

internal class ForwardFailureMessage(private val handler: ApiCallHandler<String>) : (String, String) -> Unit {
    override fun invoke(error: String, ignored: String) {
        handler.onFailed?.invoke(1, error)
    }
}
