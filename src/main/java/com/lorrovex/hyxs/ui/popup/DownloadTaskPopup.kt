/*
 * Shows a bottom sheet of view, share and delete actions for one cloud-drive download task.
 * bindTask stores the task and a refresh callback, fills the header with a thumbnail or type icon,
 * the name and the local size, sets which actions are visible, then shows the popup. onViewCreated
 * wires the three action rows once. Every action reads the stored task, so bindTask must run
 * before a row is tapped. Deleting goes through a ConfirmPopup whose listener removes the file and
 * the database row inside dbScope, then switches to the main thread to dismiss, show a toast and
 * run the refresh callback.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ImageTextItemBinding2
import app.binding.ScoreSummaryBinding
import com.blankj.utilcode.util.ConvertUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask
import com.lorrovex.hyxs.databean.db.CloudDriveDownloadTask.DownloadState
import com.lorrovex.hyxs.databean.db.DBManage
import com.lorrovex.hyxs.databean.db.dbScope
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.view.ext.shareFile

class DownloadTaskPopup(
    private val activity: AppCompatActivity,
) : BasePopupWindow(activity) {

    private lateinit var binding: ScoreSummaryBinding
    private lateinit var task: CloudDriveDownloadTask
    /**
     * Defaults to a no-op, so the delete path can call it even if bindTask never replaced it.
     */
    private var callRefresh: () -> Unit = ::doNothing

    init {
        setContentView(createPopupById(R.layout.score_summary))
    }

    private fun doNothing() {}

    /**
     * Tints the icon with colorRes, which is purple_500 unless given, so the delete row can pass
     * scarlet instead.
     */
    private fun bindAction(
        item: ImageTextItemBinding2,
        iconRes: Int,
        text: String,
        colorRes: Int = R.color.purple_500,
        action: () -> Unit
    ) {
        item.imageView.run {
            setImageResource(iconRes)
            setColorFilter(ContextCompat.getColor(this@DownloadTaskPopup.context, colorRes))
        }
        item.textView.text = text
        item.container.setOnClickListener {
            action()
        }
    }

    private fun openTask() {
        dismiss()
        PictureSelectorHelper.previewFile(activity, task.localFile)
    }

    private fun shareFile() {
        dismiss()
        val localFile = task.getLocalFileAsFile()
        // When getLocalFileAsFile returns null, nothing is shared and an error toast says the
        // local file has been cleared.
        if (localFile != null) {
            activity.shareFile(localFile)
        } else {
            ToastHelper.showError("本地文件已清理")
        }
    }

    private fun confirmDelete() {
        ConfirmPopup(context).run {
            setTitleText("确定删除？")
            setContent(task.fileName)
            setConfirmListener(DeleteConfirmListener(this@DownloadTaskPopup))
            showConfirm()
        }
    }

    /**
     * Needs binding, so onViewCreated must have run first. Example: a completed "a.png" whose
     * local file exists gets a rounded thumbnail and all three rows. An unfinished task with no
     * local file gets the type icon, an empty size and only the delete row.
     */
    fun bindTask(task: CloudDriveDownloadTask, callRefresh: () -> Unit) {
        this.task = task
        this.callRefresh = callRefresh
        val isImageFile = FileTypeHelper.isImageExt(task.getLocalFileName())
        val localFile = task.getLocalFileAsFile()
        // An image extension alone is not enough, because the preview loads from task.localFile
        // and needs the file to still exist.
        val hasImagePreview = isImageFile && localFile != null && localFile.exists()
        if (hasImagePreview) {
            GlideHelper.loader.loadImage(
                task.localFile,
                binding.imageView,
                GlideHelper.TransformType.ROUNDED
            )
        } else {
            binding.imageView.setImageResource(FileTypeHelper.getIconForName(task.getLocalFileName()))
        }
        binding.titleText.text = task.fileName
        // The size is formatted to two decimal places. A null File gives an empty subtitle. A
        // non-null File that no longer exists shows a zero size, because File.length() returns 0
        // for missing files.
        binding.subtitleText.text = localFile?.let { ConvertUtils.byte2FitMemorySize(it.length(), 2) } ?: ""
        binding.sectionThree.container.visibility = if (hasImagePreview) View.VISIBLE else View.GONE
        binding.sectionTwo.container.visibility =
            if (task.state == DownloadState.COMPLETE) View.VISIBLE else View.GONE
        showPopupWindow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(200)).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(200)).toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ScoreSummaryBinding.bind(contentView)
        bindAction(binding.sectionThree, R.drawable.icon_view, "查看") {
            openTask()
        }
        bindAction(binding.sectionTwo, R.drawable.icon_share, "分享") {
            shareFile()
        }
        bindAction(binding.sectionOne, R.drawable.delete_24px, "删除", R.color.scarlet) {
            confirmDelete()
        }
    }

    /**
     * Holds the popup instead of the task, so owner.task is read when the user confirms.
     */
    class DeleteConfirmListener(
        private val owner: DownloadTaskPopup,
    ) : ConfirmPopup.OnConfirmListener {
        override fun onCancel() {}

        override fun onConfirm() {
            dbScope {
                // If getLocalFileAsFile returns null, only the database row is removed.
                owner.task.getLocalFileAsFile()?.delete()
                val downloadTaskDao = DBManage.db.taskDao()
                downloadTaskDao.delete(owner.task)
                // Dismissing, the toast and the refresh touch the UI, so they switch to the main
                // thread from the database scope.
                withContext(Dispatchers.Main) {
                    owner.dismiss()
                    // Reads the in-memory task, which stays available after its row is deleted.
                    // The toast says file for completed downloads and task otherwise.
                    val label = if (owner.task.state == DownloadState.COMPLETE) "文件" else "任务"
                    ToastHelper.showSuccess("下载${label}已删除")
                    owner.callRefresh()
                }
            }.`catch` {
                onDeleteError(it)
            }
        }

        private fun onDeleteError(throwable: Throwable) {
            ToastHelper.showError(throwable.message)
        }
    }
}
