/*
 * Reports a throwable to onFailed with code -1, using its message or a default text.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal fun reportThrowable(onFailed: (Int, String) -> Unit, ex: Throwable) {
    onFailed.invoke(-1, ex.message ?: "未知错误")
}
