package com.lorrovex.hyxs.ui.dialog

/** 回调执行：仅做 invoke 转发。 */
internal fun runCallback(fn: () -> Unit) = fn()
