/*
 * Shows one student punishment record, received as a parcelable argument, as an image banner, text
 * fields, state tags, a two-column timeline and a set of appeal buttons. checkLoginState stores
 * the record in punishmentData, initViews wires the listeners and the timeline list, and loadData
 * fills the views from the record. The buttons ask a hosting StudentPunishmentDetailsActivity to
 * switch to page 1 or 2, or, after two popups, give up the appeal, set result 2257 and close the
 * activity. updateAppealButton runs from both loadData and onLazyLoad.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.EnterInfoBean
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.ui.activity.function.StudentPunishmentDetailsActivity
import com.lorrovex.hyxs.ui.adapter.StudentPunishmentTimelineAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.ui.popup.SignaturePopup2
import com.lorrovex.hyxs.widget.TagsView
import com.stx.xhb.androidx.XBanner
import com.vivian.timelineitemdecoration.itemdecoration.DotItemDecoration

/**
 * @Description: 个人处分详情
 */
class StudentPunishmentDetailsFragment(private val isRegEventBus: Boolean = false,
                                       override val layoutId: Int = R.layout.fragment_student_punishment_details,
                                       private val titleBarId: Int = 0,
                                       private val isLazyLoad: Boolean = true) : BaseFragment() {
    fun isRegEventBus(): Boolean {
        return isRegEventBus
    }


    override fun getTitleBarId() = titleBarId

    override fun isLazyLoad() = isLazyLoad

    //数据源
    lateinit var punishmentData: StudentPunishment

    override fun checkLoginState(): Boolean {
        // A missing argument returns false before the base check runs, leaving punishmentData
        // unset; any later read of it would throw UninitializedPropertyAccessException.
        punishmentData = arguments?.getParcelable<StudentPunishment>("extra_student_punishment") ?: return false
        return super.checkLoginState()
    }

    /**
     * buildTimeLine and the click handlers read punishmentData, so checkLoginState must have set
     * it before these run.
     */
    override fun initViews() {
        requireView().findViewById<XBanner>(R.id.xbImage).loadImage { banner, model, view, position ->
            (model as? EnterInfoBean.BannerBean)?.let {
                GlideHelper.loadPicture(it.url, view as ImageView, GlideHelper.LoadType.NORMAL, -1)
            }
        }
        requireView().findViewById<XBanner>(R.id.xbImage).setOnItemClickListener { banner, model, view, position ->
            ImageCameraHelper.showImage(requireActivity(), punishmentData.images, position)
        }
        requireView().findViewById<TextView>(R.id.tvAppeal).setOnClickListener {
            // When the host is any other activity, the click does nothing.
            if (activity is StudentPunishmentDetailsActivity) {
                (activity as StudentPunishmentDetailsActivity).selectPage(1)
            }
        }
        requireView().findViewById<TextView>(R.id.tvShowExecution).setOnClickListener {
            if (activity is StudentPunishmentDetailsActivity) {
                (activity as StudentPunishmentDetailsActivity).selectPage(2)
            }
        }
        requireView().findViewById<TextView>(R.id.tvUnAppeal).setOnClickListener {
            ShowAlertPopup(requireContext()).setTitle("确认放弃申诉？")
                    .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                        override fun onConfirm() {
                            // The request arguments are the student's relKey followed by this
                            // record's key; the callback hands result 2257 to the caller and
                            // closes the host.
                            SignaturePopup2(requireContext()).configure(
                                    ApiServiceAddress.Violate.CALL_OFF_APPEAL, arrayOf(student.relKey, punishmentData.key)) {
                                requireActivity().setResult(2257)
                                requireActivity().finish()
                            }
                        }

                        override fun onCancel() {}
                    }).show()
        }
        // Two vertical spans let timeline entries sit in left and right columns, and the
        // decoration's span listener styles each column.
        requireView().findViewById<RecyclerView>(R.id.rvTimeLine).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvTimeLine).addItemDecoration(buildTimeLine())
        requireView().findViewById<RecyclerView>(R.id.rvTimeLine).adapter = timeLineAdapter
    }

    override fun loadData() {
        if (punishmentData.images.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvImageTitle).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.vImageContainer).visibility = View.VISIBLE
            // Each image string is wrapped in a BannerBean, which the loadImage callback in
            // initViews unwraps.
            requireView().findViewById<XBanner>(R.id.xbImage).setBannerData(punishmentData.images.map { EnterInfoBean.BannerBean(it) })
        } else {
            requireView().findViewById<TextView>(R.id.tvImageTitle).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.vImageContainer).visibility = View.GONE
        }
        // For example, a record with 3 students shows "共处罚3人".
        requireView().findViewById<TextView>(R.id.tvStudentCount).text = "共处罚${punishmentData.students.size}人"
        requireView().findViewById<TextView>(R.id.tvStudentName).text = student.teaName
        GlideHelper.loadUser(student.teaKey, requireView().findViewById<ImageView>(R.id.ivStudentImage), true, GlideHelper.LoadType.CIRCLE, 0)
        requireView().findViewById<TextView>(R.id.tvAppealDateTo).text = "申诉截止日期：${punishmentData.appealDateTo}"
        // The tags are cleared first so a repeated loadData replaces the state tag instead of
        // adding another.
        requireView().findViewById<TagsView>(R.id.tvState).cleanTag()
        requireView().findViewById<TagsView>(R.id.tvState).addTag(punishmentData.stateText, ",")
        requireView().findViewById<TextView>(R.id.tvTime).text = punishmentData.time
        // ifBlank shows "无" when the field is empty or only whitespace, and the same rule applies
        // to the fields below.
        requireView().findViewById<TextView>(R.id.tvReason).text = punishmentData.reson.ifBlank { "无" }
        requireView().findViewById<TextView>(R.id.tvExecute).text = punishmentData.execute.ifBlank { "无" }
        requireView().findViewById<TextView>(R.id.tvMemo).text = punishmentData.memo.ifBlank { "无" }
        requireView().findViewById<TextView>(R.id.tvApproveDate).text = punishmentData.approveDate.ifBlank { "无" }
        requireView().findViewById<TextView>(R.id.tvApproveMemo).text = punishmentData.approveMemo.ifBlank { "无" }
        updateAppealButton()
        // toMutableList passes the adapter a new list, so changes made by the adapter do not reach
        // punishmentData.timelines.
        timeLineAdapter.setNewInstance(punishmentData.timelines.toMutableList())
    }

    //流程线颜色
    private val timeLineColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.x_main)
    }

    /**
     * Lazy, so initViews and loadData both work with this one adapter instance.
     */
    private val timeLineAdapter by lazy {
        StudentPunishmentTimelineAdapter()
    }

    private fun buildTimeLine(): DotItemDecoration {
        return DotItemDecoration
                .Builder(requireContext())
                .setOrientation(1)
                .setItemStyle(0)
                .setTopDistance(52f)
                .setBottomDistance(52f)
                .setItemInterVal(12f)
                .setItemPaddingLeft(8f)
                .setItemPaddingRight(8f)
                .setDotColor(timeLineColor)
                .setDotRadius(3)
                .setDotPaddingTop(15)
                .setDotInItemOrientationCenter(false)
                .setLineColor(timeLineColor)
                .setLineWidth(1f)
                .setEndText(punishmentData.stateText)
                .setTextColor(timeLineColor)
                .setTextSize(10f)
                .setDotPaddingText(0f)
                .create().apply {
                    // Span index 0 is the left column and gets the left-pointing bubble; any other
                    // index gets the right one.
                    setSpanIndexListener { view, index ->
                        view.setBackgroundResource(if (index == 0) {
                            R.drawable.time_line_pop_left
                        } else {
                            R.drawable.time_line_pop_right
                        })
                    }
                }
    }

    private fun updateAppealButton() {
        // The appeal and give-up buttons show when either flag is set, and the execution button
        // shows only when neither is.
        if (punishmentData.isAppeal || punishmentData.isAppealMessage) {
            // isAppeal is checked first, so when both flags are true the relabel below is skipped
            // and tvAppeal keeps its current text.
            if (punishmentData.isAppeal) {
                requireView().findViewById<TextView>(R.id.tvAppeal).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvUnAppeal).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvShowExecution).visibility = View.GONE
            } else if (punishmentData.isAppealMessage) {
                requireView().findViewById<TextView>(R.id.tvAppeal).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvUnAppeal).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvShowExecution).visibility = View.GONE
                // With only isAppealMessage set, the appeal button is relabelled to ask for extra
                // appeal material.
                requireView().findViewById<TextView>(R.id.tvAppeal).text = "补充申诉材料"
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvAppeal).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvUnAppeal).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvShowExecution).visibility = View.VISIBLE
        }
    }

    /**
     * Applies the button state again after the base lazy-load logic has run.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        updateAppealButton()
    }

    companion object {
        /**
         * Uses the constructor defaults: the punishment details layout, title bar id 0 and lazy
         * loading on.
         */
        fun newInstance(studentPunishment: StudentPunishment) = StudentPunishmentDetailsFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in checkLoginState, or the record is never
                // found.
                putParcelable("extra_student_punishment", studentPunishment)
            }
        }
    }
}
