package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ImageTitleBean
import com.lorrovex.hyxs.helper.GlideHelper

class ImageTextHorizontalAdapter<T : ImageTitleBean> :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_horizontal_image_text){
    override fun convert(holder: BaseViewHolder, item: T) {
        // Fills title, icon and content before they are read below.
        item.buildImageTitleBeanData()
        holder.setText(R.id.tvTitle,item.title)
        // An Int icon is a drawable resource, a String an image URL; any other value hides the
        // image. The image is shown first, so a recycled holder hidden once is shown again.
        holder.setGone(R.id.ivImage,false)
        when(val itemIcon = item.icon){
            is Int ->{
                holder.setImageResource(R.id.ivImage,itemIcon)
            }
            is String->{
                GlideHelper.loadPicture(itemIcon,holder.getView(R.id.ivImage),GlideHelper.LoadType.CIRCLE)
            }
            else->{
                holder.setGone(R.id.ivImage,true)
            }
        }
        val content = item.content
        // Null and blank content both hide the description.
        if (content.isNullOrBlank()){
            holder.setGone(R.id.tvDesc,true)
        }else{
            holder.setGone(R.id.tvDesc,false)
            holder.setText(R.id.tvDesc,content)
        }

    }


}
