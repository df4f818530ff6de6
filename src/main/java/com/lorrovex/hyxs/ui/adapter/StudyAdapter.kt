/*
 * Shows study entries as tiles with a name and an image. The adapter handles its own item clicks
 * by registering itself as listener in init. A tap opens StudyMainActivity and passes the tapped
 * StudyBean under the "ec_data" extra.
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

class StudyAdapter() : BaseQuickAdapter<StudyBean, BaseViewHolder>(R.layout.item_study), OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }
    override fun convert(holder: BaseViewHolder, bean: StudyBean) {
        holder.setText(R.id.tvStudy, bean.name)
        GlideHelper.loadImage(bean.icon,holder.getView(R.id.ivStudy))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = getItem(position)

        val intent = Intent(context, StudyMainActivity::class.java)
        // The bean is passed whole, so StudyBean must be Parcelable or Serializable for putExtra
        // to accept it.
        intent.putExtra("ec_data", bean)
        context.startActivity(intent)
    }
}
