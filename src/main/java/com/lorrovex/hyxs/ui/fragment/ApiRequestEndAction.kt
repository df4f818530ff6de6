/*
 * Wraps a no-argument lambda, run by calling the instance like a function.
 */
package com.lorrovex.hyxs.ui.fragment

class ApiRequestEndAction(private val action: () -> Unit) {
    operator fun invoke(): Unit = action.invoke()
}
