/*
 * Forwards a thrown request failure to onFailed as code -1, with its message.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

fun handleRequestFailure(
    onFailed: (Int, String) -> Unit,
    ex: Throwable
) {
    onFailed(-1 ,  ex.message ?: "未知错误")
}
