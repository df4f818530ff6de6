/*
 * Runs the given no-argument callback once, on the caller's thread.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * 执行请求结束后的无参回调
 */
internal fun invokeCallbackAfter(callback: Function0<kotlin.Unit>) {
    callback.invoke()
}
