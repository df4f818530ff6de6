/*
 * Reports any throwable as failure code -1, with its message or fallback text.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal fun StudentRegisterQueryFragment.distributionRecordsException(onFailed: (code: Int, message: String) -> Unit, throwable: Throwable) {
    onFailed(-1, throwable.message ?: "未知错误")
}
