/*
 * Shows one quiz question with its options in a list and lets the student answer it. On the first
 * answer it appends a result footer with the correct answer, the accuracy and the analysis, and
 * sends the result to a server. The question comes from the fragment arguments in checkLoginState,
 * and it must be set before initViews builds the adapter and header. The header fills
 * answerOptions, which the adapter displays and the footer reads back to find the correct codes. A
 * non-null dailyAnswerKey makes this a daily exercise: a stored answer is shown again, the options
 * are locked, and results go to a different endpoint. footerShowing makes sure the footer and the
 * submission happen only once.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineQuestion
import com.lorrovex.hyxs.databinding.FooterOnlineQuestionBinding
import com.lorrovex.hyxs.databinding.FragmentOnlineQuestionBinding
import com.lorrovex.hyxs.databinding.HeaderOnlineQuestionBinding
import com.lorrovex.hyxs.databinding.ItemOnlineQuestionOptionsBinding
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.network.ApiOldConstant
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class OnlineQuestionFragment : BaseBindFragment<FragmentOnlineQuestionBinding>() {

    companion object {

        // 题目类型常量
        private const val QUESTION_TYPE_SINGLE_CHOICE = "01"  // 单选题
        /**
         * These codes are compared with onlineQuestion.tmType, and any other value falls to the
         * else branches.
         */
        private const val QUESTION_TYPE_MULTIPLE_CHOICE = "02" // 多选题
        private const val QUESTION_TYPE_TRUE_FALSE = "03"      // 判断题

        /**
         * 获取在线问题组件实例
         * @param onlineQuestion 问题对象
         * @param mainTmkey 主题目
         * @return 在线问题组件实例
         */
        @JvmStatic
        fun newInstance(
            onlineQuestion: OnlineQuestion,
            mainTmkey: String? = null
        ): OnlineQuestionFragment {
            val args = Bundle()
            // The keys "ec_data" and "ec_key" must match the keys that checkLoginState reads back.
            args.putParcelable("ec_data", onlineQuestion)
            args.putString("ec_key", mainTmkey)
            val fragment = OnlineQuestionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var headerViewBinding: HeaderOnlineQuestionBinding

    private lateinit var optionsAdapter: QuestionOptionsAdapter

    lateinit var onlineQuestion: OnlineQuestion

    /**
     * When this is non-null, the fragment is in daily exercise mode: answers can be restored and
     * locked, and they are sent through updateExercise instead of updateOnlineQuestion.
     */
    var dailyAnswerKey: String? = null

    /**
     * This is the same list the adapter shows, so rows added here, such as the confirm row, are
     * also seen by initFooter and initDailyData.
     */
    private val answerOptions = mutableListOf<OnlineQuestion.TMAnswer>()

    /**
     * This is set once, by the first call to initFooter, and never reset. It stops the footer
     * being built twice and freezes multiple-choice toggling afterwards.
     */
    private val footerShowing = AtomicBoolean(false)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnlineQuestionBinding {
        return FragmentOnlineQuestionBinding.inflate(inflater, container, false)
    }

    override fun checkLoginState(): Boolean {
        // onlineQuestion is lateinit. If the arguments hold no question, returning false before
        // the assignment keeps the later setup from touching an uninitialised field.
        val data: OnlineQuestion? = arguments?.getParcelable("ec_data")
        dailyAnswerKey = arguments?.getString("ec_key")
        if (data == null) {
            toastError("题目数据异常")
            return false
        }
        onlineQuestion = data
        return super.checkLoginState()
    }

    override fun initViews() {


        optionsAdapter = QuestionOptionsAdapter(
            activity = requireActivity(),
            question = onlineQuestion
        )
        viewBinding.rvQuestions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = optionsAdapter
        }

        // 选项点击事件
        optionsAdapter.setOnItemClickListener { _, _, position ->
            if (dailyAnswerKey != null && onlineQuestion.isAnswer != null && "" != onlineQuestion.isAnswer) {
                ToastHelper.info("您不能对已回答的问题做出修改")
                return@setOnItemClickListener
            }
            // The listener's position already excludes the header, so it indexes data directly.
            // notifyItemChanged needs the adapter position, which is why headerLayoutCount is
            // added back.
            val answer = optionsAdapter.data[position]
            when (onlineQuestion.tmType) {
                QUESTION_TYPE_MULTIPLE_CHOICE -> {
                    if (!footerShowing.get()) {
                        answer.isItemCheck = !answer.isItemCheck
                        optionsAdapter.notifyItemChanged(position + optionsAdapter.headerLayoutCount)
                    }
                }
                else -> initFooter(answer, true)
            }
        }

        // 多选确认按钮点击事件
        optionsAdapter.setOnItemChildClickListener { _, view, position ->
            if (onlineQuestion.tmType == QUESTION_TYPE_MULTIPLE_CHOICE &&
                view.id == R.id.tv_multi_select_confirm
            ) {
                // 验证多选是否正确
                var isCorrect = true
                // This stays null when no correct option is checked. initFooter then treats the
                // answer as wrong, because null?.answerIsTrue never equals "1".
                var checkedAnswer: OnlineQuestion.TMAnswer? = null

                // For example, with A true and checked, B true and unchecked, and C false and
                // unchecked: A becomes checkedAnswer, B sets isCorrect to false, C passes, and the
                // result is wrong. The button row is skipped, because its isItemButton is true.
                optionsAdapter.data.forEach { answerItem ->
                    if (answerItem.answerIsTrue == "1" && answerItem.isItemCheck) {
                        // 记录第一个选中的正确选项
                        if (checkedAnswer == null) {
                            checkedAnswer = answerItem
                        }
                    } else if (!(answerItem.answerIsTrue == "0" && !answerItem.isItemCheck) &&
                        !answerItem.isItemButton
                    ) {
                        // 漏选正确项或选中错误项，按钮项除外
                        isCorrect = false
                    }
                }

                initFooter(checkedAnswer, isCorrect)
            }
        }

        initHeader()
    }

    /**
     * 初始化问题头部视图
     */
    private fun initHeader() {
        // The header is inflated with no parent and is attached later through addHeaderView.
        val layoutInflater = LayoutInflater.from(context)
        headerViewBinding =
            HeaderOnlineQuestionBinding.bind(
                layoutInflater.inflate(
                    R.layout.header_online_question,
                    null
                )
            )
        // 初始化问题选项
        answerOptions.addAll(onlineQuestion.tmAnswer ?: ArrayList())


        // The image view only becomes visible when there is a URL, so questions without one keep
        // the layout's default visibility.
        if (onlineQuestion.subjectImage.isNotBlank()) {
            // 加载问题图片
            GlideHelper.loadPicture(
                onlineQuestion.subjectImage,
                headerViewBinding.ivQuestion,
                GlideHelper.LoadType.FIT_CENTER
            )

            // 设置图片点击事件
            headerViewBinding.ivQuestion.setOnClickListener {
                ImageCameraHelper.showImage(requireActivity(), onlineQuestion.subjectImage)
            }
            headerViewBinding.ivQuestion.visibility = View.VISIBLE
        }


        when (onlineQuestion.tmType) {
            QUESTION_TYPE_SINGLE_CHOICE -> {
                headerViewBinding.tvType.text = "单项选择题"
                if (answerOptions.isEmpty()) {
                    // Returning here skips addHeaderView, setNewInstance and initDailyData, so the
                    // list stays without a header and without options.
                    ToastHelper.error(getString(R.string.API_ERROR) + "数据错误，选择题未设置选项")
                    return
                }
            }

            QUESTION_TYPE_MULTIPLE_CHOICE -> {
                headerViewBinding.tvType.text = "多项选择题"
                if (answerOptions.isEmpty()) {
                    ToastHelper.error(getString(R.string.API_ERROR) + "数据错误，选择题未设置选项")
                    return
                }
                // The extra row carries no answer data. The adapter draws it as the confirm
                // button, and both the correctness check and initFooter see its answerIsTrue as
                // not "1".
                val itemButton = OnlineQuestion.TMAnswer().apply {
                    isItemButton = true
                }
                answerOptions.add(itemButton)
            }

            QUESTION_TYPE_TRUE_FALSE -> {
                headerViewBinding.tvType.text = "判断题"
                val options = mutableListOf<OnlineQuestion.TMAnswer>()
                // The two options are built here instead of coming from tmAnswer, and their third
                // arguments are opposite. For example, tmTrueAnswer "0" gives A the value "0" and
                // B the value "1". Any other value swaps them.
                val isCorrect = "0" == onlineQuestion.tmTrueAnswer
                options.add(OnlineQuestion.TMAnswer("A", "正确", if (isCorrect) "0" else "1"))
                options.add(OnlineQuestion.TMAnswer("B", "错误", if (isCorrect) "1" else "0"))

                // This drops any options copied from tmAnswer above, so a true/false question
                // always shows exactly these two rows.
                answerOptions.clear()
                answerOptions.addAll(options)
            }
        }
        // 设置问题文本
        headerViewBinding.tvTitle.text = onlineQuestion.tmTitle
        // 添加头部视图
        optionsAdapter.addHeaderView(headerViewBinding.root)
        // The adapter is given answerOptions itself, so later changes to items, such as
        // isItemCheck, are made to the same objects that initFooter iterates.
        optionsAdapter.setNewInstance(answerOptions)

        initDailyData(answerOptions)
    }

    /**
     * This runs only after the list is populated, so a restored answer can be matched against the
     * displayed rows.
     */
    private fun initDailyData(answerOptions: List<OnlineQuestion.TMAnswer>) {
        if (dailyAnswerKey != null) {
            var checkedAnswer: OnlineQuestion.TMAnswer? = null
            var isCorrect = false
            // 1. 检查是否有回答记录
            if (!onlineQuestion.isAnswer.isNullOrBlank()) {
                // 2. 找出用户选择的答案项
                when (onlineQuestion.tmType) {
                    QUESTION_TYPE_SINGLE_CHOICE -> {
                        for (item in answerOptions) {
                            if (item.answerKey == onlineQuestion.isAnswer) {
                                checkedAnswer = item
                                isCorrect = true
                                break
                            }
                        }
                    }

                    QUESTION_TYPE_MULTIPLE_CHOICE -> {
                        // 多选答案

                        for (item in answerOptions) {
                            // A stored multiple-choice answer is matched only when one option's
                            // answerKey equals the whole isAnswer string. Otherwise checkedAnswer
                            // stays null and the footer reports the answer as wrong.
                            if (item.answerKey == onlineQuestion.isAnswer) {
                                checkedAnswer = item
                                isCorrect = true
                                break
                            }
                        }

                    }

                    QUESTION_TYPE_TRUE_FALSE -> {
                        // For true/false, isAnswer "1" restores the row whose answerIsTrue is "1";
                        // any other non-blank value picks the "1" row and leaves isCorrect false.
                        if ("1" == onlineQuestion.isAnswer) {
                            for (item in answerOptions) {
                                if ("1" == item.answerIsTrue) {
                                    checkedAnswer = item
                                    isCorrect = true
                                    break
                                }
                            }
                        } else {
                            for (item in answerOptions) {
                                if ("1" == item.answerIsTrue) {
                                    checkedAnswer = item
                                    break
                                }
                            }
                        }
                    }
                }

                // The restored footer calls updateAnswerState, which returns early because
                // isAnswer is not blank, so no second submission is sent.
                initFooter(checkedAnswer, isCorrect)
            }
        }
    }

    /**
     * 初始化答题统计和解析视图
     */
    private fun initFooter(
        checkedAnswer: OnlineQuestion.TMAnswer?,
        multipleSelectCorrect: Boolean
    ) {

        // getAndSet returns the old value. Only the first caller sees false and goes on, and every
        // later click or restore returns here.
        if (footerShowing.getAndSet(true)) {
            return
        }

        val layoutInflater = LayoutInflater.from(context)
        val binding = FooterOnlineQuestionBinding.bind(
            layoutInflater.inflate(R.layout.footer_online_question, null)
        )

        // 设置正确答案
        var correctAnswer = "正确答案是: "
        // Each option whose answerIsTrue is "1" adds its code, with no separator. Options A and C
        // give "AC".
        answerOptions.forEach { option ->
            if ("1" == option.answerIsTrue) {
                correctAnswer += option.answerCode
            }
        }
        binding.tvCorrectAnswer.text = correctAnswer

        // 设置答案状态
        val isCorrect = "1" == checkedAnswer?.answerIsTrue && multipleSelectCorrect
        if (isCorrect) {
            // The submission is sent before the footer view is built, and answerState is stored on
            // the shared question object.
            updateAnswerState(true, checkedAnswer)
            onlineQuestion.answerState = OnlineQuestion.AnswerState.CORRECT
            binding.ivAnswerState.setImageResource(R.mipmap.icon_tiku_zq)
            binding.tvAnswerState.text = "回答正确"
            binding.tvAnswerState.setTextColor(Color.parseColor("#27ae60"))
        } else {
            updateAnswerState(false, checkedAnswer)
            onlineQuestion.answerState = OnlineQuestion.AnswerState.INCORRECT
            binding.ivAnswerState.setImageResource(R.mipmap.icon_tiku_cw)
            binding.tvAnswerState.text = "回答错误"
            binding.tvAnswerState.setTextColor(Color.parseColor("#f39c12"))
        }

        // 计算并显示正确率
        val answerCount = onlineQuestion.tmAnswerCount.toFloatOrNull() ?: 0f
        // This answer is counted in the totals. With tmAnswerCount "9", tmTrueAnswerCount "4" and
        // a correct answer, the footer shows 5/10, which is 50.00%, and "10人已回答".
        val allCount = answerCount + 1f
        val trueCount = onlineQuestion.tmTrueAnswerCount.toFloatOrNull() ?: 0f
        val correctCount = trueCount + if (isCorrect) 1f else 0f

        binding.tvCorrectPercentage.text =
            "正确率: ${String.format("%.2f", correctCount / allCount * 100)}%"


        if (correctCount == 0f && isCorrect) {
            ToastHelper.success("恭喜您，您是第一个答对该题的学生！")
        }
        // 显示答题人数
        binding.tvAnswerPersonCount.text = "${allCount.roundToInt()}人已回答"

        // 显示解析
        binding.tvAnalysis.text =
            onlineQuestion.tmFenxi.takeIf { it.isNotBlank() } ?: "暂无相关解析"

        // 添加底部视图
        optionsAdapter.addFooterView(binding.root)
    }


    /**
     * 更新答案状态
     */
    private fun updateAnswerState(
        isCorrect: Boolean,
        checkedAnswer: OnlineQuestion.TMAnswer?
    ) {
        // 日常练习
        if (dailyAnswerKey != null) {
            // A multiple-choice answer with no correct option checked arrives here as null, so
            // nothing is sent for it in daily mode.
            if (checkedAnswer == null) {
                return
            }
            // An answer that was already stored is being shown again, not newly given, so it is
            // not submitted a second time.
            if (!onlineQuestion.isAnswer.isNullOrBlank()) {
                return
            }
            updateExercise(isCorrect, checkedAnswer.answerKey)
        } else {
            updateOnlineQuestion(isCorrect)
        }
    }

    /**
     * 提交日常练习答题结果
     */
    private fun updateExercise(isCorrect: Boolean, answerKey: String?) {
        // scopeLife ties the request to the fragment's lifecycle. The response string is awaited
        // but not used, so the screen shows the same result whatever the server returns.
        scopeLife {
            Get<String>("https://api.quiz-service.example/UpdateExercise.ashx") {
                // The parameter names come in order from ApiOldConstant.UpdateExerciseParam.
                // Indices 0 to 4 must stay in step with that array.
                param(ApiOldConstant.UpdateExerciseParam[0], student.relKey)
                param(ApiOldConstant.UpdateExerciseParam[1], if (isCorrect) "1" else "0")
                param(ApiOldConstant.UpdateExerciseParam[2], answerKey)
                param(ApiOldConstant.UpdateExerciseParam[3], onlineQuestion.allKey)
                param(ApiOldConstant.UpdateExerciseParam[4], dailyAnswerKey)
            }.await()
        }
    }

    /**
     * 提交题目答题统计
     * @param isCorrect 是否正确
     */
    private fun updateOnlineQuestion(isCorrect: Boolean) {
        scopeLife {
            Get<String>("https://api.quiz-service.example/AddConutQuesion.ashx") {
                // student is not declared in this file. Its teaEnterpriseKey and the question's
                // tmKey go out in positions 0 and 2 of AddConutQuesionParam.
                param(ApiOldConstant.AddConutQuesionParam[0], student.teaEnterpriseKey)
                param(ApiOldConstant.AddConutQuesionParam[1], if (isCorrect) "0" else "1")
                param(ApiOldConstant.AddConutQuesionParam[2], onlineQuestion.tmKey)
            }.await()
        }
    }

    override fun loadData() {
    }


    /**
     * 题目选项适配器
     */
    private class QuestionOptionsAdapter(
        val activity: androidx.activity.ComponentActivity,
        val question: OnlineQuestion
    ) : BaseQuickAdapter<OnlineQuestion.TMAnswer, BaseViewHolder>(
        R.layout.item_online_question_options
    ) {

        /**
         * Registering the confirm view lets the fragment's item-child-click listener receive taps
         * on it. Other child views do not trigger that listener.
         */
        init {
            addChildClickViewIds(R.id.tv_multi_select_confirm)
        }

        override fun convert(holder: BaseViewHolder, item: OnlineQuestion.TMAnswer) {
            // The binding is rebuilt on every bind, so every visibility is set again here, and no
            // state is left over from a recycled row.
            val binding = ItemOnlineQuestionOptionsBinding.bind(holder.itemView)

            // 设置多选框
            if (question.tmType == QUESTION_TYPE_MULTIPLE_CHOICE) {
                // 多选题
                binding.cbMultiSelect.isChecked = item.isItemCheck
                // The confirm row shows only the button. Option rows show the checkbox and the
                // divider, and their check state comes from item.isItemCheck.
                binding.cbMultiSelect.visibility =
                    if (item.isItemButton) View.GONE else View.VISIBLE
                binding.tvMultiSelectConfirm.visibility =
                    if (item.isItemButton) View.VISIBLE else View.GONE
                binding.tvDivide.visibility = if (item.isItemButton) View.GONE else View.VISIBLE
            } else {
                // 单选题或判断题
                binding.cbMultiSelect.visibility = View.GONE
                binding.tvDivide.visibility = View.VISIBLE
            }

            // An option with only an image or a code still shows its code, for example "A" instead
            // of "A. text".
            if (item.answerContent.isNotBlank()) {
                binding.tvOption.text = "${item.answerCode}. ${item.answerContent}"
            } else {
                binding.tvOption.text = item.answerCode
            }

            // The image container is hidden when there is no URL, so recycled rows do not show a
            // stale image.
            if (item.answerImage.isNullOrBlank()) {
                binding.vOptionImage.visibility = View.GONE
            } else {
                GlideHelper.loadPicture(
                    item.answerImage,
                    binding.ivOption,
                    GlideHelper.LoadType.ROUNDED
                )
                // The tap target is vMaxImage, not the ivOption view that Glide loads into. It
                // opens the same URL through ImageCameraHelper.
                binding.vMaxImage.setOnClickListener {
                    ImageCameraHelper.showImage(activity, item.answerImage)
                }
                binding.vOptionImage.visibility = View.VISIBLE
            }

        }
    }
}
