/*
 * Turns a load end into a failure with code 1 and the message; the second argument is ignored.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiCallHandler

internal class DeleteDynamicOnLoadEnd(private val handler: ApiCallHandler<String>) : (String, String) -> Unit {

    override fun invoke(message: String, s: String) {
        handler.onFailed?.invoke(1, message)
    }
}
