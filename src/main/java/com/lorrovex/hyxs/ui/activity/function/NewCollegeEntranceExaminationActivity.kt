/*
 * Runs a form where a student picks a course-selection task and submits a first and a second
 * preference, each built from two option groups. initData loads up to 100 tasks, keeps them in
 * tasks and shows the first through showTaskDetails, which also sets selectedTask. labelFour opens
 * a popup to switch tasks, and the title bar's right entry opens the history screen with the
 * loaded tasks. Choosing in the option groups refreshes the two preference labels. labelThree
 * validates the choices, asks for confirmation and then calls postSelectCourses.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.SchedulingApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.SelectCoursesTask
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import app.binding.GroupedOptionsBinding
import com.blankj.utilcode.util.SizeUtils

class NewCollegeEntranceExaminationActivity : BaseBindActivity<GroupedOptionsBinding>() {

    /**
     * Stays empty until a non-empty load, and the task popup and the history screen both read it
     * as it is when they run.
     */
    private var tasks: List<SelectCoursesTask> = emptyList()
    /**
     * Set only by showTaskDetails, and stays null until the first task is shown, which is why
     * submitting checks it before anything else.
     */
    private var selectedTask: SelectCoursesTask? = null

    override fun createViewBinding(): GroupedOptionsBinding = GroupedOptionsBinding.inflate(layoutInflater)

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        // Passes tasks as currently held, which is still empty if no load has filled it yet.
        NewCollegeEntranceExaminationHistoryActivity.start(this, tasks)
    }

    // Adds the "details" entry to the title bar once tasks are loaded
    private fun showTitleBarDetail() {
        titleBar?.let { bar ->
            bar.setRightIconPadding(SizeUtils.dp2px(4f))
            bar.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_preview))
            bar.setRightTitle("详情")
        }
    }

    override fun initData() {
        showLoadingView()
        // Any error shows an error view whose retry calls initData again, so the whole load runs
        // from the start each time.
        lifecycleScope.apiRequest<ApiResponse<DataList<SelectCoursesTask>>>(SchedulingApi.getSchedulingList(), student.relKey, student.teaKey, "1", "", "", "", 0, 100) {
            onParams {
                // An empty list is sent through the onSuccess callback so it lands in onSuccess below,
                // which shows the empty view instead of a blank form.
                if (it.data.list.isEmpty()) {
                    onSuccess?.invoke("数据异常，未获取到选课数据", "")
                } else {
                    showTitleBarDetail()
                    this@NewCollegeEntranceExaminationActivity.tasks = it.data.list
                    // Index 0 is safe here because this branch is reached only when the list is
                    // non-empty.
                    showTaskDetails(this@NewCollegeEntranceExaminationActivity.tasks[0])
                    hideStateViews()
                }
            }

            // Also reached from the empty-list branch above, where msg is the data-error text
            // passed in there.
            onSuccess { msg, _ ->
                showEmptyView("暂无可选课程")
                showInfoToast(msg)
            }

            onError { type, message ->
                showErrorView { initData() }
                showErrorWithCode(type, message)
            }
        }
    }

    override fun initView() {
        setTitle(function.moduleTitle)

        viewBinding.apply {
            // Popup positions line up with tasks because the items are built from tasks in the
            // same order, so tasks[position] picks the tapped task.
            labelFour.setOnClickListener {
                OptionListPopup(this@NewCollegeEntranceExaminationActivity)
                    .setTitleText("选择选课任务")
                    .setItems(tasks.map { it.tackName })
                    .setOnOptionClickListener { position, _ -> showTaskDetails(tasks[position]) }
                    .showPopupWindow()
            }
        }

        val groupOnes = arrayOf(viewBinding.optionGroupOne, viewBinding.optionGroupTwo)
        val groupTwos = arrayOf(viewBinding.optionGroupThree, viewBinding.optionGroupFour)
        // Groups one and two together make up the first preference, and either one's choose
        // listener rebuilds the label from both.
        groupOnes.forEach { group ->
            group.setOnChooseHasMaxListener {
                showInfoToast("已选择了" + group.checkedBottoms + ", 再次点击可取消选择")
            }
            group.setOnChooseListener {
                viewBinding.apply {
                    val gOne = optionGroupOne.checkedBottoms
                    val gTwo = optionGroupTwo.checkedBottoms
                    // The " + " appears only when both groups have a choice, so group one "A" with
                    // group two empty gives "第一意向已选择: A", and "A" with "B" gives "第一意向已选择: A + B".
                    labelOne.text = if (gOne.isBlank() && gTwo.isBlank()) "当前未选择第一意向科目" else "第一意向已选择: $gOne" + (if (gOne.isNotBlank() && gTwo.isNotBlank()) " + " else "") + gTwo
                }
            }
        }
        groupTwos.forEach { group ->
            group.setOnChooseHasMaxListener {
                showInfoToast("已选择了" + group.checkedBottoms + ", 再次点击可取消选择")
            }
            group.setOnChooseListener {
                viewBinding.apply {
                    val gThree = optionGroupThree.checkedBottoms
                    val gFour = optionGroupFour.checkedBottoms
                    labelTwo.text = if (gThree.isBlank() && gFour.isBlank()) "当前未选择第二意向科目" else "第二意向已选择: $gThree" + (if (gThree.isNotBlank() && gFour.isNotBlank()) " + " else "") + gFour
                }
            }
        }
        viewBinding.apply {
            labelThree.setOnClickListener {
                val gOne = optionGroupOne.checkedBottoms
                val gTwo = optionGroupTwo.checkedBottoms
                val gThree = optionGroupThree.checkedBottoms
                val gFour = optionGroupFour.checkedBottoms
                // Copying the key into a local val lets the null check below smart-cast it to the
                // String that postSelectCourses needs.
                val tackKey = selectedTask?.tackKey
                if (tackKey == null) {
                    showInfoToast("请选择选择任务")
                } else when {
                    // The second group of each preference needs at least two checked entries,
                    // while the first group only needs to be non-blank.
                    gOne.isBlank() || optionGroupTwo.checkedBottomGroup.size < 2 -> showInfoToast("请完善第一意向")
                    gThree.isBlank() || optionGroupFour.checkedBottomGroup.size < 2 -> showInfoToast("请完善第二意向")
                    // Rejected only when both halves match, so the same first group with a
                    // different second group passes.
                    gOne == gThree && gTwo == gFour -> showInfoToast("第一意向与第二意向不能相同")
                    else -> {
                        ConfirmPopup(this@NewCollegeEntranceExaminationActivity)
                            .setTitleText("确认选课信息")
                            .setContent("""
                提交后不能进行修改，请确认选课信息。
                    
                第一意向: $gOne + $gTwo
                第二意向: $gThree + $gFour
            """.trimIndent())
                            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                                override fun onConfirm() {
                                    // Each preference is sent as its two groups' text joined with
                                    // "/", for example "A/B".
                                    postSelectCourses(tackKey, "$gOne/$gTwo", "$gThree/$gFour")
                                }

                                override fun onCancel() {}
                            }).showConfirm()
                    }
                }
            }
        }
    }

    /**
     * onStart shows the loading popup, and each of onParams, onSuccess and onError dismisses it,
     * so it closes on every outcome.
     */
    private fun postSelectCourses(tackKey: String, ff: String, ss: String) {
        lifecycleScope.apiRequest<String>(SchedulingApi.getSchedulingChoice(), student.relKey, student.teaKey, tackKey, ff, ss) {
            onStart {
                showLoadingPopup()
            }

            // This result path goes straight to the history screen, while onSuccess below asks the
            // user first.
            onParams {
                showMessage(this.parseMessage(it))
                dismissLoadingPopup()
                // 跳转到任务详情
                NewCollegeEntranceExaminationHistoryActivity.start(this@NewCollegeEntranceExaminationActivity, tasks)
            }

            onSuccess { msg, _ ->
                dismissLoadingPopup()

                // 提示已选择
                ConfirmPopup(this@NewCollegeEntranceExaminationActivity)
                    .setTitleText("$msg")
                    .setContent("是否查看已选课程信息？")
                    .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                        override fun onConfirm() {
                            NewCollegeEntranceExaminationHistoryActivity.start(this@NewCollegeEntranceExaminationActivity, tasks)
                        }

                        override fun onCancel() {}
                    })
                    .showConfirm()
            }

            onError { type, message ->
                showErrorWithCode(type, message)
                dismissLoadingPopup()
            }
        }
    }

    /**
     * labelFour is also the tap target for switching tasks, so setting its text shows which task
     * is currently selected.
     */
    private fun showTaskDetails(task: SelectCoursesTask) {
        selectedTask = task

        viewBinding.apply {
            labelFour.text = task.tackName
            labelSix.text = task.tackObjectName
            labelFive.text = task.tackName
            labelSeven.text = task.remark
            // Shows the task window as "begin ~ end", with both times formatted the same way by
            // DateUtils.
            labelEight.text =
                DateUtils.toDisplayDateTime(task.beginTime) + " ~ " + DateUtils.toDisplayDateTime(task.endTime)
        }
    }

}
