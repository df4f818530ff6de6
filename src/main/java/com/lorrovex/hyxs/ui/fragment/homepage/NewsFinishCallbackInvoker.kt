/*
 * Calls the given callback once, inlined at the call site.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

inline fun newsFinishCallbackInvoker(callback: (() -> Unit)) {
    callback()
}
