/*
 * Passes a failure code and message to the homepage fragment's error toast.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * 提示错误处理函数
 */
class ToastErrorHandler(private val fragment: HomepageFragment) : (Int, String) -> Unit {

    override fun invoke(code: Int, error: String) {
        fragment.toastError(code, error)
    }

}
