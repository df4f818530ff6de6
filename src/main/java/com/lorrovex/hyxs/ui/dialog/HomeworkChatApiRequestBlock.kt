/*
 * Holds a no-argument block and runs it whenever invokeSuspend is called.
 */
package com.lorrovex.hyxs.ui.dialog

class HomeworkChatApiRequestBlock(
    private val block: () -> Unit
) {
    fun invokeSuspend() = block()
}
