/*
 * Runs the given block once in the calling coroutine, so its exceptions reach the caller.
 */
package com.lorrovex.hyxs.helper

private suspend fun runChannelPushBlock(block:()->Unit){
    block()
}
