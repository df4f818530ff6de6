/*
 * Runs the receiver callback at once, inlined at the call site, returning Unit.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

@Suppress("NOTHING_TO_INLINE")
internal inline fun Function0<Unit>.completeCallbackSuspend() {
    invoke()
}
