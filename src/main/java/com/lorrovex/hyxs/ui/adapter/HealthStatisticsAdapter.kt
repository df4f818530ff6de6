/*
 * Lists health check records in a list that can load more pages. bindDetails writes the date, the
 * temperature and the labelled health, vaccine, contact and memo texts, and loads up to three
 * rounded images. It then uses the parsed temperature for the progress bar and for the color of
 * both temperature texts.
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
 * 健康统计明细列表适配器。
 */
class HealthStatisticsAdapter : BaseQuickAdapter<HealthStatisticsDetails, BaseViewHolder>(
    R.layout.item_health_statistics
), LoadMoreModule {

    /** 绑定明细数据 */
    private fun bindDetails(holder: BaseViewHolder, item: HealthStatisticsDetails) {
        holder.run {
            setText(R.id.tvEventDate, item.date)
                .setText(R.id.tvTemperature, "${item.temperature} ℃")
                .setText(R.id.tvCheckTemp, item.check)
                .setText(R.id.tvStatus, "健康状态：${item.health}")
                .setText(R.id.tvVaccines, "疫苗接种情况：${item.vaccines}")
                .setText(R.id.tvHistory, "接触史：${item.touch}")
                .setText(R.id.tvMemo, "备注：${item.memo}")
            // Falls back to tempImage when healthImage is blank; the travel image below is hidden
            // instead when it has no URL.
            GlideHelper.loader.loadImage(item.healthImage.ifBlank { item.tempImage }, getView(R.id.imgHealth), GlideHelper.TransformType.ROUNDED)
            if (item.travelImage.isNotBlank()) {
                setGone(R.id.imgTravel, false)
                GlideHelper.loader.loadImage(item.travelImage, getView(R.id.imgTravel), GlideHelper.TransformType.ROUNDED)
            } else {
                setGone(R.id.imgTravel, true)
            }
            GlideHelper.loader.loadImage(item.touchImage, getView(R.id.imgHistory), GlideHelper.TransformType.ROUNDED)
            // Only tells whether member info exists; the members themselves are not listed in this
            // row.
            setText(R.id.tvFamilyMembers, if (item.members.isEmpty()) "未上传家庭成员信息" else "查看家庭成员信息")
            // An exception from getTemperatureDouble or the color lookup is caught and ignored, so
            // the row still keeps the texts and images set above.
            try {
                // toInt drops the fraction, so a temperature of 37.8 sets progress 37.
                getView<ProgressBar>(R.id.progBar).progress = item.getTemperatureDouble().toInt()
                setTextColor(R.id.tvTemperature, ColorHelper.getTemperatureColor(context,item.getTemperatureDouble()))
                setTextColor(R.id.tvCheckTemp, ColorHelper.getTemperatureColor(context,item.getTemperatureDouble()))
            } catch (e: Exception) {
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HealthStatisticsDetails) {
        bindDetails(holder, item)
    }
}
