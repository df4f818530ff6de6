/*
 * Runs an online quiz session. It reads the grade, subject and a positive question count from the
 * launching intent, then fetches that many questions inside a lifecycle-bound network scope. It
 * stacks one QuestionFragment per question in a single frame. currentIndex is the shared cursor:
 * the prev and next buttons and the answer-sheet dialog only change it and then call
 * updateProgress, which shows the matching fragment and refreshes the arrows and the "n/total"
 * label. Stepping past the last question opens a confirm popup, which hands the question list to
 * OnlineQuestionCompleteActivity.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.OnlineQuestion
import com.lorrovex.hyxs.network.NetworkParams
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.QuestionSwitchDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import app.binding.ImageTextFrameBinding

/**
 * 在线答题
 *
 */
class OnlineQuestionAnswerActivity : BaseBindActivity<ImageTextFrameBinding>() {

    /**
     * putArgs writes the three extras under the same keys that shouldInit reads, so callers should
     * launch through it to keep those keys in step; a questionCount of zero or less makes the
     * activity refuse to start.
     */
    companion object Launcher {

        fun putArgs(intent: Intent, grade: CodeBS?, subject: CodeBS?, questionCount: Int) {
            intent.putExtra("extra_grade", grade)
            intent.putExtra("extra_subject", subject)
            intent.putExtra("extra_count", questionCount)
        }
    }

    /** 年级科目id */
    private var grade: CodeBS? = null

    /** 系列课程id */
    private var subject: CodeBS? = null

    /**请求的题目个数*/
    private var questionCount = 0

    /**当前的题目下标*/
    private var currentIndex = 0

    /**题目列表*/
    private var questions = mutableListOf<OnlineQuestion>()

    /**
     * Holds one fragment per entry of questions, in the same order, so an index into questions is
     * also an index into this list; updateProgress relies on that.
     */
    private var pageFragments = mutableListOf<QuestionFragment>()

    override fun createViewBinding(): ImageTextFrameBinding {
        return ImageTextFrameBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {

        grade = intent?.getParcelableExtra("extra_grade")
        subject = intent?.getParcelableExtra("extra_subject")
        // A missing extra or a null intent gives 0, which fails the check below; that shows a
        // toast and returns false before super.shouldInit runs.
        questionCount = intent?.getIntExtra("extra_count", 0) ?: 0
        if (questionCount <= 0) {
            showErrorToast("题库配置异常")
            return false
        }

        return super.shouldInit()
    }

    override fun initData() {
        scopeNetLife {
            showLoadingView()

            // The four parameters are named by position in NetworkParams.codeAllFields, so that
            // array's order must match school, grade, series and count; a missing grade or subject
            // is sent as an empty string.
            Get<ApiResponse<List<OnlineQuestion>>>("https://api.question-bank.example/GetQuesion.ashx") {
                val paramsKey = NetworkParams.codeAllFields

                // 学校ID
                param(paramsKey[0], userInfo.teaEnterpriseKey)
                // 年级编号
                param(paramsKey[1], grade?.codeALLID ?: "")
                // 系列课程编号
                param(paramsKey[2], subject?.codeALLID ?: "")
                // 题目数量
                param(paramsKey[3], questionCount)
            }.await().let {

                if (it.isSuccess) {
                    title = "暂无题目"
                    showEmptyView()
                }
                else {
                    // Clearing first keeps a reloaded list from stacking onto an earlier one.
                    questions.clear()
                    questions.addAll(it.data.apply {

                        // Every question starts unanswered, so the result screen counts only
                        // states set during this session.
                        forEach { question ->

                            question.answerState = OnlineQuestion.AnswerState.NONE

                            // The options are sorted by answerCode, so codes C, A, B show as A, B,
                            // C; a null option list becomes an empty mutable list.
                            question.tmAnswer = question.tmAnswer
                                ?.sortedBy { answer -> answer.answerCode }
                                ?.toMutableList() ?: mutableListOf()
                        }
                    })

                    buildPages()
                    hideStateViews()
                }
            }
        }
        .finally {
            // A non-null value means the scope ended with an error, and the error view's retry
            // runs initData again.
            if (it != null) {
                showErrorView {

                    initData()
                }
            }
        }
    }

    override fun initView() {
        title = "正在答题"

        titleBar?.setRightIcon(R.drawable.ic_right_white)
        viewBinding.leftImage.setOnClickListener(::onPrevClick)
        viewBinding.rightImage.setOnClickListener(::onNextClick)
        viewBinding.titleText.setOnClickListener(::onSubmitClick)
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)

        showAnswerSheet()
    }

    private fun buildPages() {
        questions.forEach { question ->
            pageFragments.add(QuestionFragment.newInstance(question))
        }
        // All fragments are added to frame_layout at once with index 0 shown, and later navigation
        // only toggles visibility through showHide.
        FragmentUtils.add(supportFragmentManager, pageFragments as List<Fragment>, R.id.frame_layout, 0)

        updateProgress()
    }

    private fun onPrevClick(view: View) {
        if (currentIndex > 0) {
            currentIndex--
            updateProgress()
        }
    }

    private fun onNextClick(view: View) {
        // There is no upper bound here, because updateProgress turns a step past the last question
        // into the submit popup.
        currentIndex++
        updateProgress()
    }

    private fun onSubmitClick(view: View) {
        showAnswerSheet()
    }

    private fun showAnswerSheet() {
        if (questions.isEmpty()) {
            return
        }

        // Choosing an entry in the dialog jumps by its index through jumpToQuestion.
        QuestionSwitchDialog(activity)
            .showQuestions(questions) { index, question -> jumpToQuestion(index, question as OnlineQuestion) }
            .show()
    }

    private fun jumpToQuestion(index: Int, question: OnlineQuestion) {
        currentIndex = index
        updateProgress()
    }

    private fun updateProgress() {
        if (questions.isEmpty()) return

        // With 10 questions, pressing next on index 9 gives 10. The index is pinned to size so
        // repeated presses don't grow it, and the method returns before any fragment for index 10
        // is requested.
        if (currentIndex >= questions.size) {
            currentIndex = questions.size

            ConfirmPopup(this)
                .setTitleText("回答已完成")
                .setContent("是否立即提交并查看正确率？")
                .disableOutsideDismiss()
                .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                    override fun onCancel() {

                    }

                    // The questions go as an ArrayList under "ec_data", the key the result
                    // activity reads, and finish closes the quiz so back skips it.
                    override fun onConfirm() {
                        startActivity(Intent(this@OnlineQuestionAnswerActivity.context, OnlineQuestionCompleteActivity::class.java).apply {

                            putExtra("ec_data", ArrayList(questions))
                        })

                        finish()
                    }
                })
                .showConfirm()

            return
        }

        viewBinding.apply {
            // The previous arrow is hidden on the first question, and on the last one the next
            // arrow shows the submit icon because its next press opens the submit popup.
            leftImage.visibility =
                if (currentIndex == 0) View.INVISIBLE else View.VISIBLE
            rightImage.setImageResource(
                if (currentIndex == questions.size - 1) R.drawable.submit
                else R.drawable.ic_arrow_right
            )
            titleText.text = "${currentIndex + 1}/${questions.size}"
        }

        // Shows the fragment at currentIndex and hides the others.
        FragmentUtils.showHide(currentIndex, pageFragments as List<Fragment>)
    }
}
