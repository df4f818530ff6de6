/*
 * Keeps a callback and invokes it once per run() call.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

// 执行传入的回调
internal class InitNewsRequestAction(
    private val action: () -> Unit
) {
    fun run() {
        action.invoke()
    }
}
