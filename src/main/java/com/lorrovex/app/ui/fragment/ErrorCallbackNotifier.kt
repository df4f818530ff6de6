/*
 * Runs the onFinally callback, which ApiRequestCall calls on the main thread.
 */
package com.lorrovex.app.ui.fragment

/**
 * 说明 请求结束时的完成回调通知器。
 */
class ErrorCallbackNotifier(private val callback: () -> Unit) {
    operator fun invoke() = callback()
}
