/*
 * Shows the user's bound accounts in the shared list dialog so that one can be picked.
 * showBoundAccounts sets the title, loads the accounts with masked user IDs, registers the
 * selection listener and then shows the dialog. ImageTitleAdapter draws the rows.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.databean.UserProfileBindInfo
import com.lorrovex.hyxs.helper.StringMasker
import com.lorrovex.hyxs.ui.adapter.ImageTitleAdapter
import app.callback.OnItemSelectListener

class BoundAccountDialog(context: Context) : BaseListDialog(context) {

    fun showBoundAccounts(
        title: String,
        data: List<UserProfileBindInfo>,
        onSelectListener: OnItemSelectListener
    ): BoundAccountDialog {
        setDialogTitle(title)
        // Each item's userId is replaced by its masked form; the caller's list is not modified.
        setData(data.map {
            it.copy(userId = StringMasker.INSTANCE.maskByLength(it.userId))
        })
        setItemSelectListener(onSelectListener)
        // The data and listener are set before show(), so the first display already has its rows
        // and can report a pick.
        super.show()
        return this
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return ImageTitleAdapter()
    }

    /**
     * Sets a fixed subtitle as a side effect and returns an empty default title.
     */
    override fun getDialogTitle(): String {
        setSubtitle("当前用户绑定了多个账号")
        return ""
    }

}
