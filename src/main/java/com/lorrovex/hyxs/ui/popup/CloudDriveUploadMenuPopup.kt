/*
 * Shows a bottom menu of upload actions and reports the chosen Operation to the callback given to
 * show. Each option dismisses the popup before invoking the callback. The menu slides up from the
 * bottom and back down over 150 ms.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupCloudDriveUploadMenuBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Name: CloudDriveUploadMenuPopup
 * Description: 云盘-上传按钮弹窗菜单
 */
class CloudDriveUploadMenuPopup(fragment: Fragment) : BasePopupWindow(fragment) {

    /**
     * The values passed to show's callback, one for each menu entry.
     */
    enum class Operation {
        NEW_FOLDER,
        IMAGE_VIDEO,
        OTHER_FILE
    }

    private lateinit var viewBinding: PopupCloudDriveUploadMenuBinding

    init {

        contentView = createPopupById(R.layout.popup_cloud_drive_upload_menu)

    }

    override fun onViewCreated(contentView: View) {

        super.onViewCreated(contentView)

        viewBinding = PopupCloudDriveUploadMenuBinding.bind(contentView)

    }

    fun show(call: (operation: Operation) -> Unit) {

        // Listeners are reassigned on every show, so only the latest callback receives the choice.
        viewBinding.vNewFolder.setOnClickListener {

            dismiss()

            call(Operation.NEW_FOLDER)

        }
        viewBinding.vImage.setOnClickListener {

            dismiss()

            call(Operation.IMAGE_VIDEO)

        }
        viewBinding.vOther.setOnClickListener {

            dismiss()

            call(Operation.OTHER_FILE)

        }

        // The new-folder entry is hidden on every show, so its listener is attached but the entry
        // cannot be tapped.
        viewBinding.vNewFolder.visibility = View.GONE

        showPopupWindow()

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
