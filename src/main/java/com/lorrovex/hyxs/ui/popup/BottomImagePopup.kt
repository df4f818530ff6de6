/*
 * Displays a titled image in a bottom sheet that slides in from and out to the bottom over 150 ms.
 * The layout is bound once in onViewCreated, so show must only run after that binding exists. show
 * sets the title, has GlideHelper load the image string into the image view in its rounded style,
 * and then opens the sheet.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupBottomImageBinding
import com.lorrovex.hyxs.helper.GlideHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BottomImagePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBinding: PopupBottomImageBinding

    init {
        setContentView(createPopupById(R.layout.popup_bottom_image))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupBottomImageBinding.bind(contentView)
    }

    fun show(title: String, image: String) {
        viewBinding.tvTitle.text = title
        GlideHelper.loadPicture(image, viewBinding.ivImage, GlideHelper.LoadType.ROUNDED)
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }
}
