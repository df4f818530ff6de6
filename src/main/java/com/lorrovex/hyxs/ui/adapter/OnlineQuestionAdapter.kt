/*
 * Shows one row per question, with its number and an icon for its answer state.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineQuestion

class OnlineQuestionAdapter : BaseQuickAdapter<OnlineQuestion, BaseViewHolder>(R.layout.item_homework_question) {
    override fun convert(holder: BaseViewHolder, item: OnlineQuestion) = bindItem(holder, item)

    protected fun bindItem(holder: BaseViewHolder, item: OnlineQuestion) {
        // Rows are numbered from one, so the item at layout position 0 shows 1.
        holder.setText(R.id.questionIndex, "${holder.layoutPosition + 1}")
        // Any state other than CORRECT or INCORRECT gets the unresponded icon, so every row sets
        // some image.
        when (item.answerState) {
            OnlineQuestion.AnswerState.CORRECT -> holder.setImageResource(R.id.answerState, R.mipmap.state_correct)
            OnlineQuestion.AnswerState.INCORRECT -> holder.setImageResource(R.id.answerState, R.mipmap.state_incorrect)
            else -> holder.setImageResource(R.id.answerState, R.mipmap.state_unresponded)
        }
    }

}
