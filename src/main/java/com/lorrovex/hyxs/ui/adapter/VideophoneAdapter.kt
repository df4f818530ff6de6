/*
 * Binds video phone device rows: the student's name with the device name in brackets, an online or
 * offline label with a matching colour and dot icon, and a circular avatar loaded by the student
 * key.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.VideophoneDeviceData
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * @Description 视频通话适配器
 */
class VideophoneAdapter : BaseQuickAdapter<VideophoneDeviceData, BaseViewHolder>(R.layout.item_videophone) {

    /**
     * Online only when isonline is exactly the string "1"; any other value shows 离线 in grey with
     * the grey dot.
     */
    override fun convert(holder: BaseViewHolder, item: VideophoneDeviceData) {
        //设置基本信息
        holder.setText(R.id.deviceNameTextView, "${item.stuname}(${item.name})")
        //设置在线状态
        if ("1" == item.isonline) {
            holder.setText(R.id.onlineTextView, "在线")
                .setTextColor(R.id.onlineTextView, ContextCompat.getColor(context, R.color.colorPrimary))
                .setImageResource(R.id.onLineImageView, R.mipmap.svg_common_circle_green)
        } else {
            holder.setText(R.id.onlineTextView, "离线")
                .setTextColor(R.id.onlineTextView, ContextCompat.getColor(context, R.color.grey))
                .setImageResource(R.id.onLineImageView, R.mipmap.svg_common_circle_grey)
        }
        //头像处理
        GlideHelper.loadUserAvatar(item.stukey, holder.getView(R.id.headImageView), true,
            GlideHelper.TransformType.CIRCLE, 0)
    }
}
