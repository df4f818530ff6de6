package com.lorrovex.hyxs.ui.studentregister.fragment

internal fun reportException(
    action: (Int, String) -> Unit,
    throwable: Throwable,
) {
    // The code is always -1, and a throwable without a message reports "未知错误".
    action(-1, throwable.message ?: "未知错误")
}
