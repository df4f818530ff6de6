/*
 * Reports a throwable to the callback as -1 plus its message.
 */
package com.lorrovex.hyxs.ui.fragment

class SendMessageThrowableHandler(
    private val function: (Int, String) -> Unit,
    private val ex: Throwable
) {
    fun run() {
        function.invoke(-1, ex.message ?: "未知错误")
    }
}
