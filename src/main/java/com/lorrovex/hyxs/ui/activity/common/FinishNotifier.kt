/*
 * Wraps a no-argument callback; invoking the object simply runs that callback.
 */
package com.lorrovex.hyxs.ui.activity.common

class FinishNotifier(private val callback: () -> Unit) {
    operator fun invoke() = callback()
}
