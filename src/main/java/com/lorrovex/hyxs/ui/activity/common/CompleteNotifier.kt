/*
 * Wraps a no-argument callback so that calling the object runs it.
 */
package com.lorrovex.hyxs.ui.activity.common

class CompleteNotifier(private val callback: () -> Unit) {
    operator fun invoke() = callback()
}
