/*
 * Forwards a thrown error to onFailed as code -1 with its message.
 */
package com.lorrovex.hyxs.ui.fragment

// 请求异常路由至 onFailed
internal fun reportException(onFailed: (code: Int, message: String) -> Unit, e: Throwable) {
    onFailed(-1, e.message ?: "未知错误")
}
