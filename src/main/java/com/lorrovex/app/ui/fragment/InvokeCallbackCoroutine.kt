/*
 * Runs the onStart callback in place; requestCoroutine supplies the main-thread context.
 */
package com.lorrovex.app.ui.fragment

internal inline fun invokeCallbackCoroutine(callback: () -> Unit) {
    callback()
}
