/*
 * Shows the first argument as an info toast on the fragment and ignores the second, raw text.
 */
package com.lorrovex.hyxs.ui.studentregister.fragment

/**
 * startSubmit 提示信息回调
 */
internal class InfoMessageHandler(
    private val fragment: StudentRegisterFragment
) : Function2<String, String, kotlin.Unit> {

    override fun invoke(msg: String, raw: String) {
        fragment.toastInfo(msg)
    }
}
