/*
 * Holds a no-argument callback and invokes it when run is called.
 */
package com.lorrovex.hyxs.helper

internal class UpdateGetuiIdCallbackRunner(
    private val function: () -> Unit
) {
    fun run() {
        function()
    }
}
