/*
 * Binds each TableField of one group to a FieldDataView, handing over the parent's edit flag and
 * change callback.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TableField
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.widget.FieldDataView

class HealthArchivesFieldAdapter(
    val isEnable: Boolean,
    inData: List<TableField>,
    private val fieldData: Map<String, String>,
    val call: (String, String) -> Unit
) : BaseQuickAdapter<TableField, BaseViewHolder>(
    R.layout.item_health_archives_field,
    inData.toMutableList()
) {
    override fun convert(holder: BaseViewHolder, item: TableField) {
        val fieldDataView = holder.getView<FieldDataView>(R.id.fdvField)
            .initialize(item, isEnable, call)
        // Saved values are keyed by tableId joined directly to fieldId, so table t1 and field f2
        // read key t1f2. A field with no entry keeps whatever its view already shows.
        fieldData[item.tableId + item.fieldId]?.let {
            LogHelper.debug("set = $it")
            fieldDataView.setContent(it)
        }
    }
}
