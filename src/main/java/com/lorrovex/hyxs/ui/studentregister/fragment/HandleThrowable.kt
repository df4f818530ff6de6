/*
 * Reports any throwable to onFailed as code -1 with its message.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

private suspend inline fun handleThrowable(
    onFailed: (code: Int, msg: String) -> Unit,
    e: Throwable
) {
    onFailed.invoke(-1, e.message ?: "未知错误")
}
