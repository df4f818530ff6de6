/*
 * Fills one fund record row from a UnitFieldsList by looking up entries in its fields list by id
 * and writing each match into its own view. Each lookup takes the first field with that id, so
 * later duplicates are ignored. A missing id leaves its view unwritten in this call.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UnitFieldsList
import com.lorrovex.hyxs.helper.GlideHelper

class FundRecordAdapter : BaseQuickAdapter<UnitFieldsList, BaseViewHolder>(R.layout.item_fund_record) {

    override fun convert(holder: BaseViewHolder, item: UnitFieldsList) {
        item.fields.firstOrNull { it.id == "A06001" }?.let {    //流水号
            holder.setText(R.id.tv_serial_number, it.value)
        }
        item.fields.firstOrNull { it.id == "sign" }?.let {  //签字确认
            // A sign field whose value is null or blank shows "待签名确认" (awaiting signature) in red.
            // Any other value shows "已签名" (signed) in the main colour.
            if (it.value.isNullOrBlank()) {
                holder.setText(R.id.tvIsSign, "待签名确认").setTextColorRes(R.id.tvIsSign, R.color.red_color)
            } else {
                holder.setText(R.id.tvIsSign, "已签名").setTextColorRes(R.id.tvIsSign, R.color.x_main)
            }
        }
        // This field and the next three display as "name : value", built from the field's own
        // name.
        item.fields.firstOrNull { it.id == "A06002" }?.let {
            holder.setText(R.id.tvUserCardId, "${it.name} : ${it.value}")
        }
        item.fields.firstOrNull { it.id == "A06006" }?.let {    //银行账号
            holder.setText(R.id.tvBankId, "${it.name} : ${it.value}")
        }
        item.fields.firstOrNull { it.id == "user" }?.let {  //经办人
            holder.setText(R.id.tv_operator, "${it.name} : ${it.value}")
        }
        item.fields.firstOrNull { it.id == "time" }?.let {  //经办日期
            holder.setText(R.id.tv_operator_date, "${it.name} : ${it.value}")
        }
        // The field's value is passed to loadUser as the picture to draw into ivSign in CIRCLE
        // mode.
        item.fields.firstOrNull { it.id == "image" }?.let { //手签图像
            GlideHelper.loadUser(it.value, holder.getView(R.id.ivSign), false, GlideHelper.LoadType.CIRCLE)
        }
    }

}
