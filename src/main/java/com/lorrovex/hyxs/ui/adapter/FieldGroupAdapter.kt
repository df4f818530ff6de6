/*
 * Shows table field groups, each with a title, an icon chosen by group name, and a nested list of
 * fields rendered by TableFieldAdapter. Edits in the nested list are written into the group's
 * fieldData map. getFieldValues then flattens all the maps into FieldValue pairs. Set editable
 * before binding.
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

open class FieldGroupAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_field_group) {
    var editable: Boolean = false

    protected fun bindFieldGroup(holder: BaseViewHolder, item: TableFieldGroup) {

        // Any group name not listed gets the default jc_ic_bs icon.
        holder.setText(R.id.tv_group_name, item.groupName).setImageResource(R.id.iv_group_icon, when (item.groupName) {
            "基本信息" -> R.mipmap.jc_physical_car_ic
            "形体指标" -> R.mipmap.jc_phsical_ic
            "内科" -> R.mipmap.jc_physical_camp_ic
            "眼科" -> R.mipmap.jc_physical_eye_ic
            "机能指标" -> R.mipmap.jc_physical_cpr_ic
            "耳鼻喉科" -> R.mipmap.jc_physical_hrc_ic
            "口腔" -> R.mipmap.jc_physical_dental_ic
            "外科" -> R.mipmap.jc_physical_surg_ic
            "实验室" -> R.mipmap.jc_physical_labe_ic
            else -> R.mipmap.jc_ic_bs
        })

        val list_field = holder.getView(R.id.rl_field) as RecyclerView

        // More than three fields use a two-column grid, so 4 fields fill two rows of two; three or
        // fewer stack in a single column.
        if (item.fields.size > 3) {
            list_field.layoutManager = GridLayoutManager(context, 2)
        } else {
            list_field.layoutManager = LinearLayoutManager(context)
        }

        // The callback finds the group by the holder's position at the time of the edit and stores
        // the value under the key it receives.
        list_field.adapter = TableFieldAdapter(editable, item.fields, item.fieldData) { k, v ->
            data[holder.absoluteAdapterPosition].let { (it as TableFieldGroup).fieldData[k] = v }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindFieldGroup(holder, item as TableFieldGroup)
    }

    fun getFieldValues(): List<FieldValue> {
        return data.flatMap {
            (it as TableFieldGroup).fieldData.map { entry ->
                FieldValue(entry.key, entry.value)
            }
        }
    }
}
