/*
 * Binds radio entries with a title, a memo and a circular cover image, and gets load-more paging
 * from LoadMoreModule.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineRadio
import com.lorrovex.hyxs.helper.GlideHelper

class OnlineRadioAdapter : BaseQuickAdapter<OnlineRadio, BaseViewHolder>(R.layout.parent_online_radio_item), LoadMoreModule {

    protected fun bindRadio(holder: BaseViewHolder, item: OnlineRadio) {
        holder.setText(R.id.textView_radio_title, item.voiceTitle)
            .setText(R.id.textView_radio_memo, item.voiceMemo)

        // The cover URL is built from voiceImgUrl with ".jpg" added, so the field holds only the
        // file stem. For example, "abc" becomes .../DataImages/abc.jpg.
        GlideHelper.loader.loadImageWithOptions( "https://image.school.example/DataImages/${item.voiceImgUrl}.jpg", holder.getView(R.id.imageView_radio),
            GlideHelper.TransformType.CIRCLE, -1)
    }

    override fun convert(holder: BaseViewHolder, item: OnlineRadio) {
        bindRadio(holder, item)
    }
}
