/*
 * Stores a callback; each run() call invokes it once.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

// 执行传入的回调
internal class InitNewsCompleteAction(
    private val action: () -> Unit
) {
    fun run() {
        action.invoke()
    }
}
