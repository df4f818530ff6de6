/*
 * Binds each CodeBS item's codeName and codeAllName to two text views and picks its icon from
 * codeMemo.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS

class CodeBSAdapter() : BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.item_code_bs) {

    protected fun bindCodeBS(holder: BaseViewHolder, item: CodeBS) {
        // Three specific codeMemo values each get their own icon; any other value, including null,
        // falls back to jc_ic_bs.
        holder.setText(R.id.tv_code_name, item.codeName)
            .setText(R.id.tv_endTime, item.codeAllName)
            .setImageResource(R.id.iv_icon, when (item.codeMemo) {
                "A86" -> R.mipmap.jc_ic_bs1
                "A87" -> R.mipmap.jc_ic_bs2
                "A89" -> R.mipmap.jc_ic_bs3
                else -> R.mipmap.jc_ic_bs
            })
    }

    override fun convert(holder: BaseViewHolder, item: CodeBS) {
        bindCodeBS(holder, item)
    }

    companion object
}
