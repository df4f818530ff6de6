/*
 * Forwards a throwable's message, or a fixed fallback text, to onError with code -1.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

inline fun ThrowableMessageCoroutine(onError: (Int, String) -> Unit, ex: Throwable) {
    onError.invoke(-1, ex.message ?: "未知错误")
}
