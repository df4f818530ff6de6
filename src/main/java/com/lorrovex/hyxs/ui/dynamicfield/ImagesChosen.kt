/*
 * Appends picked image paths to the field's existing list and stores the whole list comma-joined
 * as its value.
 */
package com.lorrovex.hyxs.ui.dynamicfield

internal class ImagesChosen(private val model: DynamicField<*>) : (List<String>) -> Unit {
	override fun invoke(files: List<String>) {
		val list = (model as DynamicField.IImage<*>).flies().toMutableList().apply { addAll(files) }
		model.value = list.joinToString(",")
	}
}
