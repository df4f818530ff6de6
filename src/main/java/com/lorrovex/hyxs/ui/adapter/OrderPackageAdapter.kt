/*
 * Lists order packages, each row showing an icon chosen by the row's position and one styled line
 * of text. convert delegates to bindPackage, which builds the text inside spannable { } through
 * buildPackageSpan. That method adds a "name: " header span, styled by applyHeaderStyle as bold,
 * #666666 and 13sp, followed by the plain description.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarelia.spannablex.SpanDsl
import com.brarelia.spannablex.spannable
import com.brarelia.spannablex.utils.getSp
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityOrderPackage

class OrderPackageAdapter : BaseQuickAdapter<UniversityOrderPackage, BaseViewHolder>(R.layout.layout_package_item) {
    
    private fun buildPackageSpan(uop: UniversityOrderPackage, spannable: SpanDsl) {
        spannable.apply {
            span("${uop.name}: ") {
                applyHeaderStyle(this)
            }
            text(uop.desc)
        }
    }
    
    // 样式复用方法
    private fun applyHeaderStyle(spannable: SpanDsl) {
        spannable.apply {
            style(Typeface.BOLD)
            color("#666666")
            absoluteSize(getSp(13), false)
        }
    }
    
    // 资源映射方法
    private fun getDrawableForPosition(position: Int): Int = when (position) {
        0 -> R.mipmap.icon_package_1
        1 -> R.mipmap.icon_package_2
        2 -> R.mipmap.icon_package_3
        3 -> R.mipmap.icon_package_4
        4 -> R.mipmap.icon_package_5
        5 -> R.mipmap.icon_package_6
        6 -> R.mipmap.icon_package_7
        7 -> R.mipmap.icon_package_8
        else -> 0
    }
    
    private fun bindPackage(helper: BaseViewHolder, item: UniversityOrderPackage) {
        // layoutPosition is used here, so the icon follows the row's current place in the list,
        // not the item itself.
        helper.setImageResource(R.id.package_item_icon, getDrawableForPosition(helper.layoutPosition))
            .setText(R.id.package_item_name, spannable {
                buildPackageSpan(item, this)
            })
    }
    
    override fun convert(helper: BaseViewHolder, item: UniversityOrderPackage) {
        bindPackage(helper, item)
    }
}
