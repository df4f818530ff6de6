/*
 * Adapter for a banner in which each item is an image URL; convert loads it into the page's
 * item_image view through GlideHelper, and no state is kept beyond the item list.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * Pages of the class-introduction banner, one image URL each. Written from its only caller
 * (ClassInformationFragment), which builds it with the host activity and hands it the class images.
 */
class ClassInformationBannerAdapter(activity: FragmentActivity) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_class_information_banner) {

    override fun convert(holder: BaseViewHolder, item: String) {
        GlideHelper.loadImage(item, holder.getView(R.id.item_image))
    }
}
