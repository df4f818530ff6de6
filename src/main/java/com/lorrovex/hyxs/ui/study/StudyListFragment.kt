/*
 * Shows a paged list of courses for one study subject, filtered by an optional grade, and opens a
 * question screen when an item is tapped. The study, code and grade arrive as arguments through
 * newInstance and are read in checkLoginState, which must succeed before any request. Each request
 * goes through apiRequest, whose callbacks either replace the list (page 0) or append to it (later
 * pages). If the initial grade filter returns nothing in onSuccess, the fragment drops the filter
 * once and reloads all grades.
 */
package com.lorrovex.hyxs.ui.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.CourseApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ApiCourses
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.ui.adapter.CourseListAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.PlainRefreshRecyclerBinding

class StudyListFragment: BaseBindFragment<PlainRefreshRecyclerBinding>(), StudyMainActivity.GradeFlagListener {

    /**
     * Zero-based page index sent to the API. Page 0 means replace the list, and higher pages mean
     * append.
     */
    private var page = 0
    private lateinit var mStudy: StudyBean
    private lateinit var mCodeBs: CodeBS
    /**
     * Once true, the fallback to all grades in onRequestComplete is skipped. It is set after that
     * fallback runs or after a grade is picked by hand.
     */
    private var gradeLoaded = false

    private val lazyLoad: Boolean = true
    private val adapter = CourseListAdapter()
    private var grade = ""

    init {
        // The adapter is built with the fragment, so load-more, click and empty-view setup happen
        // once and survive view recreation.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(quickAdapter, view, position) }
        adapter.setEmptyView(R.layout.view_empty_data_w)
    }

    private fun loadNextPage() {
        // Incremented before the request. onRequestError rolls it back so the same page is asked
        // for again.
        page += 1
        loadData(false)
    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position]

        // Items with a blank key are rejected with a toast instead of opening QuestionActivity.
        if (StringUtils.isTrimEmpty(data.key)) {
            showWarningToast("未获取到试卷标识")
            return
        }

        QuestionActivity.start(
            requireActivity(), data, mCodeBs, data.teacher, data.teacherKey
        )
    }

    private fun loadData(isShowLoading: Boolean) {
        // The request sends the user key, grade, study id, codeALLID, the page and a page size of
        // 10. Reading mStudy or mCodeBs before checkLoginState assigns them throws
        // UninitializedPropertyAccessException.
        lifecycleScope.apiRequest<ApiResponse<ApiCourses>>(
            CourseApi.getCourseGradeListRequest(),
            student.userKey, grade, mStudy.id, mCodeBs.codeALLID, page, 10
        ) {

            onStart = {
                onRequestStart(isShowLoading)
            }

            onParams = {
                onRequestSuccess(it)
            }

            onSuccess = { msg, data ->
                onRequestComplete(msg, data)
            }

            onError = { code, error ->
                onRequestError(isShowLoading, code, error)
            }

            onFinally = {
                finishRefresh()
            }
        }
    }
    private fun onRequestStart(showLoading: Boolean) {
        // Only the first page with showLoading gets the full loading view. Refresh and load-more
        // pass false.
        if (page == 0 && showLoading) {
            showLoadingView()
        }
    }

    private fun onRequestSuccess(it:ApiResponse<*>) {
        val dataList = (it.data as ApiCourses).courses
        if (page == 0) {
            adapter.setNewInstance(dataList)
        } else {
            adapter.addData(dataList)
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun onRequestComplete(msg: String, data: String) {
        if (page == 0) {
            adapter.setNewInstance(null)
            // Example: opened with grade "3" and onSuccess fires on page 0. The grade becomes "",
            // the title shows the filter label, and all grades are requested. A later onSuccess
            // then shows the empty view.
            if (!gradeLoaded && grade.isNotBlank()) {
                showWarningToast("当前年级没有该科目数据\n正在加载全部年级数据")
                grade = ""
                titleBar?.setRightTitle("筛选年级")
                loadData()
                gradeLoaded = true
            } else {
                showEmptyView()
            }
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun onRequestError(showLoading: Boolean, code: Int, error: String) {


        // On page 0, failures show an error view whose retry repeats the same request. On later
        // pages, page is decremented, so after page 1 fails it returns to 0 and the next load-more
        // asks for page 1 again.
        if (page == 0) {
            showErrorWithCode(code, error)
            showErrorView { retryLoad(showLoading) }
        } else {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun retryLoad(showLoading: Boolean) {
        loadData(showLoading)
    }

    override fun isLazyLoad(): Boolean {
        return lazyLoad
    }

    override fun onGradeSelected(grade: String) {
        // Picking the same grade again is ignored. A new grade sets gradeLoaded, so an empty
        // result shows the empty view instead of the all-grades fallback.
        if (this.grade != grade) {
            page = 0
            this.grade = grade
            gradeLoaded = true
            // A reload is skipped while isDataPending() reports true.
            if (!isDataPending()) loadData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        page = 0
        loadData(false)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PlainRefreshRecyclerBinding {
        return PlainRefreshRecyclerBinding.inflate(inflater, container, false)
    }

    override fun checkLoginState(): Boolean {
        // Both parcelables must be present, or the fragment reports false and mStudy and mCodeBs
        // stay unassigned.
        val study = arguments?.getParcelable<StudyBean>("args_study")
        val codeBs = arguments?.getParcelable<CodeBS>("args_code")
        grade = arguments?.getString("args_grade", "") ?: ""
        if (study != null && codeBs != null) {
            mStudy = study
            mCodeBs = codeBs
            return super.checkLoginState()
        }
        return false
    }

    override fun loadData() {
        page = 0
        loadData(true)
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // 设置分割线
        binding.recyclerView.addItemDecoration(
                RecyclerViewDivider.create().color(
                    ContextCompat.getColor(
                        requireContext(), R.color.gray_08
                    )
                ) // 设置分隔线颜色
                    .height(5)
                    .build() // 创建分割线
            )

        binding.recyclerView.adapter = adapter

        enableRefresh()
    }

    companion object {

        /**
         * These argument keys must match the ones read in checkLoginState.
         */
        fun newInstance(study: StudyBean, codeBs: CodeBS, grade: String): StudyListFragment {
            val fragment = StudyListFragment()
            val args = Bundle().apply {
                putParcelable("args_study", study)
                putParcelable("args_code", codeBs)
                putString("args_grade", grade)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
