/*
 * Reports a throwable to onFailed as code -1 with its message.
 */
package com.lorrovex.hyxs.ui.university.fragment

private fun dispatchException(onFailed: ((Int, String) -> Unit)?, ex: Throwable) {
    onFailed?.invoke(-1, ex.message ?: "未知错误")
}
