/*
 * Bottom sheet that lists CodeBS entries through CodeAdapter and passes the tapped entry and its
 * position to a lambda from the caller.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.adapter.CodeAdapter

/**
 * 枚举库 bottomSheetDialog
 */
class CodeBsDialog(context: Context) :
    BaseSheetBottomDialog<CodeBS>(context) {
    override fun getTitle(): String = ""

    override fun getAdapter(): BaseQuickAdapter<CodeBS, BaseViewHolder> = CodeAdapter()

    /**
     * The title, list and listener are set before super.show(), so the sheet opens already filled.
     * It returns this so the caller keeps a handle.
     */
    fun show(title: String?, codeBs: List<CodeBS>, call: (position: Int, CodeBS) -> Unit): CodeBsDialog {
        setTitle(title)
        setAdapterData(codeBs)
        setOnSelectListener { position, data ->
            call(position, data)
        }
        super.show()
        return this
    }
}
