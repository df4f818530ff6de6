/*
 * Shows each online question as a numbered badge, with the icon chosen from its answerState.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineQuestion

class SwitchQuestionAdapter : BaseQuickAdapter<OnlineQuestion, BaseViewHolder>(R.layout.item_switch_online_question) {
    override fun convert(holder: BaseViewHolder, item: OnlineQuestion) {
        // The number comes from the row's layout position rather than the item, so the first row
        // shows "1".
        holder.setText(R.id.tv_answer_index, (holder.layoutPosition + 1).toString())

        // Any state other than CORRECT or INCORRECT gets the normal badge.
        val imgRes = when (item.answerState) {
            OnlineQuestion.AnswerState.CORRECT -> R.mipmap.icon_badge_question_success
            OnlineQuestion.AnswerState.INCORRECT -> R.mipmap.icon_badge_question_error
            else -> R.mipmap.icon_badge_question_normal
        }
        holder.setImageResource(R.id.iv_answer_state, imgRes)
    }
}
