/*
 * Shows a title with an optional icon and an optional content line. The icon field has no fixed
 * type, so bindImageTitle chooses how to show it from its runtime type. Each view is shown or
 * hidden outright, because recycled holders keep the previous row's visibility.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ImageTitleBean
import com.lorrovex.hyxs.helper.GlideHelper

class ImageTitleAdapter : BaseQuickAdapter<ImageTitleBean, BaseViewHolder>(R.layout.parent_image_title_item) {

    protected fun bindImageTitle(holder: BaseViewHolder, item: ImageTitleBean) {

        // This runs on every bind, before the title, icon or content is read.
        item.buildImageTitleBeanData()

        holder.setText(R.id.textView_title, item.title)

        // An Int is used as a drawable resource id and a String is loaded as a circular image.
        // Anything else, including null, hides the icon.
        when(val imgObj = item.icon) {
            is Int -> {
                holder.setGone(R.id.imageView_icon, false)
                holder.setImageResource(R.id.imageView_icon, imgObj)
            }
            is String -> {
                holder.setGone(R.id.imageView_icon, false)
                GlideHelper.loader.loadImageWithOptions(imgObj, holder.getView(R.id.imageView_icon),
                                    GlideHelper.TransformType.CIRCLE)
            }
            else -> {
                holder.setGone(R.id.imageView_icon, true)
            }
        }

        // Content that is null, empty or only whitespace hides the line.
        if(item.content.isNullOrBlank()){
            holder.setGone(R.id.textView_content, true)
        }else{
            holder.setGone(R.id.textView_content, false)
            holder.setText(R.id.textView_content, item.content)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ImageTitleBean) {
        bindImageTitle(holder, item)
    }
}
