/*
 * Stores a no-argument function; each run() call invokes it once.
 */
package com.lorrovex.hyxs.ui.fragment

class SendMessageCallbackRunner(
    private val function: () -> Unit
) {
    fun run() {
        function()
    }
}
