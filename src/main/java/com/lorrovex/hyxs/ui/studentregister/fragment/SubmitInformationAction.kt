/*
 * Invokes the supplied submit action at once on the caller's thread.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * 执行信息提交请求的回调操作。
 */
internal fun StudentRegisterQueryFragment.runSubmitInformationAction(action: () -> Unit) {
    action.invoke()
}
