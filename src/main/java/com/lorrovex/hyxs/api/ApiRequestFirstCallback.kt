/*
 * Holds a no-argument block and runs it each time handle() is called.
 */
package com.lorrovex.hyxs.api

class ApiRequestFirstCallback(private val block: () -> Unit) {

    fun handle() {
        block.invoke()
    }
}
