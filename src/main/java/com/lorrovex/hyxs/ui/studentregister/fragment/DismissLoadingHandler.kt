/*
 * Closes the fragment's loading popup when called; it takes no arguments.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * startSubmit 请求结束时关闭加载框
 */
internal class DismissLoadingHandler(
    private val fragment: StudentRegisterFragment
) : Function0<kotlin.Unit> {

    override fun invoke() {
        fragment.dismissLoadingPopup()
    }
}
