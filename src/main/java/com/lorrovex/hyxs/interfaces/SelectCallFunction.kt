/*
 * Extends the shared state callbacks with onSelect and onDismiss hooks, and each setter replaces
 * the previously stored block.
 */
package com.lorrovex.hyxs.interfaces

/**
 * 返回状态数据与选择理论成功数据
 */
class SelectCallFunction<T> : StateCallFunction() {
    var onSelect: ((T) -> Unit)? = null
    var onDismiss: ((Boolean) -> Unit)? = null

    fun onSelect(block: (T) -> Unit) {
        this.onSelect = block
    }

    fun onDismiss(block: (Boolean) -> Unit) {
        this.onDismiss = block
    }
}
