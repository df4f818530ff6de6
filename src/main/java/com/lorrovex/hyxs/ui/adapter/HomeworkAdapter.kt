/*
 * Binds homework list entries, showing the date, title, publisher, deadline and description, plus
 * a grading line and an answered or unanswered status. LoadMoreModule gives the list load-more
 * paging, and each bind goes through bindHomework, which builds the labels from the item's string
 * flags.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HomeworkV2ListData
import com.lorrovex.hyxs.helper.toDisplayDateTime

class HomeworkAdapter : BaseQuickAdapter<HomeworkV2ListData, BaseViewHolder>(R.layout.homework_fragment_item), LoadMoreModule {

    protected fun bindHomework(holder: BaseViewHolder, item: HomeworkV2ListData) {
        holder.setText(R.id.textView_date, item.time.toDisplayDateTime())
            .setText(R.id.textView_title, item.title)
            .setText(R.id.textView_publisher, "${item.publisher}老师")
            .setText(R.id.textView_deadline, "最晚提交时间: ${item.complete}")
            .setText(R.id.textView_content, item.desc)
            .setText(R.id.textView_level, if (item.levelText.isNotBlank()) "已批改: ${item.levelText}" else "")


        // Only the exact string "1" counts as corrected. This branch sets the final text and
        // visibility of textView_level, replacing what the chain above wrote.
        if(item.isCorrect == "1"){//老师已批改
            holder.setText(R.id.textView_level, "老师已批改: ${item.levelText}")
                .setGone(R.id.textView_level, false)
        }else{
            holder.setText(R.id.textView_level, "").setGone(R.id.textView_level, true)
        }

        // Any value other than "1", including an empty string, is shown in red as not answered.
        if(item.isAnswer == "1"){//作答
            holder.setText(R.id.homework_status, "已回答").setTextColorRes(R.id.homework_status, R.color.colorGreen2)
        }else{//未作答
            holder.setText(R.id.homework_status, "未回答").setTextColorRes(R.id.homework_status, R.color.holo_red_light)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeworkV2ListData) {
        bindHomework(holder, item)
    }
}
