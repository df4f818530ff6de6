/*
 * Binds each videophone device row: a name line built from the student and device names, an online
 * or offline state, and a circular avatar loaded by stukey. Only an isonline value equal to
 * FLAG_ONLINE counts as online. Any other value, including null, shows the grey "离线" text and the
 * offline icon.
 */
package com.lorrovex.hyxs.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.VideophoneDeviceData
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * 视频电话设备List
 */
class VideophoneDeviceAdapter :
    BaseQuickAdapter<VideophoneDeviceData, BaseViewHolder>(R.layout.item_video_phone_device_list) {

    override fun convert(holder: BaseViewHolder, item: VideophoneDeviceData) {
        // Example: stuname "A" with name "B" shows "A(B)".
        holder.setText(R.id.ivDeviceName, "${item.stuname}(${item.name})")

        // The constant is on the left, so a null isonline simply compares false and the row falls
        // to the offline branch.
        if (FLAG_ONLINE == item.isonline) {
            holder.setText(R.id.tvDeviceState, "在线")
                .setTextColor(R.id.tvDeviceState, ContextCompat.getColor(context,
                    R.color.green_color))
                .setImageResource(R.id.ivDeviceState, R.mipmap.icon_video_phone_online)

        } else {
            holder.setText(R.id.tvDeviceState, "离线")
                .setTextColor(R.id.tvDeviceState, ContextCompat.getColor(context,
                    R.color.ziticolor_huise99))
                .setImageResource(R.id.ivDeviceState, R.mipmap.icon_video_phone_offline)
        }

        GlideHelper.loadUser(item.stukey, holder.getView(R.id.iv_head), true, GlideHelper.LoadType.CIRCLE, 0)
    }

    companion object {
        const val FLAG_ONLINE = "1"
    }
}
