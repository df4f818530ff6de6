/*
 * Adapts a plain lambda into a popup dismiss listener, calling it on every dismissal.
 */
package com.lorrovex.hyxs.ui.activity

import razerdp.basepopup.BasePopupWindow

/**
 * 弹窗关闭监听
 */
internal class DismissListener(private val callback: () -> Unit) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() =
        callback()
}
