/*
 * Shows a list of name-and-value rows as "name : value". Entries whose id is one of eight fixed
 * ids are dropped before the list is handed to the adapter.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UnitFields

class FundRecordDetailsAdapter(inData: List<UnitFields>): BaseQuickAdapter<UnitFields, BaseViewHolder>(R.layout.item_title_value, null){

    /**
     * Length of the longest name. It is measured over every entry passed in, including the ones
     * removed by the id filter.
     */
    private var maxLength = 0

    init {
        inData.forEach {
            if(it.name.length>maxLength){
                maxLength = it.name.length
            }
        }
        // Each filterNot drops one id, so the order of the calls does not change the result. The
        // list must be mutable because setNewInstance takes a MutableList.
        val newData = inData.filterNot { it.id =="A06001"}.filterNot { it.id=="user" }.filterNot { it.id =="time" }.filterNot { it.id=="image" }.filterNot { it.id=="key" }.filterNot { it.id=="data" }.filterNot { it.id=="sign" }.filterNot { it.id =="A06018"}.toMutableList()
        setNewInstance(newData)
    }

    override fun convert(holder: BaseViewHolder, item: UnitFields) {
        // The name is trimmed so that padding around it does not shift the " : " separator.
        holder.setText(R.id.tvTitle,"${item.name.trim()} : ").setText(R.id.tvValue,item.value)

    }
}
