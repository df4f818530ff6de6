/*
 * Reports a thrown exception to onError with code -1 and its message.
 */
package com.lorrovex.hyxs.ui.fragment

private fun handleFailure(onError: (Int, String) -> Unit, ex: Throwable) {
    onError.invoke(-1, ex.message ?: "未知错误")
}
