/*
 * Shows a plain list of strings, writing each item into the item text view of its row.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R

class StringAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.listitem_string) {
    override fun convert(holder: BaseViewHolder, item: String) = bindItem(holder, item)

    protected fun bindItem(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.item, item)
    }

}
