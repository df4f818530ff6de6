/*
 * A popup that shows a caption and an image loaded through GlideHelper with rounded corners. It
 * slides up from the bottom over 150 ms and slides back down on dismiss.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import app.binding.ImageTextBinding
import razerdp.basepopup.BasePopupWindow

class ImagePopup(context: Context?) : BasePopupWindow(context) {

	private lateinit var viewBinding: ImageTextBinding

	init {
		setContentView(createPopupById(R.layout.pop_image_text))
	}

	override fun onViewCreated(contentView: View) {
		super.onViewCreated(contentView)
		viewBinding = ImageTextBinding.bind(contentView)
	}

	/**
	 * Fills the bound views and then opens the popup, so the view binding created in onViewCreated
	 * must exist before this call.
	 */
	fun showImage(title: String, image: String) {
		viewBinding.text.text = title
		GlideHelper.loadWithCustomPlaceholder(
			image, viewBinding.image, GlideHelper.TransformType.ROUNDED
		)
		showPopupWindow()
	}

	override fun onCreateShowAnimation(): Animation? {
		return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L)).toShow()
	}

	override fun onCreateDismissAnimation(): Animation? {
		return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150L)).toDismiss()
	}
}
