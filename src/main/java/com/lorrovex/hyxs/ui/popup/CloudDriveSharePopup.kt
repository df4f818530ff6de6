/*
 * Shows a popup that slides up from the bottom and shares one cloud drive item, either publicly or
 * with a password of at least six characters. Callers go through show, which stores the item
 * before displaying the popup. onViewCreated binds the layout and wires up the switch, cancel and
 * confirm controls. Confirm calls share, which requests a share link inside a dialog-backed scope,
 * copies the returned link to the clipboard and opens a result popup.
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
import com.lorrovex.hyxs.databinding.PopupCloudDriveShareBinding
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CloudDriveSharePopup(private val fragment: Fragment) : BasePopupWindow(fragment) {

    private lateinit var cloudDriveItem: CloudDriveItem

    private lateinit var viewBinding: PopupCloudDriveShareBinding

    /**
     * Taps outside the popup don't dismiss it, so a half-typed password isn't lost, and keyboard
     * adaptation moves the popup above the soft keyboard.
     */
    init {
        setContentView(createPopupById(R.layout.popup_cloud_drive_share))
        setOutSideDismiss(false)
        setKeyboardAdaptive(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupCloudDriveShareBinding.bind(contentView)
        // When checked, the share is password-protected, so the field is shown and the keyboard
        // opened. INVISIBLE rather than GONE keeps the field's space in the layout.
        viewBinding.swType.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.tvTypeInfo.text = "加密分享"
                viewBinding.etPassword.visibility = View.VISIBLE
                KeyboardUtils.open(viewBinding.etPassword)
            } else {
                viewBinding.tvTypeInfo.text = "公开分享"
                viewBinding.etPassword.visibility = View.INVISIBLE
                KeyboardUtils.close(viewBinding.etPassword)
            }
        }
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.tvConfirm.setOnClickListener {
            if (viewBinding.swType.isChecked) {
                val password = viewBinding.etPassword.text.toString().trim()
                // The password is trimmed first, so " abc12 " counts as five characters and is
                // rejected.
                if (password.length < 6) {
                    toast("密码长度至少为6位")
                    return@setOnClickListener
                }
                share(password)
            } else {
                share()
            }
        }

    }

    /**
     * Public shares send the default "1" as the password path segment. Uri.encode keeps a '/' in a
     * password from splitting the path. The last segment is "0" for folders and "1" for files.
     */
    private fun share(password: String = "1") {
        fragment.scopeDialog {
            val url =
                "http://203.0.113.10:21000/Api/Upload/Share/${cloudDriveItem.itemCode}/${KvHelper.getNowStudent().relKey}/${Uri.encode(password)}/${if (cloudDriveItem.itemIsFolder) "0" else "1"}"
            val apiResponse = Get<ApiResponse<String>>(url).await()
            // An error response throws here and ends the scope before the popup is dismissed or
            // anything is copied.
            apiResponse.throwIfError()
            dismiss()
            ClipboardUtils.copyText(apiResponse.message)
            ShowAlertPopup(context)
                .setTitle("分享成功")
                .setContent(apiResponse.message)
                .setConfirmText("复制分享链接")
                .goneCancel()
                .setOutSideDismiss(false)
                .setBackPressEnable(false)
                .setOnDismissListener(object : OnDismissListener() {
                    override fun onDismiss() {
                        ToastHelper.success("分享成功")
                    }
                })
                .showPopupWindow()
        }
    }

    /**
     * share reads the lateinit cloudDriveItem, so this must run before confirm can be tapped.
     */
    fun show(item: CloudDriveItem) {
        cloudDriveItem = item
        showPopupWindow()
    }

    /**
     * The popup slides in from the bottom and back out to it, over 150 ms each way.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }
}
