/*
 * Stores a no-argument lambda and invokes it whenever execute is called.
 */
package com.lorrovex.hyxs.ui.activity.common

class StartCallback(private val callback: () -> Unit) {
    fun execute() {
        callback()
    }
}
