/*
 * Lets the user pick one CodeBS entry from a list. CodeAdapter draws the rows. showCodes converts
 * a typed Kotlin lambda into the dialog's generic item listener and then shows the dialog.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.adapter.CodeAdapter
import app.callback.OnItemSelectListener

class CodeSelectDialog(context: Context) : BaseListDialog(context) {

    fun showCodes(
        title: String?,
        codeBs: List<CodeBS>,
        call: (position: Int, item: CodeBS) -> Unit
    ): CodeSelectDialog {
        setDialogTitle(title)
        setData(codeBs)
        // The adapter must hand back CodeBS items, because the cast throws ClassCastException for
        // any other type.
        setItemSelectListener(OnItemSelectListener { position, item ->
            call.invoke(position, item as CodeBS)
        })
        super.show()
        return this
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return CodeAdapter()
    }

    override fun getDialogTitle(): String {
        return ""
    }

}
