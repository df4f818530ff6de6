/*
 * Shows a menu that slides up from the bottom with two upload choices and reports the choice the
 * user taps. The view binding is attached in onViewCreated. Each show sets new click handlers on
 * both entries; each handler dismisses the popup and then passes the matching Operation to the
 * caller's callback.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupSVFileUploadMenuBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SVFileUploadMenuPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBinding: PopupSVFileUploadMenuBinding

    init {
        setContentView(createPopupById(R.layout.popup_s_v_file_upload_menu))
        setOverlayMask(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupSVFileUploadMenuBinding.bind(contentView)
    }

    override fun onCreateShowAnimation(): Animation {
        // The popup slides in from the bottom over 150 ms, and the dismiss animation reverses
        // this.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150)).toDismiss()
    }

    /**
     * The listeners are replaced on every call, so only the latest callback receives the choice.
     */
    fun show(call: (operation: Operation) -> Unit) {
        viewBinding.vImage.setOnClickListener { dismiss();call(Operation.IMAGE_VIDEO) }
        viewBinding.vOther.setOnClickListener { dismiss();call(Operation.OTHER_FILE) }
        showPopupWindow()
    }

    /**
     * The choice passed to the show callback: the image/video entry or the other-file entry.
     */
    enum class Operation {
        IMAGE_VIDEO, OTHER_FILE
    }
}
