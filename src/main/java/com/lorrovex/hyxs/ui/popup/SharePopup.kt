/*
 * Lets the user share a cloud-drive item openly or with a password, then requests a share link
 * from a server and shows the returned message. showForItem must be the entry point, because it
 * sets cloudDriveItem, which createShareLink reads, before showing the popup. The switch drives
 * the input field and the keyboard, and onConfirmClick validates the password before calling
 * createShareLink. On success the message goes to the clipboard and into a ConfirmPopup whose
 * dismissal shows a success toast.
 */
package com.lorrovex.hyxs.ui.popup

import android.net.Uri
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ClipboardUtils
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.toast
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.throwIfError
import com.lorrovex.hyxs.databean.CloudDriveItem
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import app.binding.SwitchFormBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

// 分享文件弹窗：支持公开 / 加密分享模式
class SharePopup(private val fragment: Fragment) : BasePopupWindow(fragment) {

    private lateinit var viewBinding: SwitchFormBinding
    /**
     * There is no default value: reading it before showForItem sets it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cloudDriveItem: CloudDriveItem

    init {
        setContentView(createPopupById(R.layout.cloud_item_share))
        // Outside taps do not close the popup; keyboard-adaptive mode lets it move when the soft
        // keyboard opens for the password field.
        setOutSideDismiss(false)
        setKeyboardAdaptive(true)
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = SwitchFormBinding.bind(contentView)

        viewBinding.switchToggle.setOnCheckedChangeListener { _, isChecked ->
            onShareModeChanged(isChecked)
        }
        viewBinding.titleView.setOnClickListener {
            onCancelClick(it)
        }
        viewBinding.subtitleView.setOnClickListener {
            onConfirmClick(it)
        }
    }

    // ==================== 事件处理 ====================

    // 切换分享模式（公开 / 加密），自动弹出或收回密码输入框
    private fun onShareModeChanged(isChecked: Boolean) {
        if (isChecked) {
            viewBinding.hintView.text = "加密分享"
            viewBinding.inputField.visibility = View.VISIBLE
            KeyboardUtils.open(viewBinding.inputField)
        } else {
            viewBinding.hintView.text = "公开分享"
            // INVISIBLE rather than GONE keeps the field's space, so the layout does not jump when
            // the switch is toggled.
            viewBinding.inputField.visibility = View.INVISIBLE
            KeyboardUtils.close(viewBinding.inputField)
        }
    }

    // 取消：关闭弹窗
    private fun onCancelClick(v: View) {
        dismiss()
    }

    // 确认：加密模式下校验密码（至少6位），然后生成分享链接
    private fun onConfirmClick(v: View) {
        if (viewBinding.switchToggle.isChecked) {
            // Length is checked after trimming, so "  12345 " counts as 5 characters and is
            // rejected with a toast, leaving the popup open.
            val password = viewBinding.inputField.text.toString().trim()
            if (password.length < 6) {
                toast("密码长度至少为6位")
                return
            }
            createShareLink(password)
        } else {
            createShareLink("1")
        }
    }

    // 调用分享接口生成分享链接，并弹出分享结果
    private fun createShareLink(password: String) {
        fragment.scopeDialog {
            // The password is URI-encoded so characters such as / or spaces stay within their path
            // segment; a folder item sends 0 as the last segment and a file sends 1.
            val url =
                "http://203.0.113.10:21000/Api/Upload/Share/${cloudDriveItem.itemCode}/${LocalKvStore.nowStudent.relKey}/${Uri.encode(password)}/${if (cloudDriveItem.itemIsFolder) "0" else "1"}"
            val response = Get<ApiResponse<String>>(url).await()
            // If throwIfError throws, the lines below do not run, so the popup stays open and
            // nothing is copied.
            response.throwIfError()
            // 成功后关闭弹窗
            dismiss()
            // response.message is both the clipboard text and the dialog content, so the link is
            // copied before the user taps the confirm button.
            ClipboardUtils.copyText(response.message)
            ConfirmPopup(context)
                .setTitleText("分享成功")
                .setContent(response.message)
                .setConfirmText("复制分享链接")
                .setOutSideDismiss(false)
                .setBackPressEnable(false)
                .setOnDismissListener(ShareDismissListener())
                .showPopupWindow()
        }
    }

    // ==================== 外部调用 ====================

    fun showForItem(item: CloudDriveItem) {
        cloudDriveItem = item
        showPopupWindow()
    }

    // ==================== 内部类 & 函数 ====================

    private class ShareDismissListener : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            ToastHelper.showSuccess("分享成功")
        }

    }
}
