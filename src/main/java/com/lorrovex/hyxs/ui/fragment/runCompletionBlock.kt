/*
 * Runs the given block once, inline, with nothing added.
 */
package com.lorrovex.hyxs.ui.fragment

private inline fun runCompletionBlock(block: () -> Unit) {
    block()
}
