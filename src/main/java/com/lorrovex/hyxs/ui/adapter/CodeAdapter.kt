/*
 * Binds each CodeBS to one item_code row and shows only its codeAllName in tvRole; the base
 * adapter calls convert, which hands the row to bindCode.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS

/**
 * 识别码明细列表适配器。
 */
class CodeAdapter : BaseQuickAdapter<CodeBS, BaseViewHolder>(
    R.layout.item_code
) {

    /** 绑定识别码条目 */
    private fun bindCode(holder: BaseViewHolder, item: CodeBS) {
        holder.run {
            setText(R.id.tvRole, item.codeAllName)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CodeBS) {
        bindCode(holder, item)
    }
}
