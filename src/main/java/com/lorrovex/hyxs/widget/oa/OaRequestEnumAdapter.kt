/*
 * Shows a field's enum options as a list with a check icon, marking the options whose ids appear
 * in the field's stored comma-joined value. When editing is allowed, a tap replaces the selection
 * with the tapped option, redraws every row and reports the new value through the callback.
 */
package com.lorrovex.hyxs.widget.oa

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OaField
import com.lorrovex.hyxs.databean.OaFieldEnum

/**
 * 单选多选类型适配器
 */
class OaRequestEnumAdapter(
    oaField: OaField, private val isAllowedToEdit:Boolean,
    private val onFromDataChange: (OaChange) -> Unit) : BaseQuickAdapter<OaFieldEnum, BaseViewHolder>(R.layout.item_oa_request_view_option, oaField.enums.toMutableList()),OnItemClickListener{

    /**
     * Holds the ids of the checked options; convert reads this list and onItemClick overwrites it.
     */
    private var checkOptions = mutableListOf<String>()

    init {
        this.setOnItemClickListener(this)
        setCacheData(oaField.value)
    }

    fun setCacheData(cacheData:String?){
        // A null or blank value gives no selection; "a,b" gives ["a","b"], and "a" gives ["a"].
        this.checkOptions = if (cacheData.isNullOrBlank()) {
            mutableListOf()
        } else if (cacheData.contains(",")) {
            cacheData.split(",").toMutableList()
        } else {
            mutableListOf(cacheData)
        }
    }

    override fun convert(holder: BaseViewHolder, item: OaFieldEnum) {
        val view = holder.setVisible(R.id.ivCheckLeft,false).setVisible(R.id.ivCheckRight,true)
            .getView<ImageView>(R.id.ivCheckRight)
        if (checkOptions.contains(item.id)){
            view.setImageResource(R.mipmap.icon_from_data_radio_check)
        }else{
            view.setImageResource(R.mipmap.icon_from_data_radio_uncheck)
        }
        holder.setText(R.id.tvFormData,item.text)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!isAllowedToEdit){
            return
        }
        // Clearing first keeps at most one id in the list, so the reported value is a single id
        // with no commas.
        checkOptions.clear()
        checkOptions.add(this.data[position].id)
        notifyDataSetChanged()
        onFromDataChange.invoke(OaChange(checkOptions.joinToString(",")))
    }

}
