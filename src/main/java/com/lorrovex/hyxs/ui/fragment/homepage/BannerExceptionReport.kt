/*
 * Forwards a Throwable's message to a failure callback with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal fun reportBannerException(function: (Int, String) -> Unit, ex: Throwable) {
    function.invoke(-1, ex.message ?: "未知错误")
}
