/*
 * Shows each string as a score row, the text followed by a space and 分.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R

class ScoreAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_score) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text_score,"${item.toString()} 分")
    }
}
