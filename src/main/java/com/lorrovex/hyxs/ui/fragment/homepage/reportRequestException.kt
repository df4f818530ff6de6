/*
 * Reports a thrown exception as code -1, using its message when present.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal fun reportRequestException(callback: (Int, String) -> Unit, ex: Throwable) {
    callback(-1, ex.message ?: "\u672a\u77e5\u9519\u8bef")
}
