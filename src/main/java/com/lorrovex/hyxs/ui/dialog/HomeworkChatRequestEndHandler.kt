/*
 * Holds a no-argument block and runs it whenever invokeSuspend is called.
 */
package com.lorrovex.hyxs.ui.dialog

class HomeworkChatRequestEndHandler(
    private val block: () -> Unit
) {
    fun invokeSuspend() = block()
}
