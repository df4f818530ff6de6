/*
 * Forwards a throwable to the failure callback as code -1, with fallback text when its message is
 * null.
 */
package com.lorrovex.hyxs.ui.fragment

class CallHistoryPayRequestException(private val onFailed: (code: Int, message: String) -> Unit, private val ex: Throwable) {

    operator fun invoke() {
        onFailed.invoke(-1, ex.message?:"未知错误")
    }
}
