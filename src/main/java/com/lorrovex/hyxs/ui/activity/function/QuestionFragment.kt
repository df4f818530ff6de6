/*
 * Shows one online question, built from fragment arguments, as a list with a header for the stem
 * and image, one row per option and, after answering, a footer with the result. checkLoginState
 * must run first, since it loads the question and the exam key, and initViews then builds the
 * adapter and calls bindQuestion. A tap on an option, or the multi-choice submit through the
 * check_box child view, leads to showResult. showResult is guarded by answerLocked so it runs
 * once, and it then reports the outcome through recordAnswer. A null exam key means practice mode:
 * taps are always allowed and results go to the practice counter, while an exam question with a
 * stored answer is shown read-only with its result.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.OnlineQuestion
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.network.NetworkParams
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.CheckableItemBinding
import app.binding.FrameItemBinding
import app.binding.ImageTextItemBinding
import app.binding.RecyclerListBinding2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * 在线题目Fragment
 */
@SuppressLint("SetTextI18n")
class QuestionFragment : BaseBindFragment<RecyclerListBinding2>() {
    // 选项列表
    private val options: MutableList<OnlineQuestion.TMAnswer> = mutableListOf()

    /**
     * Set to true by the first showResult call and never reset, so the footer and the network
     * report happen at most once, and later multi-choice toggles are ignored.
     */
    private var answerLocked = AtomicBoolean(false) // 答题锁定状态标记

    /**
     * Assigned in checkLoginState; every other method reads it, so it must be set before initViews
     * runs.
     */
    private lateinit var onlineQuestion: OnlineQuestion
    private lateinit var optionsAdapter: OptionAdapter
    private var ecKey: String? = null // 考试Key（为null，视为练习题）
    /**
     * Rebuilt on each bindQuestion call from a freshly inflated layout and added as the adapter
     * header.
     */
    private lateinit var headerBinding: ImageTextItemBinding

    /**
     * 适配器
     */
    private class OptionAdapter(
        private val activity: ComponentActivity,
        private val question: OnlineQuestion
    ) : BaseQuickAdapter<OnlineQuestion.TMAnswer, BaseViewHolder>(R.layout.checkable_list_item2, null) {

        /**
         * Registers check_box so that taps on it reach the fragment's item-child click listener
         * instead of the row click listener.
         */
        init {
            addChildClickViewIds(R.id.check_box)
        }

        override fun convert(holder: BaseViewHolder, item: OnlineQuestion.TMAnswer) {
            this.bindItem(holder, item)
        }

        private fun bindItem(holder: BaseViewHolder, item: OnlineQuestion.TMAnswer) {
            // 获取视图绑定对象
            val binding = CheckableItemBinding.bind(holder.itemView)

            // 多选题显示复选框，按钮项只显示确认按钮
            if ("02" == question.tmType) {
                // For type "02" the appended button row hides the checkbox and title and shows
                // only the subtitle, while normal rows do the reverse.
                binding.checkBox.isChecked = item.isItemCheck
                binding.checkBox.visibility = if (item.isItemButton) View.GONE else View.VISIBLE
                binding.subtitleText.visibility = if (item.isItemButton) View.VISIBLE else View.GONE
                binding.titleText.visibility = if (item.isItemButton) View.GONE else View.VISIBLE
            } else {
                binding.checkBox.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            }

            // 选项文本可能为空，非空则拼接选项编码，空则直接显示编码
            (if (!item.answerContent.isNullOrBlank()) {
                // For example, code "A" with content "3" shows "A. 3"; a blank content shows just
                // "A".
                item.answerCode + ". " + item.answerContent
            } else {
                item.answerCode
            }).let { binding.valueText.text = it }

            // 选项图片可能为空，非空则显示图片，空则隐藏图片容器
            if (!item.answerImage.isNullOrBlank()) {
                binding.containerLayout.visibility = View.VISIBLE
                val glideRoundTransform = GlideHelper.TransformType.ROUNDED
                // 加载图片
                GlideHelper.loadImage(item.answerImage, binding.icon, glideRoundTransform)
                // The preview listener is only attached when answerImage is non-blank, which is
                // why onImageClick can unwrap it.
                binding.contentLayout.setOnClickListener({ v: View -> onImageClick(item, v) })
            } else {
                binding.containerLayout.visibility = View.GONE
            }
        }

        private fun onImageClick(item: OnlineQuestion.TMAnswer, view: View) {
            PictureSelectorHelper.previewFile(activity, item.answerImage!!)
        }
    }

    /**
     * 读取传入的题目数据
     */
    override fun checkLoginState(): Boolean{
        // No exam key leaves ecKey null, which every later method treats as practice mode.
        ecKey = arguments?.getString("ec_key")

        // 获取传入的题目数据
        @Suppress("DEPRECATION")
        val data: OnlineQuestion? = arguments?.getParcelable<OnlineQuestion?>("ec_data")
        // Returning false here stops the base class's flow before the question is used, so
        // onlineQuestion stays uninitialised only on this path.
        return if (data == null) {
            showErrorToast("题目数据异常")
            false
        } else {
            onlineQuestion = data
            super.checkLoginState()
        }
    }

    override fun loadData() {
        // 题目数据来自参数，无需加载
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        // Needs onlineQuestion, so it relies on checkLoginState having succeeded earlier.
        optionsAdapter = OptionAdapter(requireActivity(), onlineQuestion)
        val binding = viewBinding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = optionsAdapter

        optionsAdapter.apply {
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                this@QuestionFragment.onOptionClick(adapter, view, position)
            }
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                this@QuestionFragment.onOptionChildClick(adapter, view, position)
            }
        }

        bindQuestion()
    }

    private fun bindQuestion() {
        // 获取头部View对象，并绑定数据显示
        val inflater = LayoutInflater.from(context)
        headerBinding = ImageTextItemBinding.bind(
            inflater.inflate(R.layout.image_text_item, null)
        )

        // A null option list becomes empty, which for types "01" and "02" hits the error toast
        // below.
        val ql = onlineQuestion.tmAnswer
        // 添加选项列表
        options.addAll(if (ql != null) ql else ArrayList<OnlineQuestion.TMAnswer>())

        // 有题目图片时加载显示
        if (!onlineQuestion.subjectImage.isNullOrBlank()) {
            GlideHelper.loadImage(
                onlineQuestion.subjectImage, headerBinding.icon,
                GlideHelper.TransformType.FIT_CENTER
            )
            headerBinding.icon.setOnClickListener(::previewSubjectImage)
            headerBinding.icon.visibility = View.VISIBLE
        }

        // 根据题目类型，绑定数据显示
        when (onlineQuestion.tmType) {
            "01" -> {
                headerBinding.secondaryText.text = "单项选择题"
                // This early return also skips addHeaderView and setNewInstance, so the list shows
                // nothing.
                if (options.isEmpty()) {
                    ToastHelper.showError(getString(R.string.app_name) + "数据错误，选择题未设置选项")
                    return
                }
            }
            "02" -> {
                headerBinding.secondaryText.text = "多项选择题"
                if (options.isEmpty()) {
                    ToastHelper.showError(getString(R.string.app_name) + "数据错误，选择题未设置选项")
                    return
                }
                // 多选题末尾添加一个确认按钮选项
                options.add(OnlineQuestion.TMAnswer().apply { isItemButton = true })
            }
            "03" -> {
                headerBinding.secondaryText.text = "判断题"
                // A and B are rebuilt from scratch, and their third constructor argument is "0" or
                // "1", swapped between them depending on whether tmTrueAnswer equals "0".
                val isCorrect = "0" == onlineQuestion.tmTrueAnswer
                options.clear() // 清空原有选项
                options.addAll(
                    listOf(
                        OnlineQuestion.TMAnswer("A", "正确", if (isCorrect) "0" else "1"),
                        OnlineQuestion.TMAnswer("B", "错误", if (isCorrect) "1" else "0")
                    )
                )
            }
            else -> {

            }
        }
        headerBinding.primaryText.text = onlineQuestion.tmTitle

        // The header goes in before the data, so adapter positions are shifted by
        // headerLayoutCount.
        optionsAdapter.addHeaderView(headerBinding.root)
        optionsAdapter.setNewInstance(options)

        // 已作答的考试题直接显示结果
        findCorrectOption(options)
    }

    /**
     * 预览题目图片
     */
    private fun previewSubjectImage(v: View) {
        val activity = requireActivity()

        PictureSelectorHelper.previewFile(activity, onlineQuestion.subjectImage)
    }

    /**
     * 查找已作答的选项
     */
    private fun findCorrectOption(options: MutableList<OnlineQuestion.TMAnswer>) {
        // Only exam questions with a stored answer are shown as answered; practice questions
        // always start open.
        if ((ecKey != null) && !onlineQuestion.isAnswer.isNullOrBlank()) {
            // 已作答的在线考试题，显示作答结果
            var correctOption: OnlineQuestion.TMAnswer? = null
            var isCorrect = false
            when (onlineQuestion.tmType) {
                "01",
                "02" -> {
                    // Stops at the option whose answerKey matches isAnswer; if none matches,
                    // correctOption ends as the last option and isCorrect stays false.
                    for (option in options) {
                        correctOption = option
                        if (option.answerKey == onlineQuestion.isAnswer) {
                            isCorrect = true
                            break
                        }
                    }
                }
                "03" -> {
                    // isAnswer "1" counts as answered correctly, but only if some option is marked
                    // true; either way the marked-true option is passed on.
                    if ("1" == onlineQuestion.isAnswer) {
                        correctOption = options.firstOrNull { "1" == it.answerIsTrue }
                        isCorrect = (correctOption != null)
                    } else {
                        correctOption = options.firstOrNull { "1" == it.answerIsTrue }
                        isCorrect = false
                    }
                }
            }
            // 显示结果
            showResult(correctOption, isCorrect)
        }
    }

    /**
     * 显示结果
     * @param correctOption 作答选项
     * @param isChose 是否选择正确
     */
    private fun showResult(correctOption: OnlineQuestion.TMAnswer?, isChose: Boolean) {
        // 统一锁定答题状态并执行后续操作
        if (answerLocked.getAndSet(true)) return // 原子操作，避免重复执行

        // 添加底部信息
        val footer = FrameItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.frame_item, null)
        )

        // Codes are joined with no separator, so true options A and C give "正确答案是: AC".
        var correctAnswers = "正确答案是: "
        for (option in options) {
            if ("1" == option.answerIsTrue) {
                correctAnswers += option.answerCode
            }
        }
        footer.textFourth.text = correctAnswers

        // Correct only if the passed option is marked "1" and the caller judged the choice
        // correct; a null option always counts as wrong.
        val isCorrect = (("1" == correctOption?.answerIsTrue) && isChose)
        if (isCorrect) {
            recordAnswer(true, correctOption)
            onlineQuestion.answerState = OnlineQuestion.AnswerState.CORRECT
            footer.image.setImageResource(R.drawable.vb_right)
            footer.textThird.text = "回答正确"
            footer.textThird.setTextColor(Color.parseColor("#27ae60"))
        } else {
            recordAnswer(false, correctOption)
            onlineQuestion.answerState = OnlineQuestion.AnswerState.INCORRECT
            footer.image.setImageResource(R.drawable.vb_wrong)
            footer.textThird.text = "回答错误"
            footer.textThird.setTextColor(Color.parseColor("#f39c12"))
        }

        // Counts are strings that may fail to parse and then count as 0. For example, "9" answers
        // with "3" correct plus a new correct answer gives 10 and 4, shown as "40.00%" and
        // "10人已回答".
        val answerCount = onlineQuestion.tmAnswerCount.toFloatOrNull() ?: 0f
        val tmCount = answerCount + 1f
        val trueAnswerCount = onlineQuestion.tmTrueAnswerCount.toFloatOrNull() ?: 0f
        val tmTrueCount = trueAnswerCount + if (isCorrect) 1f else 0f
        footer.textFifth.text = "正确率: " + String.format("%.2f", tmTrueCount / tmCount * 100f) + "%"

        // A previous correct count of zero means this is the first correct answer.
        if ((trueAnswerCount == 0f) && isCorrect) {
            ToastHelper.showSuccess("恭喜您，您是第一个答对该题的学生！")
        }
        footer.textSecond.text = tmCount.roundToInt().toString() + "人已回答"
        footer.textFirst.text = if (onlineQuestion.tmFenxi.isNullOrBlank()) {
            "暂无相关解析"
        } else {
            onlineQuestion.tmFenxi
        }

        // The footer is added only here, after the lock, so at most one footer is ever added.
        optionsAdapter.addFooterView(footer.root)
    }

    /**
     * 点击选项
     */
    private fun onOptionClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // 练习题或未作答的考试题才允许操作
        if ((ecKey == null) || onlineQuestion.isAnswer.isNullOrEmpty()) {
            // The position is an index into the data list, without the header; notifyItemChanged
            // adds headerLayoutCount to reach the adapter position.
            val option = optionsAdapter.data[position]
            if ("02" == onlineQuestion.tmType) {
                // 多选题状态为可答题，且未点击“完成”按钮，进行CheckListItem操作
                if (!answerLocked.get()) {
                    optionsAdapter.data[position].isItemCheck = !option.isItemCheck
                    optionsAdapter.notifyItemChanged(position + optionsAdapter.headerLayoutCount)
                }
            } else { // 非多选题则直接显示结果
                // Single-choice and true/false taps settle at once: passing true lets showResult
                // judge only by the tapped option's answerIsTrue.
                showResult(option, true)
            }
        } else {
            ToastHelper.showInfo("您不能对已回答的问题做出修改")
        }
    }

    /**
     * 多选题提交
     */
    private fun onOptionChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 多选题点击确认按钮时判定结果
        if ("02" == onlineQuestion.tmType) {
            // Runs when the check_box child view of a row is clicked, and grades every row's
            // current check state.
            if (view.id == R.id.check_box) {
                // 检测多选题是否全部选对
                var isComplete = true
                // 首个选中的正确选项
                var defaultOption: OnlineQuestion.TMAnswer? = null
                for (option in optionsAdapter.data) {
                    // 必须选的全选上了，不选的不选上了才算答对
                    if (!("1" == option.answerIsTrue && option.isItemCheck)) {
                        // A row passes if it is true and checked, false and unchecked, or is the
                        // button row; any other row fails the answer. For example, with A and C
                        // true, checking A, B and C fails on B.
                        if (!("0" == option.answerIsTrue && !option.isItemCheck) && !option.isItemButton) {
                            isComplete = false
                        }
                    } else if (defaultOption == null) {
                        // The first true-and-checked option is passed on as the chosen option; if
                        // no true option was checked it stays null, and showResult then reports a
                        // wrong answer.
                        defaultOption = option
                    }
                }
                showResult(defaultOption, isComplete)
            }
        }
    }

    /**
     * 记录答案
     */
    private fun recordAnswer(correct: Boolean, correctOption: OnlineQuestion.TMAnswer?) {
        // 考试题提交作答结果，已作答则不重复提交
        if (ecKey != null) {
            // An exam answer is sent only when there is an option to report and no answer was
            // stored before, so an already-answered question is never sent again.
            if ((correctOption == null) || !onlineQuestion.isAnswer.isNullOrBlank()) return

            // 提交在线考试结果
            newUpdate(correct, correctOption.answerKey)
        } else {
            // 提交在线练习结果
            newAddCount(correct)
        }
    }

    /**
     * 报告考试题答题错误/成功
     * @param answerKey 选项
     */
    private fun newUpdate(isCorrect: Boolean, answerKey: String?) {
        // The request runs in a coroutine scope tied to the fragment's lifecycle; its response
        // string is awaited but not used.
        scopeNetLife {
            Get<String>("https://api.quiz-school.example/UpdateExercise.ashx") {
                val n = NetworkParams.answerFields
                param(n[0], student.relKey)
                // Here a correct answer is sent as "1", the opposite of newAddCount, which sends
                // "0" for correct.
                param(n[1], (if (isCorrect) "1" else "0"))
                param(n[2], answerKey)
                param(n[3], onlineQuestion.allKey)
                param(n[4], ecKey)
            }.await()
        }
    }

    /**
     * 报告练习题答题错误/成功
     */
    private fun newAddCount(isCorrect: Boolean) {
        scopeNetLife {
            Get<String>("https://api.quiz-school.example/AddConutQuesion.ashx") {
                // Parameter names come from the NetworkParams array by index, so the order of
                // these param calls must match that array.
                val n = NetworkParams.tmKeyTypeFields
                param(n[0], student.teaEnterpriseKey)
                param(n[1], (if (isCorrect) "0" else "1"))
                param(n[2], onlineQuestion.tmKey)
            }.await()
        }
    }

    /**
     * 伴生对象
     */
    companion object {
        /**
         * 创建新Fragment实例
         * @param onlineQuestion 在线题目数据
         * @param ecKey 考试Key，练习题为null
         * @return 创建的Fragment实例
         */
        @JvmStatic
        fun newInstance(onlineQuestion: OnlineQuestion, ecKey: String? = null): QuestionFragment {
            // 传递数据到指定页面
            val n = Bundle()
            // These keys must match the ones read in checkLoginState.
            n.putParcelable("ec_data", onlineQuestion)
            n.putString("ec_key", ecKey)
            val f = QuestionFragment()
            f.arguments = n
            return f
        }
    }

    /**
     * attachToParent is false because the fragment machinery adds the returned root to the
     * container.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RecyclerListBinding2.inflate(inflater, container, false)
}
