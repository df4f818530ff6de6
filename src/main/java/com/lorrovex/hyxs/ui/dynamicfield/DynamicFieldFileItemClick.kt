/*
 * Shows an action sheet for a tapped attachment, then either previews it or deletes it from the
 * field. Preview picks a viewer from the field kind and the file kind. Delete edits the shared
 * attachment list, rewrites the field's comma-separated value from that list, and asks the parent
 * adapter to rebind the field's row.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lorrovex.hyxs.ext.shareFile
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.ui.activity.function.CloudDriveActivity
import com.lorrovex.hyxs.ui.dialog.SheetBottomDialog
import java.io.File

/**
 * Handles a tap on one attachment item. The sheet offers delete only when the field is editable;
 * otherwise it offers preview alone.
 */
internal class DynamicFieldFileItemClick(
    private val field: DynamicField<*>,
    private val recyclerView: RecyclerView,
    private val host: LifecycleOwner,
    private val fileModels: MutableList<DynamicField.FileModel>,
    private val parentAdapter: BindingAdapter,
    private val parentVH: BindingAdapter.BindingViewHolder
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * The outer position argument is unused: the sheet callback's own position parameter shadows
     * it, and the attachment index is read from the holder instead.
     */
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        position: Int
    ) {
        val itemFileModel = holder.getModel<DynamicField.FileModel>()
        run {
            SheetBottomDialog(holder.context).set(
                "选择操作",
                if (field.editor && field.enable) listOf("预览", "删除") else listOf("预览"),
                { position, _ ->
                    when (position) {
                        // Sheet index 0 is always preview, since preview is the first entry in
                        // both option lists.
                        0 -> {
                            // Image fields open the viewer over every attachment URL, starting at
                            // the tapped one; fields that are neither IFile nor IImage do nothing.
                            when (field) {
                                is DynamicField.IFile<*> ->
                                    when {
                                        // A file field whose name has an image extension opens in
                                        // the single-image viewer by URL.
                                        FileTypeHelper.isImageExt(itemFileModel.fileName) ->
                                            ImageCameraHelper.showImage(recyclerView.requireActivity(host) as LifecycleOwner, itemFileModel.fileUrl)
                                        // Non-image server files go to the cloud drive preview;
                                        // any other file is treated as a local path and shared.
                                        itemFileModel.isServerFile ->
                                            CloudDriveActivity.openPreview(
                                                recyclerView.requireActivity(host),
                                                itemFileModel.fileName,
                                                FileTypeHelper.getExtension(itemFileModel.fileName),
                                                itemFileModel.fileUrl
                                            )
                                        else ->
                                            recyclerView.requireActivity(host).shareFile(File(itemFileModel.fileUrl))
                                    }
                                is DynamicField.IImage<*> ->
                                    ImageCameraHelper.showImage(recyclerView.requireActivity(host) as LifecycleOwner,
                                        fileModels.map { it.fileUrl },
                                        holder.modelPosition)
                            }
                        }
                        // Index 1 exists only when the field is both editable and enabled.
                        1 -> {
                            // Removes from the same list the binder passed in, indexed by the
                            // holder's current model position.
                            fileModels.removeAt(holder.modelPosition)
                            // Example: with URLs a, b and c, deleting b gives the value "a,c".
                            field.value = fileModels.joinToString(",") { it.fileUrl }
                            // Notifies the parent adapter so the row holding this field is
                            // rebound.
                            parentAdapter.notifyItemChanged(parentVH.modelPosition)
                        }
                    }
                }
            ).show()
        }
    }
}
