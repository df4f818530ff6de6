/*
 * Passes the failure code and message straight to the fragment's error toast.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * startSubmit 失败回调
 */
internal class ToastErrorHandler(
    private val fragment: StudentRegisterFragment
) : Function2<Int, String, kotlin.Unit> {

    override fun invoke(code: Int, msg: String) {
        fragment.toastError(code, msg)
    }
}
