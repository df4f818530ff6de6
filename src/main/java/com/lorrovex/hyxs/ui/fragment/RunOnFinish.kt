package com.lorrovex.hyxs.ui.fragment

// 执行 onFinish 回调
internal fun runOnFinish(callback: () -> Unit) {
    // Runs the callback directly on the caller's thread, with no scheduling.
    callback()
}
