/*
 * Builds an editable form out of field groups, one card per TableFieldGroup, each holding a nested
 * RecyclerView of its fields. Every nested HealthArchivesFieldAdapter gets the group's fieldData
 * map and a callback that writes edits back into that map. As a result, the groups in data carry
 * the form's current values. getTableFieldData later flattens those maps into FieldValue pairs.
 * isEnable has to be set before rows are bound, because it is read only when a nested adapter is
 * created.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.FieldValue
import com.lorrovex.hyxs.databean.TableFieldGroup

open class HealthArchivesCurrentAddAdapter : BaseQuickAdapter<TableFieldGroup, BaseViewHolder>(R.layout.item_health_archives_current_add) {
    /**
     * The flag is copied into each nested adapter at bind time, so changing it shows only after
     * the rows are bound again.
     */
    var isEnable = false // 是否可编辑

    override fun convert(holder: BaseViewHolder, item: TableFieldGroup) {
        holder.setText(R.id.tvGroupName, item.groupName)
            .setImageResource(R.id.ivGroupIcon, getGroupIconResource(item.groupName))

        holder.getView<RecyclerView>(R.id.rvTableField).apply {
            // Groups with more than three fields use a two-column grid: four fields give two rows
            // of two, while three fields stay in a single column.
            layoutManager = if (item.fields.size > 3) {
                GridLayoutManager(this@HealthArchivesCurrentAddAdapter.context, 2)
            } else {
                LinearLayoutManager(this@HealthArchivesCurrentAddAdapter.context)
            }

            adapter = HealthArchivesFieldAdapter(isEnable, item.fields, item.fieldData) { tableId: String, value: String ->
                data[holder.absoluteAdapterPosition].fieldData[tableId] = value
            }
        }
    }

    /**
     * 将各分组的字段数据合并为FieldValue列表
     */
    fun getTableFieldData(): List<FieldValue> {
        // The output follows group order and then each map's iteration order; a key present in two
        // groups shows up twice instead of being merged.
        return data.flatMap {
            it.fieldData.map { data ->
                FieldValue(data.key, data.value)
            }
        }
    }

    private fun getGroupIconResource(groupName: String): Int {
        // Group names must match exactly; any other name gets the default health icon.
        return when (groupName) {
            "基本信息" -> R.mipmap.icon_flag_medical_basic
            "实验室" -> R.mipmap.icon_flag_medical_laboratory
            "内科" -> R.mipmap.icon_flag_medical_internal
            "外科" -> R.mipmap.icon_flag_medical_surgery
            "口腔" -> R.mipmap.icon_flag_medical_oral
            "耳鼻喉科" -> R.mipmap.icon_flag_medical_ent
            "形体指标" -> R.mipmap.icon_flag_medical_body
            "眼科" -> R.mipmap.icon_flag_medical_eye
            "机能指标" -> R.mipmap.icon_flag_medical_functional
            else -> R.mipmap.icon_health_function_default
        }
    }
}
