/*
 * Binds bank card rows for a BRVAH list, where two reserved cardKey values turn a row into a fixed
 * "manage cards" or "add card" entry instead of a real card. Real cards show the bank name, a card
 * number passed through StringSecretHelper, and an icon looked up by bank name through
 * BankInfoHelper.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.helper.BankInfoHelper
import com.lorrovex.hyxs.helper.StringSecretHelper

/**
 * 选中银行卡的
 */
class SelectBankCardAdapter(vararg data: BankCardInfo) : BaseQuickAdapter<BankCardInfo, BaseViewHolder>(R.layout.item_bank_info, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: BankCardInfo) {
        // Every branch sets the title colour explicitly, because a recycled holder could otherwise
        // keep the x_main colour left by an action row.
        if (item.cardKey == "bank_card_manage" || item.cardKey == "bank_card_add") {
            if (item.cardKey == "bank_card_manage") {
                // 管理银行卡
                holder.setText(R.id.tv_bank_name, "管理银行卡")
                    .setText(R.id.tv_card_id, "绑定\\解绑银行卡")
                    .setImageResource(R.id.iv_image, R.mipmap.icon_bank_manage)
                    .setTextColor(R.id.tv_bank_name, ContextCompat.getColor(
                        TxcA.context, R.color.x_main
                    ))
            } else {
                //新增银行卡
                holder.setText(R.id.tv_bank_name, "新增银行卡")
                    .setText(R.id.tv_card_id, "绑定银行卡")
                    .setImageResource(R.id.iv_image, R.mipmap.icon_bank_card_add)
                    .setTextColor(R.id.tv_bank_name, ContextCompat.getColor(
                        TxcA.context, R.color.x_main
                    ))
            }
        } else {
            // Only numbers longer than 8 characters go to the masking helper; a 9-digit number is
            // masked, while an 8-character or empty one shows the "卡号异常" placeholder.
            val cardNumber: String = if (item.cardNo.length > 8) {
                StringSecretHelper.bankCardReplaceWithStar(item.cardNo)
            } else {
                "卡号异常"
            }
            holder.setText(R.id.tv_bank_name, item.cardBank)
                .setText(R.id.tv_card_id, cardNumber)
                .setTextColor(R.id.tv_bank_name, ContextCompat.getColor(TxcA.context, R.color.black))
            val bankInfoData = BankInfoHelper.getBankInfo(item.cardBank)
            // icon must hold an Int drawable id, since the cast throws ClassCastException for any
            // other type.
            holder.setImageResource(R.id.iv_image, bankInfoData.icon as Int)
        }
    }
}
