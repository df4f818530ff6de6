/*
 * Shows the course-selection history of one task at a time, chosen from a task list passed in by
 * start. shouldInit reads that list before initData and initView run, and initData loads the first
 * task. Tapping the title opens a picker that reloads the view for another task. Each load sends
 * one request whose callbacks switch between the loading, list, empty and error views.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PageListBinding
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.SchedulingApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.SelectCoursesHistory
import com.lorrovex.hyxs.databean.SelectCoursesTask
import com.lorrovex.hyxs.ui.adapter.CourseHistoryAdapter
import com.lorrovex.hyxs.ui.bases.BaseActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.OptionListPopup

class NewCollegeEntranceExaminationHistoryActivity : BaseBindActivity<PageListBinding>() {

    private val historyAdapter by lazy { CourseHistoryAdapter() }

    /**
     * Set only in shouldInit and read by position in initData and the picker, so its order matches
     * the names shown in the popup.
     */
    private lateinit var allTask: List<SelectCoursesTask>

    override fun createViewBinding(): PageListBinding =
        PageListBinding.inflate(layoutInflater)


    override fun shouldInit(): Boolean {
        // When the extra is absent, an error toast is shown and false is returned, so the later
        // init steps never see an unset allTask.
        allTask = intent?.getParcelableArrayListExtra("extra_task") ?: let {
            showErrorToast("获取选课任务失败")
            return false
        }
        return true
    }

    override fun initData() {
        // Opens on the first task, so start must be given at least one task.
        loadHistory(allTask[0])
    }

    override fun initView() {
        setTitle("选课详情")

        // The title shows the current task's name and also serves as the button for switching
        // tasks.
        viewBinding.titleText.setOnClickListener { view ->
            showTaskPicker(view)
        }

        viewBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        viewBinding.recyclerView.setAdapter(historyAdapter)
    }

    private fun showTaskPicker(anchor: View) {
        OptionListPopup(this)
            .setTitleText("选择选课任务")
            .setItems(allTask.map { it.tackName })
            .setOnOptionClickListener { position, _ ->
                loadHistory(allTask[position])
            }
            .showPopupWindow()
    }

    private fun loadHistory(task: SelectCoursesTask) {
        viewBinding.titleText.text = task.tackName
        // The request is scoped to the activity's lifecycle and is keyed by the current user's
        // relKey and teaKey plus the task's tackKey.
        lifecycleScope.apiRequest<ApiResponse<DataList<SelectCoursesHistory>>>(
            SchedulingApi.getSchedulingAssign(),
            currentUser().relKey, currentUser().teaKey, task.tackKey,
            service = ApiServices.restfulService
        ) { bindApiRequest(task, this) }
    }

    private fun bindApiRequest(
        task: SelectCoursesTask,
        callbacks: RequestCallbacks<ApiResponse<DataList<SelectCoursesHistory>>>
    ) {
        callbacks.onStart = {
            showLoadingView()
        }
        // The received list replaces the adapter's whole contents rather than being appended, so
        // switching tasks never mixes their rows.
        callbacks.onParams = { result: ApiResponse<DataList<SelectCoursesHistory>> ->
            historyAdapter.setNewInstance(result.data.list)
            hideStateViews()
        }
        // This path shows the server message and the empty view; it does not touch the adapter.
        callbacks.onSuccess = { msg, _ ->
            showInfoToast(msg)
            showEmptyView()
        }
        // The retry button in the error view reloads the same task that failed.
        callbacks.onError = { code, msg ->
            showErrorWithCode(code, msg)
            showErrorView { loadHistory(task) }
        }
    }

    companion object {
        fun start(activity: BaseActivity, tasks: List<SelectCoursesTask>) {
            activity.startActivity(
                Intent(activity, NewCollegeEntranceExaminationHistoryActivity::class.java).apply {
                    // Copied into an ArrayList because the parcelable-list extra needs that type;
                    // shouldInit reads it back under the same key.
                    putParcelableArrayListExtra("extra_task", ArrayList(tasks))
                }
            )
        }
    }

}
