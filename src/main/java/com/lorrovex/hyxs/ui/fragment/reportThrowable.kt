/*
 * Forwards a throwable's message, or a fixed fallback text, with code -1.
 */
package com.lorrovex.hyxs.ui.fragment

private inline fun reportThrowable(function: (Int, String) -> Unit, ex: Throwable) {
    function(-1, ex.message ?: "未知错误")
}
