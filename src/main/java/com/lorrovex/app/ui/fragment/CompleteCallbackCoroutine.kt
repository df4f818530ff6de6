/*
 * Runs the onFinally callback in place; requestCoroutine switches to the main dispatcher before
 * calling it.
 */
package com.lorrovex.app.ui.fragment

internal inline fun completeCallbackCoroutine(callback: () -> Unit) {
    callback()
}
