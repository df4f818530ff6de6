/*
 * A bottom menu popup for one cloud drive item. It shows the item's icon, name, folder, creator,
 * tags and size, and offers permission, share, delete, tag and remark actions. The caller must
 * call show(item, folder, callRefresh), which stores the item and the callback before filling the
 * views that onViewCreated bound. Each action checks hasAuth against the stored item. Tag, remark
 * and delete post to NetDisk endpoints inside fragment.scopeDialog, and only touch local state or
 * call callRefresh after throwIfError passes.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.brarelia.spannablex.SpanDsl
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.json
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.databinding.LayoutCloudDriveItemMenuBinding
import com.lorrovex.hyxs.databinding.PopupCloudDriveMenuBinding
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.ToastHelper
import auth.CloudDriveAuth
import auth.CloudDriveAuth.*
import auth.hasAuth
import auth.partitionByAuth
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CloudDriveMenuPopup(private val fragment: Fragment) : BasePopupWindow(fragment) {

    private lateinit var viewBinding: PopupCloudDriveMenuBinding
    /**
     * Assigned only in show; every action and refreshTag read it, so none of them may run before
     * show has been called.
     */
    lateinit var cloudDriveItem: CloudDriveItem
    /**
     * Read once when the popup is constructed; its relKey is sent with every request this instance
     * makes.
     */
    val student: Student = KvHelper.getNowStudent()
    /**
     * Starts as a no-op and is replaced on each show call, so a successful action notifies
     * whichever caller opened the popup most recently.
     */
    private var callRefresh: () -> Unit = {}

    init {
        contentView = createPopupById(R.layout.popup_cloud_drive_menu)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupCloudDriveMenuBinding.bind(contentView)
        viewBinding.apply {
            // Each menu row receives its icon, label and click handler through the bind extension
            // defined below.
            iPermission.bind(R.mipmap.icon_cloud_drive_permission, "权限", ::actionPermission)
            iShare.bind(R.mipmap.icon_cloud_drive_share, "分享", ::actionShare)
            iDelete.bind(R.mipmap.icon_cloud_drive_delete, "删除", ::actionDelete)
            iTag.bind(R.mipmap.icon_cloud_drive_tag, "标签", ::actionTag)
            iRemark.bind(R.mipmap.icon_cloud_drive_remark, "备注", ::actionRemark)
        }
    }

    /**
     * Makes no request: every row is decided by hasAuth on the local item. The new-folder and
     * upload rows are added only when the item is a folder.
     */
    private fun actionPermission() {
        ShowAlertPopup(context)
            .setTitle("文件${if (cloudDriveItem.itemIsFolder) "夹" else ""}权限")
            .setContent(spannable {
                text("查   看:    ")
                havePermission(AUTH_VIEW_01)
                newline()
                text("下   载:    ")
                havePermission(AUTH_DOWNLOAD_02)
                newline()
                text("协   作:    ")
                havePermission(AUTH_COLLABORATION_03)
                newline()
                text("分   享:    ")
                havePermission(AUTH_SHARE_04)
                newline()
                text("复   制:    ")
                havePermission(AUTH_COPY_05)
                newline()
                text("移   动:    ")
                havePermission(AUTH_CUT_06)
                newline()
                text("删   除:    ")
                havePermission(AUTH_DELETE_08)
                newline()
                text("重命名:    ")
                havePermission(AUTH_RENAME_07)
                newline()
                text("修改标签: ")
                havePermission(AUTH_TAG_09)
                newline()
                text("修改备注: ")
                havePermission(AUTH_REMARK_10)
                if (cloudDriveItem.itemIsFolder) {
                    newline()
                    text("新建目录: ")
                    havePermission(AUTH_NEW_FOLDER_11)
                    newline()
                    text("上传文件: ")
                    havePermission(AUTH_UPLOAD_12)
                }
            })
            .goneCancel()
            .show()
    }

    /**
     * Appends a green granted marker when the item carries the permission, otherwise a light-gray
     * not-granted marker.
     */
    private fun SpanDsl.havePermission(@Suppress("SpellCheckingInspection") permission: CloudDriveAuth) {
        if (hasAuth(cloudDriveItem, permission)) color(
            "已授予",
            ContextCompat.getColor(context, R.color.green)
        )
        else color("未授予", ContextCompat.getColor(context, R.color.text_gray_light))
    }

    private fun actionShare() {
        if (hasAuth(cloudDriveItem, AUTH_SHARE_04)) {
            // This menu is dismissed before the share popup opens, so the two never show at the
            // same time.
            dismiss()
            CloudDriveSharePopup(fragment).show(cloudDriveItem)
        } else {
            ToastHelper.error("无分享权限")
        }
    }

    private fun actionRemark() {
        // With remark permission an input prefilled with the current remark is shown. Without it,
        // a read-only alert shows the remark, or a placeholder when it is blank.
        if (hasAuth(cloudDriveItem, AUTH_REMARK_10)) {
            ShowInputPopup(context)
                .setTitle("备注")
                .setHintContent("请输入备注内容")
                .setContent(cloudDriveItem.itemRemark)
                .setInputDefaultAreaLine(6)
                .setOnInputListener { input ->
                    fragment.scopeDialog {
                        // The body is relKey, item id, new remark and a type flag, where "0" marks
                        // a folder and "1" a file; the tag and delete requests use the same flag.
                        val response = post<ApiResponse<Nil>>(ApiServiceAddress.NetDisk.PUBLIC_REMARK) { request ->
                            json(
                                request,
                                student.relKey,
                                cloudDriveItem.itemId,
                                input,
                                if (cloudDriveItem.itemIsFolder) "0" else "1"
                            )
                        }.await()
                        response.throwIfError()
                        ToastHelper.success(response.message)
                        // The local item is updated only after throwIfError passes, so a failed
                        // request leaves the shown remark unchanged and skips the refresh
                        // callback.
                        cloudDriveItem.itemRemark = input
                        callRefresh()
                    }
                }
                .show()
        } else {
            ShowAlertPopup(context)
                .setTitle("备注")
                .setContent(cloudDriveItem.itemRemark.ifBlank { "无备注内容" })
                .goneCancel()
                .show()
        }
    }

    private fun actionTag() {
        if (hasAuth(cloudDriveItem, AUTH_TAG_09)) {
            // The tag popup receives the current tag string and hands back the edited one; the
            // request is sent only from that callback.
            CloudDriveTagPopup(context).show(cloudDriveItem.itemTag) { tags ->
                fragment.scopeDialog {
                    val response = post<ApiResponse<Nil>>(ApiServiceAddress.NetDisk.PUBLIC_TAG) { request ->
                        json(
                            request,
                            student.relKey,
                            cloudDriveItem.itemId,
                            tags,
                            if (cloudDriveItem.itemIsFolder) "0" else "1"
                        )
                    }.await()
                    response.throwIfError()
                    ToastHelper.success(response.message)
                    // The local tags are replaced only after a successful response. refreshTag
                    // then redraws the chips in this popup, and callRefresh lets the caller update
                    // its own list.
                    cloudDriveItem.itemTag = tags
                    refreshTag()
                    callRefresh()
                }
            }
        } else {
            ToastHelper.error("无修改标签权限")
        }
    }

    private fun actionDelete() {
        if (hasAuth(cloudDriveItem, AUTH_DELETE_08)) {
            ShowAlertPopup(context)
                .setTitle("确定删除?").setContent(cloudDriveItem.itemFixFileName)
                .setConfirmText(spannable { color("删除", ContextCompat.getColor(context, R.color.red)) })
                .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                    override fun onConfirm() {
                        // Runs only after the user confirms in the alert; the request body carries
                        // no name, just relKey, id and type flag.
                        fragment.scopeDialog {
                            val response = post<ApiResponse<Nil>>(ApiServiceAddress.NetDisk.PUBLIC_DELETE) { request ->
                                json(
                                    request,
                                    student.relKey,
                                    cloudDriveItem.itemId,
                                    if (cloudDriveItem.itemIsFolder) "0" else "1"
                                )
                            }.await()
                            response.throwIfError()
                            // The menu is dismissed only on success; if throwIfError throws, the
                            // menu stays open and callRefresh is not called.
                            dismiss()
                            callRefresh()
                        }
                    }

                    override fun onCancel() {/* Nothing */
                    }
                })
                .show()
        } else {
            ToastHelper.error("无删除权限")
        }
    }

    fun show(
        item: CloudDriveItem,
        folder: String,
        callRefresh: () -> Unit,
    ) {
        // State is stored before the views are filled, because refreshTag below reads
        // cloudDriveItem.
        cloudDriveItem = item
        this.callRefresh = callRefresh
        viewBinding.apply {
            // Folders always get the folder icon; files get an icon chosen from their suffix.
            ivType.setImageResource(if (item.itemIsFolder) R.mipmap.icon_file_folder else FileTypeHelper.getIconForName(item.itemSuffix))
            tvName.text = item.itemFixFileName
            tvFolder.text = folder
            GlideHelper.loadUser(item.itemCreateUser, ivCreateUser, true, GlideHelper.LoadType.CIRCLE)
            tvCreateUser.text = item.itemCreateUserName
            refreshTag()
            // File sizes come with the item, but a folder's size needs a separate request, so a
            // loading text is shown until it returns.
            if (item.itemIsFolder) {
                tvSize.text = "获取中..."
                // The request runs in a scope tied to the fragment's lifecycle, and the popup is
                // shown without waiting for it.
                fragment.scopeNetLife {
                    val response = post<ApiResponse<CloudDriveFile.Folder>>(
                        ApiServiceAddress.NetDisk.PUBLIC_FOLDER_DETAILS
                    ) { request ->
                        json(request, student.relKey, item.itemId)
                    }.await()
                    response.throwIfError()
                    // Two decimals are kept, e.g. 1536 bytes becomes 1.50KB.
                    tvSize.text = ConvertUtils.byte2FitMemorySize(response.data.itemSize, 2)
                }.finally {
                     // A non-null throwable means the scope ended with an error; the toast is
                     // shown and the loading text stays in place.
                     if (it != null)ToastHelper.error("获取文件大小失败")
                }
            } else tvSize.text = ConvertUtils.byte2FitMemorySize(item.itemSize, 2)
        }
        // Shown only after every view is filled, apart from a folder size that is still loading.
        showPopupWindow()
    }

    private fun refreshTag() {
        viewBinding.apply {
            // Clearing first keeps repeated calls from doubling the chips.
            tag.cleanTag()
            // Tags are one comma-separated string, so "a,b" gives two chips, and a blank string
            // leaves the view empty.
            if (cloudDriveItem.itemTag.isNotBlank()) tag.addTag(cloudDriveItem.itemTag, ",")
        }
    }

    private fun LayoutCloudDriveItemMenuBinding.bind(icon: Int, title: String, call: () -> Unit) {
        ivIcon.setImageResource(icon)
        // The same tint is applied to every row icon, so all rows share one color whatever the
        // source images look like.
        ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.text_black_light))
        tvTitle.text = title
        // The whole container is clickable, not just the icon or the title.
        vContainer.setOnClickListener { call() }
    }

    /**
     * Slides up from the bottom over 200 ms when the popup opens.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(200))
            .toShow()
    }

    /**
     * Slides back down over 200 ms, mirroring the show animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(200))
            .toDismiss()
    }
}
