/*
 * Appends picked paths to the file field's flies() list and stores the result comma-joined as its
 * value.
 */
package com.lorrovex.hyxs.ui.dynamicfield

internal class FileAppendCallback(
    private val field: DynamicField<*>
) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        val files = (field as DynamicField.IFile<*>).flies().toMutableList()
        files.addAll(paths)
        field.value = files.joinToString(",")
    }
}
