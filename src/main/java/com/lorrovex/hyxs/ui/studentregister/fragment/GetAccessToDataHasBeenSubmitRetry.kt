/*
 * An error callback that toasts the code and message, then shows an error view whose retry action
 * calls loadData again.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

internal class GetAccessToDataHasBeenSubmitRetry(private val fragment: StudentRegisterFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        fragment.toastError(code, message) //发出错误提示
        fragment.showLoadingErrorView { fragment.loadData() }
    }
}
