/*
 * Finishes the bound bank card activity as soon as the popup is dismissed.
 */
package com.lorrovex.hyxs.ui.activity.common

import razerdp.basepopup.BasePopupWindow

internal class DismissFinishListener(private val activity: BindBankCardActivity) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        activity.finish()
    }

}
