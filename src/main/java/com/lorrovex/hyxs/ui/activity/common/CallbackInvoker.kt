/*
 * Runs the callback on the Main dispatcher and returns its result to the suspended caller.
 */
package com.lorrovex.hyxs.ui.activity.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 直接运行回调函数
 * */
suspend fun <C> callbackInvoker(
    callback: (() -> C)
) = withContext(Dispatchers.Main) {
    callback()
}
