/*
 * Reports a thrown exception through onResult as code -1, with fallback text when its message is
 * null.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * 处理信息提交接口请求失败。
 */
internal fun StudentRegisterQueryFragment.handleSubmitInformationFailure(
    onResult: (code: Int, msg: String) -> Unit,
    ex: Throwable
) {
    onResult.invoke(-1, ex.message ?: "未知错误")
}
