/*
 * Lists OaFieldList records with load-more support, showing the values of up to the first four
 * visible fields in four text slots.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaFieldList

class OaRequestListAdapter : BaseQuickAdapter<OaFieldList, BaseViewHolder>(R.layout.item_oa_request_list),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OaFieldList) {
        // Hidden fields are skipped before the slots are filled; a missing field or null value
        // leaves its slot empty.
        item.list.filter { it.show }.also { shown ->
            holder.setText(R.id.text1,shown.getOrNull(0)?.value.orEmpty())
                .setText(R.id.text2,shown.getOrNull(1)?.value.orEmpty())
                .setText(R.id.text3,shown.getOrNull(2)?.value.orEmpty())
                .setText(R.id.text4,shown.getOrNull(3)?.value.orEmpty())
        }
    }
}
