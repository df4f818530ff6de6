/*
 * Invokes the block directly once, and anything it throws propagates to the caller.
 */
package com.lorrovex.hyxs.helper

private suspend fun runChannelPushFinalBlock(block:()->Unit){
    block()
}
