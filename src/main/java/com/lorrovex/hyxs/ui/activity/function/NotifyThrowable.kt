/*
 * Passes a throwable to onError as code -1, with a fallback when its message is null.
 */
package com.lorrovex.hyxs.ui.activity.function

internal fun notifyThrowable(onError: (code: Int, msg: String) -> Unit, t: Throwable): Unit {
    onError(
        -1,
        t.message ?: "未知错误"
    )
}
