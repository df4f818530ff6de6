/*
 * Lists TableField items and binds each one into a FieldDataView with the editable flag and the
 * value callback, then prefills it from fieldData. The key joins tableId and fieldId, so table
 * "t1" with field "f2" reads "t1f2". A field with no entry keeps what bind set.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TableField
import com.lorrovex.hyxs.widget.FieldDataView

class TableFieldAdapter(
    private val editable: Boolean,
    inData: List<Any> ,
    private val fieldData: Map<String, String>,
    private val valueCallback: (key: String, value: String) -> Unit,
) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_table_field,inData.toMutableList()) {

    protected fun bindTableField(holder: BaseViewHolder, item: TableField) {
        val with = (holder.getView(R.id.fd_data) as FieldDataView).bind(item, editable, valueCallback)
        fieldData[item.tableId + item.fieldId]?.let {
            with.setContent(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindTableField(holder, item as TableField)
    }
}
