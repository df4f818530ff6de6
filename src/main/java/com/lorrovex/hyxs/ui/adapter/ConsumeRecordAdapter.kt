/*
 * Renders consumption records in a list that can load more pages, one item_consume_record row per
 * record. convert hands each row to bindRecord, which picks a color from the record type and fills
 * the date, type, amount, balance and device texts. It then loads the record image with rounded
 * corners.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ConsumeRecordResponse
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * 消费记录列表适配器。
 */
class ConsumeRecordAdapter : BaseQuickAdapter<ConsumeRecordResponse.Data, BaseViewHolder>(
    R.layout.item_consume_record
), LoadMoreModule {

    /** 绑定消费记录数据 */
    private fun bindRecord(holder: BaseViewHolder, item: ConsumeRecordResponse.Data) {
        // The type string sets one color shared by the type label and the amount; any other type,
        // including an empty one, falls back to c_ff666666.
        val color = when (item.dataType) {
            "消费" -> R.color.c_ff333333
            "充值" -> R.color.c_ffff6600
            "纠错" -> R.color.c_ff00cc00
            "提现" -> R.color.c_ff0000cc
            else -> R.color.c_ff666666
        }
        holder.run {
            setText(R.id.tvDate, item.dataDateStr)
                .setText(R.id.tvType, " ${item.dataType} ")
                .setText(R.id.tvMoney, "${item.dataMoney}元")
                .setText(R.id.tvMoneyDesc, "本次${item.dataType}后余额 ${item.dataNewMoney}元")
                .setText(R.id.tvDevice, item.dataDevice)
                .setTextColorRes(R.id.tvType, color)
                .setTextColorRes(R.id.tvMoney, color)

            GlideHelper.loader.loadImage(item.dataImage, getView(R.id.img),GlideHelper.TransformType.ROUNDED,-1)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ConsumeRecordResponse.Data) {
        bindRecord(holder, item)
    }
}
