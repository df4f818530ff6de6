/*
 * Shows a quiz result. It reads the answered questions passed under "ec_data", counts those whose
 * state is CORRECT, and displays the total, the correct count and the percentage; the done button
 * closes the screen.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import com.lorrovex.hyxs.databean.OnlineQuestion
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.InfoItemBinding

class OnlineQuestionCompleteActivity : BaseBindActivity<InfoItemBinding>() {

    private val answeredQuestions = mutableListOf<OnlineQuestion>()

    override fun createViewBinding(): InfoItemBinding {
        return InfoItemBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // A missing extra or a null intent leaves the list empty.
        answeredQuestions.addAll(intent?.getParcelableArrayListExtra("ec_data") ?: ArrayList())

        return super.shouldInit()
    }

    override fun initData() {
        val totalQuestion = answeredQuestions.size
        // Only CORRECT counts as right, and every other state counts as not right.
        val rightQuestion = answeredQuestions.count {
            it.answerState == OnlineQuestion.AnswerState.CORRECT
        }

        viewBinding.apply {
            titleView.text = totalQuestion.toString()
            subtitleView.text = rightQuestion.toString()
            // The value is right over total times 100 to two decimals, so 7 correct out of 8 shows
            // "87.50 %".
            valueView.text = "%.2f".format(rightQuestion.toFloat() / totalQuestion * 100f) + " %"
        }
    }

    override fun initView() {
        title = "答题完成"

        viewBinding.actionView.setOnClickListener(::onDoneClick)
    }

    private fun onDoneClick(view: View) {
        finish()
    }
}
