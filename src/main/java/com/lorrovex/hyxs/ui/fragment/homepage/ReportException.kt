/*
 * Passes any Throwable's message to a callback with error code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

private fun reportException(callback: (Int, String?) -> Unit, it: Throwable) {
    // A null message becomes the fixed fallback text.
    callback(-1, it.message ?: "未知错误")
}
