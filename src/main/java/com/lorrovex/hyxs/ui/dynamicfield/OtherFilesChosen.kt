/*
 * Appends the absolute paths of confirmed files to the file field's list, stores them comma-joined
 * as its value and refreshes the row.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.BindingAdapter
import java.io.File

internal class OtherFilesChosen(
	private val model: DynamicField<*>,
	private val setup: BindingAdapter,
	private val holder: BindingAdapter.BindingViewHolder
) : (List<File>) -> Unit {
	override fun invoke(files: List<File>) {
		// An empty selection leaves the value and the row untouched.
		if (files.isNotEmpty()) {
			val list = (model as DynamicField.IFile<*>)
				.flies()
				.toMutableList()
				.apply { addAll(files.map { it.absolutePath }) }
			model.value = list.joinToString(",")
			setup.notifyItemChanged(holder.modelPosition)
		}
	}
}
