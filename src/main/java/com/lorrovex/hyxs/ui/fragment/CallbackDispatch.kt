package com.lorrovex.hyxs.ui.fragment

suspend inline fun callbackDispatch(callback: (() -> Unit)?) {
    // A null callback is skipped without error.
    callback?.invoke()
}
