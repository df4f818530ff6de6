/*
 * Shows a bottom progress panel for uploading a batch of files. show records the total count,
 * displays the popup and returns itself so the caller can keep it for refresh calls. refresh
 * writes the current index, file name and percent. Outside taps and back presses are disabled, so
 * the panel stays until the caller dismisses it.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupCloudDriveUploadProgressBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Name: CloudDriveUploadProgressPopup
 * Description: 云盘-上传进度弹窗
 */
class CloudDriveUploadProgressPopup(fragment: Fragment) : BasePopupWindow(fragment) {

    private lateinit var viewBinding: PopupCloudDriveUploadProgressBinding

    /**
     * Total number of files in the batch, set by show and read by refresh as the denominator after
     * the index.
     */
    private var count = 0

    init {

        contentView = createPopupById(R.layout.popup_cloud_drive_upload_progress)
        setOutSideDismiss(false)
        setBackPressEnable(false)

    }

    override fun onViewCreated(contentView: View) {

        super.onViewCreated(contentView)

        viewBinding = PopupCloudDriveUploadProgressBinding.bind(contentView)

    }

    /**
     * With count 5, refresh(2, "a.jpg", 40) shows 正在上传(2/5): a.jpg, sets the bar to 40 and shows
     * 40%, and before show is called the count reads 0.
     */
    fun refresh(index: Int, fileName: String, progress: Int) {

        viewBinding.tvInfo.text = "正在上传($index/$count): $fileName"
        viewBinding.progress.progress = progress
        viewBinding.tvProgress.text = "$progress%"

    }

    fun show(count: Int): CloudDriveUploadProgressPopup {

        this.count = count

        showPopupWindow()

        return this

    }

    override fun onCreateShowAnimation(): Animation =

        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()

    override fun onCreateDismissAnimation(): Animation =

        AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()

}
