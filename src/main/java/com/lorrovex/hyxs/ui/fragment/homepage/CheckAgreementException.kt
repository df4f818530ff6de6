/*
 * Passes a throwable's message to onFailed with code -1, or a fixed fallback text.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

@JvmName("checkAgreementException")
fun checkAgreementException(onFailed: (code: Int, message: String) -> Unit, e: Throwable) {
    onFailed(-1, e.message ?: "未知错误")
}
