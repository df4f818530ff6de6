package com.lorrovex.hyxs.ui.activity.common

/**
 * 异常对象处理器
 * */
inline fun throwableHandler(
    onError: (Int, String) -> Unit, throwable: Throwable
) = onError(
    -1,
    throwable.message ?: "未知错误"
)
