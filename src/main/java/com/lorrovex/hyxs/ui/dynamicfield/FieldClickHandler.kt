/*
 * Opens the editor that fits a tapped dynamic-form row after hiding the keyboard. File fields get
 * an upload menu handled by OperationChosen, and image fields go to image selection with
 * ImagesChosen. Child-table fields open a nested popup one level deeper, whose callbacks refresh
 * the row, drop the last child entry or relay edits.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.drake.brv.BindingAdapter
import com.lorrovex.hyxs.ui.popup.SVFileUploadMenuPopup

internal class FieldClickHandler(
	private val initRv: RecyclerView,
	private val rv: RecyclerView,
	private val host: LifecycleOwner,
	private val setup: BindingAdapter,
	private val childLevel: Int,
	private val onModifyCallback: () -> Unit
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

	override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
		KeyboardUtils.hideSoftInput(initRv)
		val model = holder.getModel<DynamicField<*>>()

		if (model is DynamicField.IFile<*>) {
			SVFileUploadMenuPopup(holder.context).show(
				OperationChosen(
					rv,
					host,
					setup,
					holder,
					model
				)
			)
		} else if (model is DynamicField.IImage<*>) {
			rv.internalSelectImage(
				host,
				setup,
				holder,
				ImagesChosen(model)
			)
		} else if (model is DynamicField.IChild<*>) {
			// A unique field reuses entry 0 if one exists and otherwise creates and appends one; a
			// non-unique field appends a fresh entry on every click.
			val childModel = if (model.unique) {
				if (model.modelSize() == 0) {
					val mod = model.newModel()
					@Suppress("UNCHECKED_CAST")
					(model.childTableList as MutableList<List<DynamicField<*>>>).add(mod)
					mod
				} else {
					model.childModel(0)!!
				}
			} else {
				val mod = model.newModel()
				@Suppress("UNCHECKED_CAST")
				(model.childTableList as MutableList<List<DynamicField<*>>>).add(mod)
				mod
			}
			// The row is refreshed before the popup opens because the child list may have just
			// grown.
			setup.notifyItemChanged(holder.modelPosition)
			DynamicFieldChildPopup(
				host,
				model.title,
				childModel,
				childLevel + 1,
				model.editor && model.enable
			).show(
				false,
				model.unique,
				NotifyChanged(setup, holder),
				RemoveLastChild(model, setup, holder),
				ModifyRelay(onModifyCallback)
			)
		}
	}
}
