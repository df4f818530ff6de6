/*
 * Shows the message as an info toast on the homepage; extra is ignored.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

/**
 * 提示消息处理函数
 */
class ToastMessageHandler(private val fragment: HomepageFragment) :
    (String, String) -> Unit {

    override fun invoke(message: String, extra: String) {
        fragment.toastInfo(message)
    }

}
