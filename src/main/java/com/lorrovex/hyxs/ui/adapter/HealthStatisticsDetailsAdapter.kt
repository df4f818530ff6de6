/*
 * Binds one health declaration record: date, temperature, check result, labelled text lines, up to
 * three images, a family-member hint and a temperature bar. The bar and the text colours come from
 * getTemperatureDouble. Any exception there is swallowed, so the row still shows its text, and the
 * bar and colours stay as they were. Paging rows in comes through LoadMoreModule.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HealthStatisticsDetails
import com.lorrovex.hyxs.helper.ColorHelper
import com.lorrovex.hyxs.helper.GlideHelper

/**
 * 健康申报详情Adapter
 */
class HealthStatisticsDetailsAdapter :
    BaseQuickAdapter<HealthStatisticsDetails, BaseViewHolder>(R.layout.item_health_statistics_details),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HealthStatisticsDetails) {
        holder.setText(R.id.tv_date, item.date)
            .setText(R.id.tv_temperature, "${item.temperature} ℃")
            .setText(R.id.tv_check, item.check)
            .setText(R.id.tv_health, "健康状态：${item.health}")
            .setText(R.id.tv_vaccines, "疫苗接种情况：${item.vaccines}")
            .setText(R.id.tv_touch, "接触史：${item.touch}")
            .setText(R.id.tv_memo, "备注：${item.memo}")
        // The health image slot falls back to tempImage when healthImage is null, empty or only
        // whitespace.
        GlideHelper.loadPicture(
            item.healthImage.takeIf { !it.isNullOrBlank() } ?: item.tempImage,
            holder.getView(R.id.ivHealthImage),
            GlideHelper.LoadType.ROUNDED
        )
        // A blank travel image is hidden instead of loaded, whereas the touch image below is
        // always loaded.
        if (!item.travelImage.isNullOrBlank()) {
            holder.setGone(R.id.ivTravelImage, false)
            GlideHelper.loadPicture(
                item.travelImage,
                holder.getView(R.id.ivTravelImage),
                GlideHelper.LoadType.ROUNDED
            )
        } else {
            holder.setGone(R.id.ivTravelImage, true)
        }
        GlideHelper.loadPicture(
            item.touchImage,
            holder.getView(R.id.ivTouchImage),
            GlideHelper.LoadType.ROUNDED
        )
        // Only whether the member list is empty is shown here, not the members themselves.
        holder.setText(
            R.id.tvMemberOfFamily,
            if (item.members.isEmpty()) "未上传家庭成员信息" else "查看家庭成员信息"
        )
        try {
            // The bar takes the temperature cut down to whole degrees, so 37.8 sets 37. The colour
            // lookups get the full value.
            val temperature = item.getTemperatureDouble().toInt()
            // 设置温度进度条
            holder.getView<ProgressBar>(R.id.pb_temperature).progress = temperature
            // 设置温度文本颜色
            holder.setTextColor(R.id.tv_temperature, ColorHelper.getTemperatureColor(context, item.getTemperatureDouble()))
            // 设置检测状态颜色
            holder.setTextColor(R.id.tv_check, ColorHelper.getTemperatureColor(context, item.getTemperatureDouble()))
        } catch (e: Exception) {
        }
    }
}
