/*
 * Shows study entries as an icon with a name. The adapter registers itself as its own click
 * listener when it is built. A tap opens StudyMainActivity and passes the tapped StudyBean under
 * "ec_data".
 */
package com.lorrovex.hyxs.ui.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.study.StudyMainActivity

class HeClassHomepageAdapter : BaseQuickAdapter<StudyBean, BaseViewHolder>(R.layout.item_image_title_study),OnItemClickListener{

    init {
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder, item: StudyBean) {
        holder.setText(R.id.item_title,item.name)
        // The icon is loaded through GlideHelper into the row's image view.
        GlideHelper.loadPicture(item.icon, holder.getView(R.id.item_image))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem(position) sends the whole bean, not only its name or icon.
        context.startActivity(Intent(context,StudyMainActivity::class.java).apply { putExtra("ec_data",getItem(position)) })
    }

}
