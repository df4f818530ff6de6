package com.lorrovex.hyxs.ui.fragment

// 执行 onStart 回调
internal fun runOnStart(callback: () -> Unit) {
    // Runs the callback directly on the caller's thread, with no scheduling.
    callback()
}
