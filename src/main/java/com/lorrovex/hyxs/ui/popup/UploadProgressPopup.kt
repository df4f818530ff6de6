/*
 * Shows a popup that reports the progress of uploading a batch of files, one file at a time.
 * showForTotal stores the batch size and opens the popup. After that, updateProgress refreshes the
 * title, bar and percent text for each file. The popup slides in and out from the bottom and
 * cannot be closed by outside touch or back press.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation

import androidx.fragment.app.Fragment

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import app.binding.ProgressIndicatorBinding

import com.lorrovex.hyxs.R

import razerdp.basepopup.BasePopupWindow

class UploadProgressPopup(fragment: Fragment) : BasePopupWindow(fragment) {

    private var totalCount: Int = 0
    private lateinit var viewBinding: ProgressIndicatorBinding

    init {
        setContentView(createPopupById(R.layout.progress_indicator))

        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    /**
     * Needs viewBinding, which is bound in onViewCreated, and totalCount from showForTotal. For
     * example, index 2, total 5 and progress 40 give "(2/5)" in the title and "40%" as the value.
     */
    fun updateProgress(index: Int, fileName: String, progress: Int) {
        viewBinding.titleText.text = "正在上传($index/$totalCount): $fileName"
        viewBinding.progressBar.progress = progress
        viewBinding.valueText.text = "$progress%"
    }

    /**
     * Returns this so a caller can chain updateProgress right after showing.
     */
    fun showForTotal(total: Int): UploadProgressPopup {
        totalCount = total
        showPopupWindow()
        return this
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = ProgressIndicatorBinding.bind(contentView)
    }

}
