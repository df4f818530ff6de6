/*
 * Binds a display-only name and value row for each Field, showing "-" when the value is null or
 * blank; nothing is written back.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.Field

class FieldAdapter() : BaseQuickAdapter<Field, BaseViewHolder>(R.layout.item_field) {

    protected fun bindField(holder: BaseViewHolder, item: Field) {
        holder.setText(R.id.tv_field_name, item.fieldName)
            .setText(R.id.tv_value, if (item.fieldValue.isNullOrBlank()) "-" else item.fieldValue)
    }

    override fun convert(holder: BaseViewHolder, item: Field) {
        bindField(holder, item)
    }
}
