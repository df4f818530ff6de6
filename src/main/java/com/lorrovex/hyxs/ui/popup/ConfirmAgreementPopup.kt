/*
 * Gates a callback behind a one-time user agreement confirmation that is kept as a stored boolean
 * flag. The companion show reads the flag and either runs the callback at once or builds this
 * popup. The popup's confirm handler writes the flag and then runs the callback. onViewCreated
 * binds the layout, builds the agreement text with a clickable title that opens WebActivity, and
 * wires cancel to close the host activity. The instance show reads viewBinding, so it must run
 * after that binding exists.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.graphics.Typeface
import com.drake.tooltip.toast
import com.brarelia.spannablex.activateClick
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupConfirmAgreementBinding
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import android.view.View
import androidx.core.content.ContextCompat
import razerdp.basepopup.BasePopupWindow

class ConfirmAgreementPopup(private val activity: Activity) : BasePopupWindow(activity) {
  init {
    contentView = createPopupById(R.layout.popup_confirm_agreement)
    setOutSideDismiss(false) // 该属性决定是否允许点击外部关闭
    setBackPressEnable(false) // 该属性决定是否允许返回键关闭
    setOverlayMask(true) // 该属性决定是否阴影背景
  }

  private lateinit var viewBinding: PopupConfirmAgreementBinding

  override fun onViewCreated(contentView: View) {
    super.onViewCreated(contentView)
    viewBinding = PopupConfirmAgreementBinding.bind(contentView)
    viewBinding.tvAgreement.apply {
      activateClick(false)
      text = spannable {
        text("阅读并勾选")
        span("《合·云校用户许可及应用服务协议》") {
          style(Typeface.BOLD)
          color(ContextCompat.getColor(context, R.color.x_main))
          clickable { _, _ ->
            // 跳转用户协议
            WebActivity.launch(
              activity, "《合·云校用户许可及应用服务协议》",
              "http://agreement.example/agreement.html", false, false, false
            )
          }
        }
        text("，并点击同意开始使用我们的产品及服务。")
      }
    }
    viewBinding.tvCancel.setOnClickListener {
      // 用户点击不同意，直接退出app
      dismiss()
      // Cancel leaves the flag unset, so the popup appears again on the next companion show call.
      activity.finish()
    }
  }

  fun show(onConfirm: () -> Unit) {
    viewBinding.tvConfirm.setOnClickListener {
      // With the box unchecked, the popup stays open and nothing is stored.
      if (!viewBinding.cbAgreement.isChecked) {
        "为了更好的保障您的合法权益，请您阅读并同意《合·云校用户许可及应用服务协议》。".toast()
        return@setOnClickListener
      }
      dismiss()
      onConfirm()
    }
    showPopupWindow()
  }

  companion object {
    fun show(activity: Activity, onConfirm: () -> Unit) {
      // If the flag is missing or false, the popup is shown; once it is true, later calls go
      // straight to onConfirm.
      if (!KvHelper.getStorageBoolean("app_local_user_agreement_sign")) {
        ConfirmAgreementPopup(activity)
          .show{
            KvHelper.setStorageBoolean("app_local_user_agreement_sign", true)
            // 首次需要确认使用协议
            onConfirm()
          }
      } else {
        onConfirm()
      }
    }
  }
}
