/*
 * Maps an attachment model to its URL, e.g. for joinToString transforms.
 */
package com.lorrovex.hyxs.ui.dynamicfield

internal object FileUrlSelector : (DynamicField.FileModel) -> CharSequence {
    override fun invoke(fileModel: DynamicField.FileModel): CharSequence {
        return fileModel.fileUrl
    }
}
