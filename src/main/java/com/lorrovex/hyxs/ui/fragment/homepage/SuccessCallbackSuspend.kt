/*
 * Invokes the receiver success callback directly, inlined at the call site.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

@Suppress("NOTHING_TO_INLINE")
internal inline fun Function0<Unit>.successCallbackSuspend() {
    invoke()
}
