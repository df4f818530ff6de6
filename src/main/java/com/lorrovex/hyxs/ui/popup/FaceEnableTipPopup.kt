/*
 * Popup around a face-recognition switch: the second text opens the agreement, the first closes
 * the popup, and the third saves the switch state through
 * StudentEnableFaceActivity.updateUserFace. Saving an off state first goes through a ConfirmPopup
 * whose two buttons either put the switch back on or keep it off, and every route ends in
 * setFaceEnabled, which shows a loading dialog until the update reports back.
 */
package com.lorrovex.hyxs.ui.popup

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.activity.common.StudentEnableFaceActivity
import com.lorrovex.hyxs.ui.bases.BaseActivity
import app.binding.SwitchFormBinding2
import app.ui.bubble.LoadingBubbleDialog
import app.view.ext.setDebouncedClickListener
import razerdp.basepopup.BasePopupWindow

class FaceEnableTipPopup(private val activity: BaseActivity): BasePopupWindow(activity) {
    init {
        setContentView(createPopupById(R.layout.switch_form_2))
        // Tapping outside does not close the popup, so it only closes through cancel or a
        // successful save.
        setOutSideDismiss(false)
    }

    /**
     * Bound in onViewCreated; the click handlers and setFaceEnabled only read it after that.
     */
    private lateinit var viewBinding: SwitchFormBinding2

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = SwitchFormBinding2.bind(contentView)

        // The agreement opens from the host activity and this popup stays open behind it.
        viewBinding.secondText.setDebouncedClickListener {
            StudentEnableFaceActivity.openAgreement(activity)
        }

        viewBinding.thirdText.setDebouncedClickListener {
            // Switching off needs confirmation first; switching on is saved directly.
            if (!viewBinding.switchView.isChecked) {
                ConfirmPopup(activity).setTitleText("数据确认")
                    .setSpannableContent(spannable {
                        span("确认关闭学生在校人脸数据采集及识别功能?") {
                            color(ContextCompat.getColor(activity, R.color.main_text_color))
                            style(Typeface.BOLD)
                        }
                        newline(2)
                        text("关闭人脸采集及识别功能后学生将无法使用")
                        " 人脸识别门禁/人脸识别消费 ".color(ContextCompat.getColor(activity, R.color.main_green_color))
                        text("等人脸识别相关功能(学生校园卡使用不受影响)。")
                        newline()
                        text("(受数据同步影响，开关该功能可能存在一定延迟)")
                    })
                    .setConfirmText("保持开启")
                    .setCancelText("确认关闭")
                    .setConfirmListener(object : ConfirmPopup.OnConfirmListener {

                        // "保持开启" checks the switch again before saving, so the enabled state is
                        // stored.
                        override fun onConfirm() {
                            viewBinding.switchView.isChecked = true
                            setFaceEnabled(viewBinding)
                        }

                        // "确认关闭" saves the switch as it stands, which is off on this path.
                        override fun onCancel() {
                            setFaceEnabled(viewBinding)
                        }
                    })
                    .showConfirm()
            } else {
                setFaceEnabled(viewBinding)
            }
        }

        // Closing here sends nothing, so a switch change that was not saved is simply dropped.
        viewBinding.firstText.setDebouncedClickListener {
            dismiss()
        }
    }

    /**
     * Sends the current switch state. The loading dialog closes on either outcome, but the popup
     * closes only on success, so the user can retry after a failure.
     */
    private fun setFaceEnabled(binding: SwitchFormBinding2) {
        // A new loading dialog is made on each save, and each callback dismisses only its own.
        val loadingDialog = LoadingBubbleDialog(activity, "更新中...")
        loadingDialog.show()
        StudentEnableFaceActivity.updateUserFace(activity, binding.switchView.isChecked) { success ->
            loadingDialog.dismiss()
            if (success) {
                dismiss()
            }
        }
    }
}
