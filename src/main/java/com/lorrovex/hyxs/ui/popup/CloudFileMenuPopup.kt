/*
 * Shows a bottom-sliding menu for one cloud drive item, with its details and permission-gated
 * actions. `showItem` is the entry point. It stores the item and a refresh callback, fills the
 * header views, then shows the popup. Every menu action reads that stored item when it is clicked.
 * Write actions post a JSON body built from the student's relKey, the item id and a folder/file
 * flag through `launchInFragment`. They call `throwIfError`, and only after that update the local
 * item and call the refresh callback.
 */
package com.lorrovex.hyxs.ui.popup

import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import auth.CloudDriveAuth
import auth.hasAuth
import com.blankj.utilcode.util.ConvertUtils
import com.brarelia.spannablex.SpanDsl
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.NetDiskApi
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.post
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.CloudDriveFile
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.helper.FileTypeHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.databinding.LayoutCloudDriveItemMenuBinding
import com.lorrovex.hyxs.databinding.PopupCloudDriveMenuBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import app.util.launchInFragment
import app.util.launchUntilViewEvent

/**
 * 云盘文件操作菜单弹窗.
 *
 * 展示文件基本信息, 提供权限查看/分享/删除/标签/备注等操作入口.
 * 通过 [CloudFileMenuPopup.showItem] 展示.
 */
class CloudFileMenuPopup(private val fragment: Fragment) : BasePopupWindow(fragment) {

    /**
     * Read once when the popup is constructed, so every request from this instance sends this
     * student's relKey.
     */
    private val currentStudent = LocalKvStore.getNowStudent()

    private lateinit var viewBinding: PopupCloudDriveMenuBinding

    /**
     * Set only by `showItem`. The actions and span builders read it, so they must not run before
     * `showItem` has been called.
     */
    private lateinit var cloudDriveItem: CloudDriveItem

    /**
     * Starts as a no-op so there is a valid callback before `showItem` replaces it with the
     * caller's list refresh.
     */
    private var callRefresh: () -> Unit = {} // 刷新列表

    init {
        // The layout is set at construction. `showItem` relies on `viewBinding` having been bound
        // from this content in `onViewCreated`.
        setContentView(createPopupById(R.layout.popup_cloud_drive_menu))
    }

    /**
     * Slides down to the bottom over 200 ms, mirroring the 200 ms slide-in of the show animation.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(200L)) // 离开动画
            .toDismiss()
    }

    /**
     * Slides in from the bottom, matching the dismiss direction.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(200L)) // 进入动画
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Every later view access goes through this binding, including `updateTagView` and the
        // header writes in `showItem`.
        viewBinding = PopupCloudDriveMenuBinding.bind(contentView)

        // 绑定各菜单项
        bindMenuItem(viewBinding.iPermission, R.drawable.ic_user, "", ::actionPermission)
        // Method references are bound to this instance, so each handler sees whatever
        // `cloudDriveItem` holds at click time, not at bind time.
        bindMenuItem(viewBinding.iShare, R.drawable.ic_share_filled, "", ::actionShare)
        bindMenuItem(viewBinding.iDelete, R.drawable.ic_delete, "", ::actionDelete)
        bindMenuItem(viewBinding.iTag, R.drawable.ic_label_important, "", ::actionTag)
        bindMenuItem(viewBinding.iRemark, R.drawable.ic_note, "", ::actionRemark)
    }

    /**
     * 绑定单个菜单项: 设置图标/标题/点击事件.
     */
    private fun bindMenuItem(
        item: LayoutCloudDriveItemMenuBinding,
        iconRes: Int,
        title: String,
        onClick: () -> Unit
    ) {
        // Every menu icon gets the same `icon_tint` colour filter, whatever colours its drawable
        // resource has.
        item.ivIcon.setImageResource(iconRes)
        item.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.icon_tint))
        item.tvTitle.text = title
        item.vContainer.setOnClickListener { onClick() }
    }

    // ========== Permission 操作 ==========

    private fun actionPermission() {
        // Has no permission check, because it only displays. The title depends on whether the item
        // is a folder, and the body lists each permission's state.
        ConfirmPopup(context)
            .setTitleText("" + (if (cloudDriveItem.itemIsFolder) "" else "") + "")
            .setSpannableContent(spannable { appendPermissionList(this) })
            .hideCancel()
            .showConfirm()
    }

    // ========== Share 操作 ==========

    private fun actionShare() {
        // Dismisses this menu before opening `SharePopup` on the same fragment, so the two popups
        // are not shown together.
        if (hasAuth(cloudDriveItem, CloudDriveAuth.AUTH_SHARE_04)) {
            dismiss()
            val sharePopup = SharePopup(fragment)
            sharePopup.showForItem(cloudDriveItem)
            return
        }
        ToastHelper.showError("")
    }

    // ========== Delete 操作 ==========

    private fun actionDelete() {
        // Deletion needs `AUTH_DELETE_08`. The item name is shown as content and the confirm
        // button text is coloured red by `appendDeleteSpan`.
        if (hasAuth(cloudDriveItem, CloudDriveAuth.AUTH_DELETE_08)) {
            ConfirmPopup(context).setTitleText("")
                .setContent(cloudDriveItem.itemFixFileName)
                .setConfirmText(spannable { appendDeleteSpan(this) })
                .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                    override fun onCancel() {}

                    override fun onConfirm() {
                        fragment.launchInFragment {
                            // The last argument is the type flag: "0" for a folder, "1" for a
                            // file. The remark and tag requests use the same convention.
                            val response = post<ApiResponse<Nil>>(NetDiskApi.deleteFile()) { request ->
                                writeJsonBody(
                                    request,
                                    currentStudent.relKey,
                                    cloudDriveItem.itemId,
                                    if (cloudDriveItem.itemIsFolder) "0" else "1"
                                )
                            }.await()
                            // Throws on a failed response, so on failure the popup stays open and
                            // no refresh happens.
                            response.throwIfError()
                            dismiss()
                            callRefresh()
                        }
                    }
                })
                .showConfirm()
            return
        }
        ToastHelper.showError("")
    }

    // ========== Remark 操作 ==========

    private fun actionRemark() {
        // With `AUTH_REMARK_10` the remark is editable: prefilled with the current value and
        // limited to 6 characters.
        if (hasAuth(cloudDriveItem, CloudDriveAuth.AUTH_REMARK_10)) {
            // 有权限: 弹出输入框
            InputPopup(context)
                .setTitleText("")
                .setInputHint("")
                .setInputText(cloudDriveItem.itemRemark)
                .setMaxLength(6)
                .setOnConfirmListener {
                    saveRemark(it)
                }
                .showInput()
            return
        }
        // Without permission the remark is shown read-only. A blank remark is replaced by fixed
        // placeholder text.
        val remark = cloudDriveItem.itemRemark
        ConfirmPopup(context)
            .setTitleText("")
            .setContent(if (remark.isBlank()) "" else remark)
            .hideCancel()
            .showConfirm()
    }

    /**
     * Sends the new remark first and changes local state only after the server accepts it.
     */
    private fun saveRemark(remark: String) {
        fragment.launchInFragment {
            val response = post<ApiResponse<Nil>>(NetDiskApi.updateRemark()) { request ->
                writeJsonBody(
                    request,
                    currentStudent.relKey,
                    cloudDriveItem.itemId,
                    remark,
                    if (cloudDriveItem.itemIsFolder) "0" else "1"
                )
            }.await()
            response.throwIfError()
            ToastHelper.showSuccess(response.message)

            // Mutates the `CloudDriveItem` instance passed to `showItem`, so the caller's object
            // reflects the new remark even before `callRefresh` reloads the list.
            cloudDriveItem.itemRemark = remark
            callRefresh()
        }
    }

    // ========== Tag 操作 ==========

    private fun actionTag() {
        // Opens the tag editor prefilled with the current comma-separated tag string. Without
        // `AUTH_TAG_09` it shows an error toast instead.
        if (hasAuth(cloudDriveItem, CloudDriveAuth.AUTH_TAG_09)) {
            TagInputPopup(context)
                .showWithTags(cloudDriveItem.itemTag) { tags ->
                    saveTags(tags)
                }
        } else ToastHelper.showError("无修改标签权限")
    }

    /**
     * Same request pattern as `saveRemark`. Tags are also shown in this popup's header, so the tag
     * view is redrawn as well as the list refreshed.
     */
    private fun saveTags(tags: String) {
        fragment.launchInFragment {
            val response = post<ApiResponse<Nil>>(NetDiskApi.tagFile()) { request ->
                writeJsonBody(
                    request,
                    currentStudent.relKey,
                    cloudDriveItem.itemId,
                    tags,
                    if (cloudDriveItem.itemIsFolder) "0" else "1"
                )
            }.await()
            response.throwIfError()
            ToastHelper.showSuccess(response.message)

            cloudDriveItem.itemTag = tags
            updateTagView()
            callRefresh()
        }
    }

    /**
     * 更新标签展示 TagsView.
     */
    private fun updateTagView() {
        val tagsView = viewBinding.tag
        // Cleared first so tags from a previously shown item or an older value do not remain. For
        // example, "a,b" becomes two tags, while a blank string leaves the view empty.
        tagsView.clearTags()
        if (!cloudDriveItem.itemTag.isBlank()) {
            tagsView.setTagsBySplit(cloudDriveItem.itemTag, ",")
        }
    }

    // ========== 展示方法 ==========

    fun showItem(item: CloudDriveItem, folder: String, callRefresh: () -> Unit) {
        // State is stored before any rendering because the actions and `updateTagView` read these
        // fields.
        cloudDriveItem = item
        this.callRefresh = callRefresh
        // Folders use a fixed icon. Files get an icon chosen from their suffix.
        viewBinding.ivType.setImageResource(
            if (item.itemIsFolder) R.drawable.folder
            else FileTypeHelper.getIconForName(item.itemSuffix)
        )
        viewBinding.tvName.text = item.itemFixFileName
        viewBinding.tvFolder.text = folder

        GlideHelper.loadAvatar(
            item.itemCreateUser,
            viewBinding.ivCreateUser,
            true,
            GlideHelper.TransformType.CIRCLE
        )
        viewBinding.tvCreateUser.text = item.itemCreateUserName

        // 标签展示
        updateTagView()

        // 加载文件大小
        if (item.itemIsFolder) {
            // A folder's size is not taken from the item. The text is emptied, then filled once a
            // `listDirectory` request for this folder returns.
            viewBinding.tvSize.text = ""
            // Bound to the view lifecycle through `launchUntilViewEvent`. `finally` receives a
            // non-null `e` on failure, and then an error toast is shown.
            fragment.launchUntilViewEvent {
                val response = post<ApiResponse<CloudDriveFile.Folder>>(NetDiskApi.listDirectory()) { request ->
                    writeJsonBody(request, currentStudent.relKey, item.itemId)
                }.await()
                response.throwIfError()
                // Formats bytes with two decimals in a fitting unit, e.g. 1536 becomes about
                // "1.50KB".
                viewBinding.tvSize.text = ConvertUtils.byte2FitMemorySize(response.data.itemSize, 2)
            }.finally { e ->
                if (e != null) {
                    ToastHelper.showError("获取文件大小失败")
                }
            }
        } else {
            // Files already carry their size, so no request is needed.
            viewBinding.tvSize.text = ConvertUtils.byte2FitMemorySize(item.itemSize, 2)
        }
        // Shown last, after all fields are set. A folder's size may still arrive after the popup
        // is visible.
        showPopupWindow()
    }

    /**
     * 权限状态追加器: 有对应权限与无权限使用不同颜色.
     */
    private fun appendPermissionSpan(dsl: SpanDsl, code: CloudDriveAuth) {
        with(dsl) {
            // Appends one coloured marker: green when the item has the permission, red when it
            // does not.
            if (hasAuth(cloudDriveItem, code)) {
                "".color(ContextCompat.getColor(context, R.color.status_green))
            } else {
                "".color(ContextCompat.getColor(context, R.color.status_red))
            }
        }
    }

    /**
     * 删除确认弹窗中的红色提示.
     */
    private fun appendDeleteSpan(dsl: SpanDsl) {
        with(dsl) {
            "".color(ContextCompat.getColor(context, R.color.highlight_red))
        }
    }

    /**
     * 构建权限列表: 每项一行, 文件夹额外包含新建文件夹与上传权限.
     */
    private fun appendPermissionList(dsl: SpanDsl) {
        // Ten permissions are listed for every item, each on its own line. There is no newline
        // after the remark entry.
        with(dsl) {
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_VIEW_01); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_DOWNLOAD_02); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_COLLABORATION_03); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_SHARE_04); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_COPY_05); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_CUT_06); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_DELETE_08); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_RENAME_07); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_TAG_09); newline()
            "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_REMARK_10)

            if (cloudDriveItem.itemIsFolder) {
                // Because the remark line has no trailing newline, a line break is added here
                // before the two folder-only permissions.
                newline()
                "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_NEW_FOLDER_11); newline()
                "".text();  appendPermissionSpan(dsl, CloudDriveAuth.AUTH_UPLOAD_12)
            }
        }
    }

}
