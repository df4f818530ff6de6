/*
 * Shows one class's profile page: it fetches the class record for the current student's relKey and
 * orgId, then fills the header, banner, leader card, text sections and two horizontal people lists
 * from the response's introduce block. initViews attaches the banner adapter and both list
 * adapters and layout managers, and loadData starts the request that later fills them. The request
 * drives the state views: loading on start, hidden after success, an error view with retry on
 * failure, and an empty view from onLoadEnd.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.ClassInformation
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.activity.function.ClassInformationPersonActivity
import com.lorrovex.hyxs.ui.adapter.ClassInformationBannerAdapter
import com.lorrovex.hyxs.ui.adapter.ClassInformationTeacherStudentAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import android.widget.ImageView
import com.lorrovex.hyxs.widget.recyclerbanner.BannerLayout

/**
 * The constructor defaults are what newInstance uses, so that instance reports a title bar id of 0
 * and no lazy loading.
 */
class ClassInformationFragment(
    private val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.fragment_class_information,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = false,
) : BaseFragment() {
    /**
     * Each getter calls requireView() and findViewById on every access, so it throws if read
     * before the view exists or after it is destroyed.
     */
    private val ivClassIsGood get() = requireView().findViewById<ImageView>(R.id.iv_class_is_good)
    private val ivLeaderImage get() = requireView().findViewById<ImageView>(R.id.iv_leader_image)
    private val rvStudents get() = requireView().findViewById<RecyclerView>(R.id.rv_students)
    private val rvTeachers get() = requireView().findViewById<RecyclerView>(R.id.rv_teachers)
    private val tvClassClimate get() = requireView().findViewById<TextView>(R.id.tv_class_climate)
    private val tvClassDeclaration get() = requireView().findViewById<TextView>(R.id.tv_class_declaration)
    private val tvClassGoal get() = requireView().findViewById<TextView>(R.id.tv_class_goal)
    private val tvClassIntro get() = requireView().findViewById<TextView>(R.id.tv_class_intro)
    private val tvClassMessage get() = requireView().findViewById<TextView>(R.id.tv_class_message)
    private val tvClassMotto get() = requireView().findViewById<TextView>(R.id.tv_class_motto)
    private val tvClassName get() = requireView().findViewById<TextView>(R.id.tv_class_name)
    private val tvClassTreaty get() = requireView().findViewById<TextView>(R.id.tv_class_treaty)
    private val tvLeaderName get() = requireView().findViewById<TextView>(R.id.tv_leader_name)
    private val tvLeaderTelephone get() = requireView().findViewById<TextView>(R.id.tv_leader_telephone)
    private val tvShowStudent get() = requireView().findViewById<TextView>(R.id.tv_show_student)
    private val tvShowTeacher get() = requireView().findViewById<TextView>(R.id.tv_show_teacher)
    private val xbClassBanner get() = requireView().findViewById<BannerLayout>(R.id.xb_class_banner)

    companion object {
        // The arguments bundle is empty; the class to show comes from student at request time, not
        // from arguments.
        fun newInstance() = ClassInformationFragment().apply {
            arguments = Bundle().apply {  }
        }
    }

    override fun getTitleBarId(): Int = titleBarId

    override fun isLazyLoad(): Boolean = isLazyLoad

    fun isRegEventBus(): Boolean = isRegEventBus

    /**
     * Built on first use, so fragmentActivity is read when initViews first touches the adapter,
     * not when the fragment is constructed.
     */
    private val adapter: ClassInformationBannerAdapter by lazy {
        ClassInformationBannerAdapter(fragmentActivity)
    }

    /**
     * Teachers and students use separate instances so each list keeps its own data set.
     */
    private val teacherAdapter: ClassInformationTeacherStudentAdapter = ClassInformationTeacherStudentAdapter()

    private val studentAdapter: ClassInformationTeacherStudentAdapter = ClassInformationTeacherStudentAdapter()

    override fun initViews() {
        xbClassBanner.adapter = adapter
        xbClassBanner.requestFocus()
        // Horizontal and not reversed, so people scroll left to right in response order.
        rvTeachers.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvTeachers.adapter = teacherAdapter
        rvStudents.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvStudents.adapter = studentAdapter
    }

    override fun loadData() {
        loadClassInformation()
    }

    private fun loadClassInformation() {
        // The relKey and orgId are passed as request arguments alongside the endpoint, and the
        // block registers callbacks for each stage.
        lifecycleScope.apiRequest<ApiResponse<ClassInformation>>(ApiServiceAddress.Class.GET_CLASS_INFO, student.relKey, student.orgId) {
            onStart { showLoadingView() }
            onSuccess {
                it.data.introduce.let { introduce ->
                    ivClassIsGood.visibility = if (introduce.good == "1") View.VISIBLE else View.GONE
                    tvClassName.setTextIsAutoBlank(introduce.org)
                    // Each list is copied with toMutableList before it is handed to an adapter.
                    adapter.setNewInstance(introduce.images.toMutableList())
                    tvClassIntro.setTextIsAutoBlank(introduce.intro)
                    GlideHelper.loadUser(introduce.leaderImage, ivLeaderImage, false, GlideHelper.LoadType.ROUNDED)
                    // Leader name and phone are set directly, so a null or blank value shows as
                    // empty text rather than the placeholder.
                    tvLeaderName.text = introduce.leaderName
                    tvLeaderTelephone.text = introduce.leaderTelephone
                    tvClassMessage.setTextIsAutoBlank(introduce.message)

                    teacherAdapter.setNewInstance(introduce.teachers.toMutableList())
                    studentAdapter.setNewInstance(introduce.students.toMutableList())

                    tvClassDeclaration.setTextIsAutoBlank(introduce.declaration)
                    tvClassGoal.setTextIsAutoBlank(introduce.goal)
                    tvClassClimate.setTextIsAutoBlank(introduce.climate)
                    tvClassMotto.setTextIsAutoBlank(introduce.motto)
                    tvClassTreaty.setTextIsAutoBlank(introduce.treaty)

                    // The listeners capture this response's lists; a later successful load
                    // replaces them with listeners bound to the new lists.
                    tvShowTeacher.setOnClickListener { ClassInformationPersonActivity.start(fragmentActivity, "任课教师", introduce.teachers) }
                    tvShowStudent.setOnClickListener { ClassInformationPersonActivity.start(fragmentActivity, "学生干部", introduce.students) }
                }
                // State views are hidden only after every field has been filled.
                hideStateViews()
            }
            // Both arguments are ignored; this callback always switches to the empty view.
            onLoadEnd { _, _ -> showEmptyView() }
            onFailed { code, error ->
                showErrorWithCode(code, error)
                // Retry re-runs the whole request, so onStart shows the loading view again before
                // the next result.
                showErrorView {
                    loadClassInformation()
                }
            }
        }
    }

    // Shows a placeholder when the text is null or blank
    private fun TextView.setTextIsAutoBlank(text: String?) { this.text = if (text.isNullOrBlank()) "无" else text }
}
