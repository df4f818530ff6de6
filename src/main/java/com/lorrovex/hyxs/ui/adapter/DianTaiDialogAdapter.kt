/*
 * Binds OnlineRadio items as rows with a title, a memo and a circular cover image, and supports
 * paged loading through LoadMoreModule.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineRadio
import com.lorrovex.hyxs.helper.GlideHelper

class DianTaiDialogAdapter : BaseQuickAdapter<OnlineRadio, BaseViewHolder>(R.layout.item_diantai),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OnlineRadio) {
        val title: TextView = holder.getView(R.id.item_diantai_title)
        val voiceMemo: TextView = holder.getView(R.id.item_diantai_info)
        title.text=item.voiceTitle
        voiceMemo.text=item.voiceMemo

        val view = holder.getView<ImageView>(R.id.item_diantai_img)
        // The cover address is a fixed base path plus voiceImgUrl plus .jpg, so an item whose
        // voiceImgUrl is abc loads abc.jpg under that path.
        GlideHelper.loadPicture(
            "http://image.example/DataImages/" + item.voiceImgUrl + ".jpg",
            view,
            GlideHelper.LoadType.CIRCLE,
            -1
        )
    }
}
