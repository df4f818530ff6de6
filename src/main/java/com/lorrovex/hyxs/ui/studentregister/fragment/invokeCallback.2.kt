package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * 执行请求开始前的无参回调
 */
internal fun invokeCallback(callback: Function0<kotlin.Unit>) {
    // Runs synchronously, and any exception reaches the caller.
    callback.invoke()
}
