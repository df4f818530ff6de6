/*
 * Shows the teachers that belong to one evaluation task as a divided list fetched through
 * EmployeeApi. The task arrives as a parcelable intent extra written by putTask. shouldInit reads
 * it into evalTask and refuses to start when it is absent, so later steps can rely on the lateinit
 * field. initData starts the load, initView sets the title and wires the RecyclerView, and the
 * request callbacks switch between the loading, content and error views. Tapping a teacher opens
 * TeacherEvalAppraisalActivity for that teacher, and an OK result reloads the list.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brarelia.spannablex.utils.dp
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.EmployeeApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.TeacherEvalTask
import com.lorrovex.hyxs.databean.TeacherEvalTeacher
import com.lorrovex.hyxs.ui.adapter.TeacherEvalTeacherAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider

class TeacherEvalTeacherActivity : BaseBindActivity<RefreshListBinding>(),
    OnItemClickListener {
    /**
     * Built lazily, so the adapter is created on its first use, whether that is in initView or in
     * a request callback.
     */
    private val adapterDelegate by lazy {
        createAdapter()
    }

    private fun createAdapter(): TeacherEvalTeacherAdapter {
        return TeacherEvalTeacherAdapter()
    }

    private val adapter get() = adapterDelegate

    private lateinit var evalTask: TeacherEvalTask

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // A missing intent or extra falls to the elvis branch, which shows a toast and returns
        // false before super.shouldInit runs; evalTask is assigned only when the extra is present.
        intent?.getParcelableExtra<TeacherEvalTask>(EXTRA_TASK)?.run {
            evalTask = this
        } ?: run {
            showErrorToast("教师评价任务异常")
            return false
        }

        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        loadEvalTeachers()
    }

    override fun initView() {
        setTitle(evalTask.title)

        viewBinding.list.run {
            layoutManager = LinearLayoutManager(this@TeacherEvalTeacherActivity)
            addItemDecoration(
                RecyclerViewDivider.create()
                    .color(ContextCompat.getColor(this@TeacherEvalTeacherActivity, R.color.divider))
                    .size(1.dp)
                    .build()
            )
            adapter = this@TeacherEvalTeacherActivity.adapter
            // Item clicks are routed to this activity's onItemClick.
            this@TeacherEvalTeacherActivity.adapter.setOnItemClickListener(this@TeacherEvalTeacherActivity)
        }
        setRefreshEnabled()
    }

    private fun loadEvalTeachers() {
        // The request sends the student's relKey and the task key, followed by two fixed values,
        // and the response is parsed as a list of TeacherEvalTeacher.
        lifecycleScope.apiRequest<ApiResponse<DataList<TeacherEvalTeacher>>>(
            EmployeeApi.getEmployeeTaskRequest(),
            student.relKey,
            evalTask.key,
            "1",
            ""
        ) {
            onStart {
                showLoadingView()
            }

            // onParams passes the parsed response to handleTeacherList, which replaces the adapter
            // data and shows the content.
            onParams {
                handleTeacherList(it)
            }

            onSuccess { _, _ ->
                adapter.setNewInstance(null)
                showContentView()
            }

            onError { code, error ->
                handleRequestError(code, error)
            }
        }
    }

    private fun handleTeacherList(it: ApiResponse<DataList<TeacherEvalTeacher>>) {
        adapter.setNewInstance(it.data.list)
        showContentView()
    }

    private fun handleRequestError(code: Int, message: String) {
        showErrorWithCode(code, message)
        // The retry action on the error view repeats the whole load, including the loading view
        // shown by onStart.
        showErrorView { retryLoad() }
    }

    private fun retryLoad() {
        loadEvalTeachers()
    }

    /**
     * position indexes adapter.data, so the teacher passed on is the one shown in the tapped row.
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivityForResult(TeacherEvalAppraisalActivity::class, {
            TeacherEvalAppraisalActivity.putExtras(
                this,
                evalTask,
                adapter.data[position]
            )
        }) { resultCode, data ->
            onAppraisalReturned(resultCode, data)
        }
    }

    private fun onAppraisalReturned(resultCode: Int, data: android.content.Intent?) {
        // Any other result code, such as a cancel, leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            loadEvalTeachers()
        }
    }

    companion object {
        /**
         * Key shared by putTask and shouldInit; callers must use putTask so that shouldInit finds
         * the extra.
         */
        private const val EXTRA_TASK = "extra_task"

        fun putTask(intent: android.content.Intent, task: TeacherEvalTask) {
            intent.putExtra(EXTRA_TASK, task)
        }
    }
}
