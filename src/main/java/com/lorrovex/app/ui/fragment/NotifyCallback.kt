/*
 * Wraps onStart so that ApiRequestCall can run it on the main thread.
 */
package com.lorrovex.app.ui.fragment

/**
 * 说明 空回调通知器。
 */
class NotifyCallback(private val callback: () -> Unit) {
    operator fun invoke() = callback()
}
