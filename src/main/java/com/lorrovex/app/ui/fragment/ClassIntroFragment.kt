/*
 * Shows a class's introduction page. loadData asks the API for the class record using the current
 * student's relKey and orgId. On success, bindClassInfo fills a photo banner, text sections,
 * leader details and two horizontal person lists from that record. initViews must attach the three
 * adapters before any response arrives, because binding only hands data to adapters that the views
 * already hold. While the request runs, the base class's loading, empty, error and retry views
 * show its state.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ClassApi
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.databean.ClassInformation
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.activity.function.ClassInformationPersonActivity
import com.lorrovex.hyxs.ui.adapter.ClassTeacherBriefAdapter
import com.lorrovex.hyxs.ui.adapter.PhotoAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.databinding.FragmentClassInformationBinding

class ClassIntroFragment : BaseBindFragment<FragmentClassInformationBinding>() {

    companion object {
        /**
         * Arguments are an empty Bundle, so the fragment takes everything it shows from the
         * network response.
         */
        fun newInstance(): ClassIntroFragment {
            val args = Bundle()
            val fragment = ClassIntroFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts false, and isLazyLoad reports it as is.
     */
    private var isRefreshable = false
    /**
     * Built on first use, in initViews, rather than when the fragment is constructed.
     */
    private val imageAdapter by lazy { PhotoAdapter(fragmentActivity) }
    /**
     * Teachers and student leaders use separate instances of the same adapter, so each list keeps
     * its own data.
     */
    private val teacherAdapter = ClassTeacherBriefAdapter()
    private val studentAdapter = ClassTeacherBriefAdapter()

    private fun loadClassInfo() {
        // The request pairs ClassApi.getClassOrgRequest() with student.relKey and student.orgId.
        // The callbacks drive the shared state views.
        lifecycleScope.apiRequest<ApiResponse<ClassInformation>>(
            ClassApi.getClassOrgRequest(),
            student.relKey,
            student.orgId
        ) {
            onStart {
                showLoading()
            }
            onSuccess {
                bindClassInfo(it)
            }
            onLoadEnd { _, _ ->
                showEmptyView()
            }
            onFailed { code, error ->
                showError(code, error)
                // Retrying reloads the class information
                showRetryView { loadClassInfo() }
            }
        }
    }

    /**
     * Every call replaces the contents of all three adapters and rebinds both click listeners. A
     * retry that succeeds therefore leaves no stale data behind.
     */
    private fun bindClassInfo(response: ApiResponse<ClassInformation>) {
        val introduce = response.data.introduce
        // Only the exact string "1" shows the badge. "0", "true" or null hide it.
        viewBinding.ivClassIsGood.visibility = if (introduce.good == "1") {
            View.VISIBLE
        } else {
            View.GONE
        }
        setTextOrDefault(viewBinding.tvClassName, introduce.org)
        // toMutableList gives the adapter its own new list, typed as Any.
        imageAdapter.setNewInstance(introduce.images.toMutableList<Any>())

        setTextOrDefault(viewBinding.tvClassIntro, introduce.intro)

        GlideHelper.loader.loadUserAvatar(
            introduce.leaderImage,
            viewBinding.ivLeaderImage,
            isCircle = false,
            transformType = GlideHelper.TransformType.ROUNDED
        )
        viewBinding.tvLeaderName.text = introduce.leaderName
        viewBinding.tvLeaderTelephone.text = introduce.leaderTelephone

        setTextOrDefault(viewBinding.tvClassMessage, introduce.message)
        teacherAdapter.setNewInstance(introduce.teachers.toMutableList<Any>())
        studentAdapter.setNewInstance(introduce.students.toMutableList<Any>())

        setTextOrDefault(viewBinding.tvClassDeclaration, introduce.declaration)
        setTextOrDefault(viewBinding.tvClassGoal, introduce.goal)
        setTextOrDefault(viewBinding.tvClassClimate, introduce.climate)
        setTextOrDefault(viewBinding.tvClassMotto, introduce.motto)
        setTextOrDefault(viewBinding.tvClassTreaty, introduce.treaty)

        // The listeners capture this response's lists, so the person screen opens with the data
        // from the latest successful load.
        viewBinding.tvShowTeacher.setOnClickListener {
            ClassInformationPersonActivity.start(fragmentActivity, "任课教师", introduce.teachers)
        }
        viewBinding.tvShowStudent.setOnClickListener {
            ClassInformationPersonActivity.start(fragmentActivity, "学生干部", introduce.students)
        }
        // Runs last, so the state views are cleared only after every field has been filled.
        hideStateViews()
    }

    /**
     * Null, empty or whitespace-only text, such as "  ", shows a fixed placeholder instead of
     * leaving the field blank.
     */
    private fun setTextOrDefault(textView: TextView, text: String?) {
        textView.text = if (text.isNullOrBlank()) {
            "无"
        } else {
            text
        }
    }

    override fun isLazyLoad(): Boolean {
        return isRefreshable
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentClassInformationBinding {
        // Passing false to inflate leaves adding the view to its container to the fragment
        // machinery.
        return FragmentClassInformationBinding.inflate(inflater, container, false)
    }

    override fun loadData() {
        loadClassInfo()
    }

    override fun initViews() {
        viewBinding.xbClassBanner.adapter = imageAdapter
        viewBinding.xbClassBanner.requestFocus()
        // Both person lists scroll horizontally. Each needs its own LinearLayoutManager, because a
        // layout manager can serve only one RecyclerView.
        viewBinding.rvTeachers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTeachers.adapter = teacherAdapter
        viewBinding.rvStudents.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvStudents.adapter = studentAdapter
    }
}
