/*
 * Binds each homework list row: it formats the server time through TimeHelper, fills in the title,
 * teacher, deadline and description, and sets the grading label and answered state from the string
 * flags isCorrect and isAnswer. Load-more paging comes from LoadMoreModule.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HomeworkV2ListData
import com.lorrovex.hyxs.helper.TimeHelper

class HomeworkV2ListAdapter  :
    BaseQuickAdapter<HomeworkV2ListData, BaseViewHolder>(R.layout.item_homework_v2_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeworkV2ListData) {
        holder.setText(R.id.tvTeTime, TimeHelper.processServerTime(item.time))
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvPublishTeacher, item.publisher + "老师")
            .setText(R.id.tvLastCompleteTime, "最晚提交时间: " +item.complete)
            .setText(R.id.tvDesc,item.desc)
            .setText(R.id.tvLevelText,
                if (item.levelText.isNotBlank()) "已批改: ${item.levelText}" else ""
            )
        // Only the exact string "1" counts as corrected. Any other value, including an empty one,
        // clears and hides the grading label so a recycled row does not keep old text.
        if (item.isCorrect == "1"){
            holder.setText(R.id.tvLevelText,"老师已批改: ${item.levelText}")
                .setGone(R.id.tvLevelText,false)
        }else {
            holder.setText(R.id.tvLevelText,"").setGone(R.id.tvLevelText,true)
        }

        if (item.isAnswer == "1"){
            holder.setText(R.id.tvIsAnswer,"已回答").setTextColorRes(R.id.tvIsAnswer,R.color.x_main)
        }else {
            holder.setText(R.id.tvIsAnswer,"未回答").setTextColorRes(R.id.tvIsAnswer,R.color.x_hui_d)
        }
    }
}
