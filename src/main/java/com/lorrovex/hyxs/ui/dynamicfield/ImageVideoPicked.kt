/*
 * Callback that appends newly picked file paths to a file field's existing entries and writes them
 * back as one comma-joined value, e.g. "a.jpg" plus ["b.mp4"] gives "a.jpg,b.mp4"; the model must
 * be a DynamicField.IFile or the cast throws.
 */
package com.lorrovex.hyxs.ui.dynamicfield

/**
 * Appends picked images and videos to a file field's comma-joined value, as ImagesChosen does for
 * image fields. The first commit has no such class; written from its caller, OperationChosen.
 */
internal class ImageVideoPicked(private val model: DynamicField<*>) : (List<String>) -> Unit {
	override fun invoke(files: List<String>) {
		val list = (model as DynamicField.IFile<*>).flies().toMutableList().apply { addAll(files) }
		model.value = list.joinToString(",")
	}
}
