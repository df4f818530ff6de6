package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * 执行传入的回调，忽略其返回值。
 */
private fun runBlock(build: () -> Unit) = build()
