/*
 * Calls the block a single time in the current coroutine, without switching dispatcher.
 */
package com.lorrovex.hyxs.helper

private suspend fun runGetuiIdBlock(block:()->Unit){
    block()
}
