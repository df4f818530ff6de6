/*
 * Adapts a Kotlin lambda to the dismiss listener of BasePopupWindow, calling it each time the
 * popup reports a dismissal.
 */
package com.lorrovex.hyxs.ui.activity

import razerdp.basepopup.BasePopupWindow

class DismissCallback3(private val callback: (() -> Unit)) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        callback()
    }
}
