/*
 * Binds UniversityOrderPackage items to rows, each with an icon and a description line built as a
 * span: a styled name label followed by plain desc text.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarelia.spannablex.spannable
import com.brarelia.spannablex.utils.sp
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityOrderPackage

class UniversityOrderInfoAdapter : BaseQuickAdapter<UniversityOrderPackage, BaseViewHolder>(R.layout.item_university_order_info) {

    override fun convert(holder: BaseViewHolder, item: UniversityOrderPackage) {
        // The icon is chosen by row position, not by the item's data, so icons follow list order:
        // rows 0–7 get icons a–h and later rows get null.
        val icon = when (holder.layoutPosition) {
            0 -> R.mipmap.icon_university_order_a
            1 -> R.mipmap.icon_university_order_b
            2 -> R.mipmap.icon_university_order_c
            3 -> R.mipmap.icon_university_order_d
            4 -> R.mipmap.icon_university_order_e
            5 -> R.mipmap.icon_university_order_f
            6 -> R.mipmap.icon_university_order_g
            7 -> R.mipmap.icon_university_order_h
            else -> null
        }

        // A null icon is passed on as resource 0, so those rows show no image.
        holder.setImageResource(R.id.iv_tag, icon ?: 0)

            .setText(R.id.tv_desc, spannable {
                (item.name + ": ").span {
                    style(Typeface.BOLD)
                    color("#666666")
                    absoluteSize(13.sp, false)
                }
                text(item.desc)
            })
    }
}
