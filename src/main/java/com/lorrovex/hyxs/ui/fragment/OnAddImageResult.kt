/*
 * Handles the image picker's result for the appeal fragment by replacing its stored selection and
 * the preview grid.
 */
package com.lorrovex.hyxs.ui.fragment

import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.widget.recycler.SelectImageView
import com.luck.picture.lib.entity.LocalMedia

// 选择图片后的回调
internal class OnAddImageResult(private val fragment: StudentPunishmentAppealFragment) : (List<LocalMedia>) -> Unit {
    override fun invoke(result: List<LocalMedia>) {
        // The new pick replaces the old selection rather than adding to it. toMutableList copies,
        // so the fragment can edit its list freely.
        fragment.selectImageData = result.toMutableList()
        // Items keep their order, so preview position i shows selectImageData[i].
        fragment.preSelectImageView.setNewData(result.map {
            SelectImageView.SimpleSelectImage(ImageCameraHelper.getPathByLocalMedia(it))
        })
    }

}
