/*
 * Reports any Throwable as a failure with code -1 and its message.
 */
package com.lorrovex.hyxs.ui.dialog

/** 异常上报（统一走 FailedCallback：code=-1，message 回退"未知错误"）。 */
internal fun reportException(onError: FailedCallback, e: Throwable) {
    onError(-1, e.message ?: "未知错误")
}
