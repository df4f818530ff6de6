/*
 * Shows a slide-up menu for one cloud-drive download task, with view, share and delete rows. The
 * layout is inflated in init, and onViewCreated wires the three rows once. show() must then be
 * called for each task: it stores the task and refresh callback, fills in the header and hides
 * rows that don't apply, then displays the popup. The click handlers read the shared downloadTask
 * and callRefresh, so they depend on show() having run. Delete asks for confirmation, removes the
 * local file and the database row in dbScope, then dismisses, toasts and refreshes on the main
 * thread.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.databean.db.DBManage
import com.lorrovex.hyxs.databean.db.dbScope
import com.lorrovex.hyxs.databinding.LayoutCloudDriveItemMenuBinding
import com.lorrovex.hyxs.databinding.PopupMenuCloudDriveDownloadTaskBinding
import com.lorrovex.hyxs.ext.shareFile
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CloudDriveDownloadTaskMenuPopup(private val activity: AppCompatActivity) :
    BasePopupWindow(activity) {
    /**
     * Assigned in onViewCreated; show() writes through it, so show() only works once the content
     * view exists.
     */
    private lateinit var viewBinding: PopupMenuCloudDriveDownloadTaskBinding
    /**
     * Lateinit, so a row click before show() would throw UninitializedPropertyAccessException.
     */
    lateinit var downloadTask: CloudDriveDownloadTask
    /**
     * The no-op default is replaced on every show() call.
     */
    var callRefresh: () -> Unit = {}

    init {
        setContentView(createPopupById(R.layout.popup_menu_cloud_drive_download_task))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupMenuCloudDriveDownloadTaskBinding.bind(contentView)
        bind(viewBinding.iShow, R.mipmap.icon_cloud_drive_show, "查看") {
            dismiss()
            ImageCameraHelper.showImage(activity, downloadTask.localFile)
        }
        bind(viewBinding.iShare, R.mipmap.icon_cloud_drive_share, "分享") {
            dismiss()
            val file = downloadTask.getLocalFileAsFile()
            if (file != null) {
                activity.shareFile(file)
            } else {
                ToastHelper.error("本地文件已清理")
            }
        }
        // Delete doesn't dismiss the menu up front; it closes only after the database delete
        // succeeds.
        bind(viewBinding.iDelete, R.mipmap.icon_cloud_drive_delete, "删除", R.color.red) {
            ShowAlertPopup(context)
                .setTitle("确定删除？")
                .setContent(downloadTask.fileName)
                .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                    override fun onConfirm() {
                        // Both the file removal and the DAO delete run inside dbScope; the view
                        // and toast work below is moved to Main.
                        dbScope {
                            // When the task has no local file, this step is skipped and only the
                            // row is deleted.
                            downloadTask.getLocalFileAsFile()?.delete()
                            val dao = DBManage.db.taskDao()
                            dao.delete(downloadTask)
                            withContext(Dispatchers.Main) {
                                dismiss()
                                // The wording depends on the in-memory task's state: COMPLETE
                                // gives "文件", any other state gives "任务".
                                ToastHelper.success("下载${if (downloadTask.state == CloudDriveDownloadTask.DownloadState.COMPLETE) "文件" else "任务"}已删除")
                                callRefresh()
                            }
                        }.`catch` { ToastHelper.error(it.message) }
                    }

                    // Cancelling does nothing to this menu.
                    override fun onCancel() {
                    }
                })
                .show()

        }
    }

    fun show(
        task: CloudDriveDownloadTask,
        callRefresh: () -> Unit
    ) {
        this.downloadTask = task
        this.callRefresh = callRefresh
        // A thumbnail is loaded only for an image extension whose file is still on disk. For
        // example, a deleted .jpg falls back to the type icon.
        if (FileTypeHelper.isImageExt(task.getLocalFileName())
            && task.getLocalFileAsFile()?.exists() == true
        ) {
            GlideHelper.loadPicture(
                task.localFile,
                viewBinding.ivType,
                GlideHelper.LoadType.ROUNDED
            )
        } else {
            viewBinding.ivType.setImageResource(FileTypeHelper.getIconForName(task.getLocalFileName()))
        }
        viewBinding.tvName.text = task.fileName
        // The size is the on-disk length shown to 2 decimals, or empty when the task has no local
        // file.
        viewBinding.tvSize.text =
            task.getLocalFileAsFile()?.let { ConvertUtils.byte2FitMemorySize(it.length(), 2) }.orEmpty()
        // This uses the same test as the thumbnail, so "查看" is offered only for existing images.
        viewBinding.iShow.vContainer.visibility =
            if (FileTypeHelper.isImageExt(task.getLocalFileName())
                && task.getLocalFileAsFile()?.exists() == true
            ) View.VISIBLE else View.GONE
        // Share is shown only for COMPLETE tasks; its handler still toasts if the file object is
        // null.
        viewBinding.iShare.vContainer.visibility =
            if (task.state == CloudDriveDownloadTask.DownloadState.COMPLETE) View.VISIBLE else View.GONE
        showPopupWindow()
    }

    /**
     * The menu slides in from the bottom over 200 ms and slides back out the same way.
     */
    override fun onCreateShowAnimation() = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.FROM_BOTTOM.duration(200))
        .toShow()

    override fun onCreateDismissAnimation() = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.TO_BOTTOM.duration(200))
        .toDismiss()

    private fun bind(
        binding: LayoutCloudDriveItemMenuBinding,
        @DrawableRes icon: Int,
        title: String,
        @ColorRes color: Int = R.color.text_black_light,
        call: () -> Unit
    ) {
        binding.ivIcon.setImageResource(icon)
        // The color tints only the icon; the title text is left unchanged.
        binding.ivIcon.setColorFilter(ContextCompat.getColor(context, color))
        binding.tvTitle.text = title
        // The whole row container, not just the icon, triggers the action.
        binding.vContainer.setOnClickListener { call() }
    }
}
