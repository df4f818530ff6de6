/*
 * Runs the given block at once on the caller's coroutine, giving RequestCallbacks a suspend entry
 * point for its callbacks.
 */
package com.lorrovex.hyxs.ui.activity

import com.lorrovex.hyxs.api.RequestCallbacks

suspend inline fun RequestCallbacks<*>.callbackCoroutine(crossinline call: (() -> Unit)) {
    call()
}
