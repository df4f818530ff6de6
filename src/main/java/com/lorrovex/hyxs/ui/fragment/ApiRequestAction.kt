/*
 * Wraps a no-argument lambda so it can be run with call syntax.
 */
package com.lorrovex.hyxs.ui.fragment

class ApiRequestAction(private val action: () -> Unit) {
    operator fun invoke(): Unit = action.invoke()
}
