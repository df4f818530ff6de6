/*
 * Shows paged OaFieldList records as list rows, with load-more support from the adapter library.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaFieldList

class OaFieldListAdapter : BaseQuickAdapter<OaFieldList, BaseViewHolder>(
    R.layout.adapter_oa_field_list
), LoadMoreModule {

    protected fun bindOaFieldList(
        holder: BaseViewHolder,
        item: OaFieldList
    ) {
        // Only entries with show set count. The first four visible values fill title, name, region
        // and created time in order, and a missing slot shows an empty string, so three visible
        // entries leave tv_created blank.
        val list = item.list.filter { it.show }
        holder
            .setText(R.id.tv_title, list.getOrNull(0)?.value ?: "")
            .setText(R.id.tv_name, list.getOrNull(1)?.value ?: "")
            .setText(R.id.tv_region, list.getOrNull(2)?.value ?: "")
            .setText(R.id.tv_created, list.getOrNull(3)?.value ?: "")
    }

    override fun convert(holder: BaseViewHolder, o: OaFieldList) {
        return bindOaFieldList(holder, o)
    }

}
