/*
 * Shows a paged list of course papers for one study subject and code, fetched ten per page from
 * GET_SUBJECT, and opens QuestionActivity when an item is tapped. The arguments written by
 * newInstance are read in checkLoginState, which fills the lateinit mStudy and mCodeBs that
 * loadData and the click handler rely on. index holds the current page: loadData() and refresh
 * reset it to 0, load-more raises it, and a failed load-more lowers it again. An empty first page
 * for a chosen grade clears gradeType and reloads all grades once, with isReloadAll stopping a
 * repeat; onGradeSelected lets the host activity change the grade.
 */
package com.lorrovex.hyxs.ui.study

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.ApiCourses
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.Courses
import com.lorrovex.hyxs.databean.StudyBean
import com.lorrovex.hyxs.ui.adapter.CourseListAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StudyMainQuestionPaperFragment(
    val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment(), StudyMainActivity.GradeFlagListener {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad

    companion object {
        private const val ARGS_STUDY = "args_study"
        private const val ARGS_CODE = "args_code"
        private const val ARGS_GRADE = "args_grade"

        /**
         * The values go into arguments and the constructor defaults are used; checkLoginState
         * reads them back.
         */
        fun newInstance(study: StudyBean, codeBs: CodeBS, grade: String): StudyMainQuestionPaperFragment {
            val fragment = StudyMainQuestionPaperFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_STUDY, study)
            bundle.putParcelable(ARGS_CODE, codeBs)
            bundle.putString(ARGS_GRADE, grade)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mStudy: StudyBean
    private lateinit var mCodeBs: CodeBS

    /**
     * Zero-based page sent with page size 10. Page 0 replaces the list and the other pages append
     * to it.
     */
    var index = 0
    /**
     * Once true, an empty first page shows the empty view instead of falling back to all grades.
     */
    var isReloadAll = false

    lateinit var adapter: CourseListAdapter

    /**
     * Listeners are attached at construction, before any view exists. The click handler reads
     * mCodeBs, so it depends on checkLoginState having filled it.
     */
    init {
        adapter = CourseListAdapter()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request; onFailed lowers it again, so the next
            // load-more asks for the same page.
            index++
            loadData(false)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = (adapter.data[position] as Courses)
            if (StringUtils.isEmpty(data.key)) toastInfo("未获取到试卷标识")
            else QuestionActivity.start(
                requireActivity(),
                data, mCodeBs, data.teacher, data.teacherKey
            )
        }
        adapter.setEmptyView(R.layout.layout_empty)
    }

    var gradeType = ""

    /**
     * If either parcelable is missing, this returns false without calling super and leaves mStudy
     * and mCodeBs unset. Any later loadData would then throw.
     */
    override fun checkLoginState(): Boolean {
        val mStudy = arguments?.getParcelable<StudyBean>(ARGS_STUDY)
        val mCodeBs = arguments?.getParcelable<CodeBS>(ARGS_CODE)
        // A missing grade becomes an empty string, which also skips the all-grades fallback in
        // onLoadEnd.
        gradeType = arguments?.getString(ARGS_GRADE, "") ?: ""
        return if (mStudy != null && mCodeBs != null) {
            this.mStudy = mStudy
            this.mCodeBs = mCodeBs
            super.checkLoginState()
        } else false
    }

    override fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rvMain).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvMain).addItemDecoration(
            RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.white)).height(5).build()
        )
        requireView().findViewById<RecyclerView>(R.id.rvMain).adapter = adapter
        enableSmartRefreshLayout()
    }

    /**
     * Restarts from page 0 with the full-screen loading view.
     */
    override fun loadData() {
        this@StudyMainQuestionPaperFragment.index = 0
        loadData(true)
    }

    /**
     * isShowLoading matters only on page 0; load-more pages never show the loader. For example,
     * index 0 calls setNewInstance, while index 2 calls addData.
     */
    fun loadData(isShowLoading: Boolean) {
        lifecycleScope.apiRequest<ApiResponse<ApiCourses>>(
            ApiServiceAddress.Course.GET_SUBJECT,
            student.userKey, gradeType, mStudy.id, mCodeBs.codeALLID, index, 10
        ) {
            onStart {
                if(this@StudyMainQuestionPaperFragment.index == 0 && isShowLoading) showLoadingView()
            }
            onSuccess {
                if (this@StudyMainQuestionPaperFragment.index == 0) adapter.setNewInstance(it.data.courses)
                else adapter.addData(it.data.courses)
                adapter.loadMoreModule.loadMoreComplete()
                goneLoadingView()
            }
            onLoadEnd { _, _ ->
                if (this@StudyMainQuestionPaperFragment.index == 0) {
                    adapter.setNewInstance(null)

                    // No data for the selected grade: fall back once to all grades
                    if(isReloadAll || gradeType.isBlank()) showLoadingViewEmpty()
                    else {
                        toastInfo("当前年级没有该科目数据\n正在加载全部年级数据")
                        // Clearing the grade widens the request, and a second empty result then
                        // shows the empty view.
                        gradeType = ""
                        this@StudyMainQuestionPaperFragment.titleBar?.setRightTitle("筛选年级")
                        this@StudyMainQuestionPaperFragment.loadData()
                        // This is set after loadData starts the new request. If the reload could
                        // call back with no data before this line, the fallback would run again.
                        isReloadAll = true
                    }
                } else adapter.loadMoreModule.loadMoreEnd()
            }
            onFailed { code, error ->
                if (this@StudyMainQuestionPaperFragment.index == 0) {
                    toastError(code, error)
                    // The retry keeps the original isShowLoading and the current page, which is 0.
                    showLoadingErrorView { loadData(isShowLoading) }
                } else {
                    // For example, if page 3 fails, index returns to 2, and the next load-more
                    // requests 3 again.
                    this@StudyMainQuestionPaperFragment.index--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            onFinish {
                // Runs after every outcome to stop the pull-to-refresh indicator.
                this@StudyMainQuestionPaperFragment.finishSmartRefreshLayout()
            }
        }
    }

    /**
     * Reloads from page 0 without the full-screen loader, because the refresh layout shows its own
     * progress.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        this@StudyMainQuestionPaperFragment.index = 0
        loadData(false)
    }

    /**
     * Picking the current grade again does nothing. A user-chosen grade sets isReloadAll, so an
     * empty result for it shows the empty view instead of switching to all grades.
     */
    override fun onGradeSelected(grade: String) {
        if(this.gradeType != grade) {
            this.index = 0
            this.gradeType = grade
            this.isReloadAll = true
            // Reloads only once the fragment is set up; before that, loadData is left to the
            // normal lazy load.
            if (!isDataPending()) loadData()
        }
    }

}
