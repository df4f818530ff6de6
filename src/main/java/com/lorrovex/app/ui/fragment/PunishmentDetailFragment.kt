/*
 * Shows one StudentPunishment passed in through the fragment arguments: an image banner, the
 * student and count, state tags, reason and approval fields, a two-column dot timeline and appeal
 * controls. checkLoginState copies the parcelable into punishmentData, and every later method
 * reads that lateinit field, so a read before it is set throws. initViews wires the banner,
 * buttons and timeline RecyclerView, and loadData fills the views and hands the timelines to the
 * shared adapter. The appeal and execution buttons switch pages on the host
 * StudentPunishmentDetailsActivity, while abandoning an appeal goes through a confirm popup and
 * then a signature popup before the host finishes.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorrovex.hyxs.databinding.FragmentStudentPunishmentDetailsBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ViolateApi
import com.lorrovex.hyxs.databean.EnterInfoBean
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.activity.function.StudentPunishmentDetailsActivity
import com.lorrovex.hyxs.ui.adapter.PunishmentTimelineAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.SignaturePopup2
import com.vivian.timelineitemdecoration.itemdecoration.DotItemDecoration

class PunishmentDetailFragment : BaseBindFragment<FragmentStudentPunishmentDetailsBinding>() {
    val showBackButton: Boolean = true
    companion object {
        /**
         * Stores the StudentPunishment under "extra_student_punishment", the same key
         * checkLoginState reads back.
         */
        fun newInstance(studentPunishment: StudentPunishment): PunishmentDetailFragment {
            return PunishmentDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_student_punishment", studentPunishment)
                }
            }
        }
    }

    /**
     * Assigned only in checkLoginState, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var punishmentData: StudentPunishment

    /**
     * The fragment keeps one adapter instance: initViews attaches it and loadData replaces its
     * list.
     */
    private val timelineAdapter = PunishmentTimelineAdapter()

    /**
     * Lazy because requireContext() fails until the fragment is attached; it is first read in
     * createDotDecoration.
     */
    private val dotColor by lazy { ContextCompat.getColor(requireContext(), R.color.theme_primary) }

    override fun checkLoginState(): Boolean {
        // Without the argument the check returns false and punishmentData stays unset; with it,
        // the result is whatever the base check returns.
        val extra = arguments?.getParcelable<StudentPunishment>("extra_student_punishment") ?: return false
        punishmentData = extra
        return super.checkLoginState()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStudentPunishmentDetailsBinding {
        return FragmentStudentPunishmentDetailsBinding.inflate(inflater, container, false)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        updateAppealButtons()
    }

    override fun loadData() {
        val binding = viewBinding

        // With no images, both the title and the banner container are hidden; otherwise each image
        // URL becomes one BannerBean, drawn by the loader set in initViews.
        if (punishmentData.images.isEmpty()) {
            binding.tvImageTitle.isGone = true
            binding.vImageContainer.isGone = true
        } else {
            binding.tvImageTitle.isVisible = true
            binding.vImageContainer.isVisible = true
            binding.xbImage.setBannerData(
                punishmentData.images.map { EnterInfoBean.BannerBean(it) }
            )
        }

        with(binding) {
            tvStudentCount.text = "共处罚${punishmentData.students.size}人"
            tvStudentName.text = student.teaName

            GlideHelper.loadAvatar(student.teaKey, ivStudentImage, true, GlideHelper.TransformType.CIRCLE, 0)

            tvAppealDateTo.text = "申诉截止日期：${punishmentData.appealDateTo}"
            // Cleared first so that a repeated loadData does not stack old tags; a stateText of
            // "a,b" yields two tags.
            tvState.clearTags()
            tvState.setTagsBySplit(punishmentData.stateText, ",")

            tvTime.text = punishmentData.time

            // Blank text fields show the placeholder "无" instead of an empty line.
            tvReason.text = punishmentData.reson.ifBlank { "无" }
            tvExecute.text = punishmentData.execute.ifBlank { "无" }
            tvMemo.text = punishmentData.memo.ifBlank { "无" }
            tvApproveDate.text = punishmentData.approveDate.ifBlank { "无" }
            tvApproveMemo.text = punishmentData.approveMemo.ifBlank { "无" }

            updateAppealButtons()

            // setNewInstance receives a fresh MutableList copy, not the bean's own timelines list.
            timelineAdapter.setNewInstance(punishmentData.timelines.toMutableList())
        }
    }

    override fun initViews() {
        val binding = viewBinding

        // Only BannerBean models are drawn, and any other model leaves the view untouched.
        binding.xbImage.loadImage { _, model, view, _ ->
            if (model is EnterInfoBean.BannerBean) {
                GlideHelper.loadImage(model.url, view as ImageView, GlideHelper.TransformType.NORMAL, -1)
            }
        }
        // The preview opens at the clicked position in the full images list, which matches banner
        // order because loadData maps images one to one.
        binding.xbImage.setOnItemClickListener { _, _, _, position ->
            PictureSelectorHelper.previewFiles(requireActivity(), punishmentData.images, position)
        }

        binding.tvAppeal.setOnClickListener(::showAppealTab)
        binding.tvShowExecution.setOnClickListener(::showExecutionTab)

        binding.tvUnAppeal.setOnClickListener(::abandonAppeal)

        // Two vertical staggered columns hold the timeline items, decorated by
        // createDotDecoration.
        binding.rvTimeLine.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTimeLine.addItemDecoration(createDotDecoration())
        binding.rvTimeLine.adapter = timelineAdapter
    }

    /**
     * Uses punishmentData.stateText as the end text, so punishmentData must already be set when
     * initViews runs.
     */
    private fun createDotDecoration(): DotItemDecoration {
        return DotItemDecoration.Builder(requireContext())
            .setOrientation(1)
            .setItemStyle(0)
            .setTopDistance(52f)
            .setBottomDistance(52f)
            .setItemInterVal(12f)
            .setItemPaddingLeft(8f)
            .setItemPaddingRight(8f)
            .setDotColor(dotColor)
            .setDotRadius(3)
            .setDotPaddingTop(15)
            .setDotInItemOrientationCenter(false)
            .setLineColor(dotColor)
            .setLineWidth(1f)
            .setEndText(punishmentData.stateText)
            .setTextColor(dotColor)
            .setTextSize(10f)
            .setDotPaddingText(0f)
            .create()
            .apply {
                // the first timeline item gets its own background
                setSpanIndexListener { view, position ->
                    view.setBackgroundResource(if (position == 0) R.drawable.punishment_dot_first else R.drawable.punishment_dot)
                }
            }
    }

    private fun updateAppealButtons() {
        val binding = viewBinding
        // Either flag shows the appeal and un-appeal buttons and hides the execution button.
        // isAppeal is checked first, so when both flags are true the appeal label is left
        // unchanged. With neither flag, only the execution button shows.
        if (punishmentData.isAppeal || punishmentData.isAppealMessage) {
            if (punishmentData.isAppeal) {
                binding.tvAppeal.isVisible = true
                binding.tvUnAppeal.isVisible = true
                binding.tvShowExecution.isGone = true
            } else if (punishmentData.isAppealMessage) {
                binding.tvAppeal.isVisible = true
                binding.tvUnAppeal.isVisible = true
                binding.tvShowExecution.isGone = true
                binding.tvAppeal.text = "补充申诉材料"
            }
        } else {
            binding.tvAppeal.isGone = true
            binding.tvUnAppeal.isGone = true
            binding.tvShowExecution.isVisible = true
        }
    }

    /**
     * Does nothing unless the host is StudentPunishmentDetailsActivity; it selects page 1, and
     * showExecutionTab selects page 2 the same way.
     */
    private fun showAppealTab(view: View) {
        (activity as? StudentPunishmentDetailsActivity)?.selectPage(1)
    }

    private fun showExecutionTab(view: View) {
        (activity as? StudentPunishmentDetailsActivity)?.selectPage(2)
    }

    private fun abandonAppeal(view: View) {
        ConfirmPopup(requireContext())
            .setTitleText("确认放弃申诉？")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {}
                // Confirming opens the signature popup with the appeal API and the relKey and
                // punishment key as its arguments. Its completion callback sets result code 2257
                // on the host and finishes it, and cancelling does nothing.
                override fun onConfirm() {
                    val context = requireContext()

                    SignaturePopup2(context)
                        .configure(
                            ViolateApi.getViolateAppeal(),
                            arrayOf(student.relKey, punishmentData.key)
                        ) {
                            requireActivity().setResult(2257)
                            requireActivity().finish()
                        }
                }
            })
            .showConfirm()
    }
}
