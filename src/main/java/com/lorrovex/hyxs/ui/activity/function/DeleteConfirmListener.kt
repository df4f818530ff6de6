/*
 * Removes the adapter item at a fixed position once the confirm popup is accepted; cancelling
 * leaves the list unchanged.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.ui.popup.ConfirmPopup

class DeleteConfirmListener(private val adapter: BaseQuickAdapter<*, *>, val position: Int) :
    ConfirmPopup.OnConfirmListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        adapter.removeAt(position)
    }

}
