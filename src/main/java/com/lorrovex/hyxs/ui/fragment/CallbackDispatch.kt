/*
 * Invokes an optional no-argument callback and does nothing when it is null.
 */
package com.lorrovex.hyxs.ui.fragment

suspend inline fun callbackDispatch(noinline callback: (() -> Unit)?) {
    callback?.invoke()
}
