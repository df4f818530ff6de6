/*
 * Adapts a Kotlin lambda to BasePopupWindow's dismiss listener, running it on every onDismiss.
 */
package com.lorrovex.hyxs.ui.activity

import razerdp.basepopup.BasePopupWindow

class DismissCallback internal constructor(private val callback: () -> Unit) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        callback()
    }
}
