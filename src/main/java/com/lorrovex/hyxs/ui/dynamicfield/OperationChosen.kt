/*
 * Acts on the choice made in the file upload menu. Image/video goes through image selection with
 * ImageVideoPicked. Other files open a file picker, and OtherFilesChosen appends the confirmed
 * list. Any other operation is ignored.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lorrovex.hyxs.ui.popup.FilePickerPopup
import com.lorrovex.hyxs.ui.popup.SVFileUploadMenuPopup

internal class OperationChosen(
	private val rv: RecyclerView,
	private val host: LifecycleOwner,
	private val setup: BindingAdapter,
	private val holder: BindingAdapter.BindingViewHolder,
	private val model: DynamicField<*>
) : (SVFileUploadMenuPopup.Operation) -> Unit {
	override fun invoke(operation: SVFileUploadMenuPopup.Operation) {
		when (operation) {
			SVFileUploadMenuPopup.Operation.IMAGE_VIDEO -> rv.internalSelectImage(
				host,
				setup,
				holder,
				ImageVideoPicked(model)
			)

			// The listener and selection mode are set in the builder chain before showPopupWindow,
			// so they are in place when the picker appears.
			SVFileUploadMenuPopup.Operation.OTHER_FILE -> FilePickerPopup(holder.context)
				.setConfirmListener(OtherFilesChosen(model, setup, holder))
				.setSelectionMode(99, false)
				.showPopupWindow()

			else -> Unit
		}
	}
}
