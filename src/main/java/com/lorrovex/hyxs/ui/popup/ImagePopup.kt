package com.lorrovex.hyxs.ui.popup

import S7.c_2
import S7.g_2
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
	 * The popup must already be created, because viewBinding is bound in onViewCreated. The title
	 * and image are set before the popup is shown.
	 */
	fun showImage(title: String, image: String) {
		viewBinding.text.text = title
		GlideHelper.loadWithCustomPlaceholder(
			image, viewBinding.image, GlideHelper.TransformType.ROUNDED
		)
		showPopupWindow()
	}

	override fun onCreateShowAnimation(): Animation? {
		return c_2.a().d(g_2.y.e(150L)).g()
	}

	override fun onCreateDismissAnimation(): Animation? {
		return c_2.a().d(g_2.C.e(150L)).e()
	}
}
