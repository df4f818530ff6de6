/*
 * Renders a bank-card list in which each row is either a real card or one of two action rows,
 * chosen by the card key. The two action keys get fixed labels, a fixed icon and the theme color
 * on the name. Any other key is drawn as a card: its bank name in the normal text color, a masked
 * number, and an icon looked up from the bank name. Items come only from the vararg given to the
 * constructor, which is spread into a new mutable list held by the base adapter.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.TxcA
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.helper.PayIconResolver
import com.lorrovex.hyxs.helper.StringMasker

class BankCardAdapter(vararg data: BankCardInfo) : BaseQuickAdapter<BankCardInfo, BaseViewHolder>(
    R.layout.item_bank_list,
    mutableListOf(*data)
) {
    override fun convert(holder: BaseViewHolder, bean: BankCardInfo) {
        // The action-row check comes first, so an action item never reaches the masking or icon
        // lookup, and its card number and bank are not read.
        if (bean.cardKey == "bank_card_manage" || bean.cardKey == "bank_card_add") {
            if (bean.cardKey == "bank_card_manage") {
                // Both branches set the name color on every bind because rows are recycled; a row
                // that last showed a card would otherwise keep textColor.
                holder.setText(R.id.tvName, "管理银行卡")
                    .setText(R.id.tvNo, "绑定\\解绑银行卡").setImageResource(
                        R.id.ivIcon, R.mipmap.icon_mine_bk_bind_and_relieve
                    )
                    .setTextColor(
                        R.id.tvName,
                        ContextCompat.getColor(
                            TxcA.requireAppContext(),
                            R.color.colorTheme
                        )
                    )
            } else {
                holder.setText(R.id.tvName, "新增银行卡")
                    .setText(R.id.tvNo, "绑定银行卡").setImageResource(
                        R.id.ivIcon, R.mipmap.icon_mine_add_bk
                    )
                    .setTextColor(
                        R.id.tvName,
                        ContextCompat.getColor(
                            TxcA.requireAppContext(),
                            R.color.colorTheme
                        )
                    )
            }

        } else {
            // Numbers of eight characters or fewer get a fixed error label instead of being
            // masked; for example, a 9-character number goes to maskExceptLast5, but an
            // 8-character one does not.
            val no = if (bean.cardNo.length > 8) {
                StringMasker.INSTANCE.maskExceptLast5(bean.cardNo)
            } else {
                "卡号异常"
            }
            holder.setText(
                R.id.tvName,
                bean.cardBank
            )
                .setText(
                    R.id.tvNo, no
                )
                .setTextColor(
                    R.id.tvName,
                    ContextCompat.getColor(
                        TxcA.requireAppContext(),
                        R.color.textColor
                    )
                )
            // Cards of the same bank share an icon. The resolver's icon value must be an Int
            // resource id, because it is cast directly.
            val iconResource = PayIconResolver.getPayIcon(bean.cardBank)
            holder.setImageResource(R.id.ivIcon, iconResource.icon as Int)
        }

    }
}
