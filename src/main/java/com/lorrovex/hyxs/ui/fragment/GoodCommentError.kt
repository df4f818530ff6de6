/*
 * Forwards a throwable to the callback as code -1, with a fallback message.
 */
package com.lorrovex.hyxs.ui.fragment

private suspend inline fun ClassDynamicFragment.goodCommentError(
    callback: (Int, String) -> Unit,
    error: Throwable
) {
    callback(-1, error.message ?: "未知错误")
}
