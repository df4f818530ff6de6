/*
 * Edits the maximum length of a single call in a panel anchored to a title view and returns the
 * entered number to the caller. show pre-fills the current value and shifts the background mask
 * down by the title view's height plus the status bar height. It then installs the submit handler
 * and displays the panel; the binding it uses comes from onViewCreated. The panel slides in from
 * the top over 300 ms.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.BarUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupCallPhoneDurationSettingBinding
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 描述: 单次通话时长限制设置
 */
class CallPhoneDurationSettingPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBinding: PopupCallPhoneDurationSettingBinding

    init {
        setContentView(createPopupById(R.layout.popup_call_phone_duration_setting))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupCallPhoneDurationSettingBinding.bind(contentView)
    }

    fun show(currentMaxCall: Int, titleView: View, callSetting: (Int) -> Unit) {
        setMaskOffsetY(titleView.getHeight() + BarUtils.getStatusBarHeight())
        viewBinding.etDuration.setText(currentMaxCall.toString())
        // Blank input is refused with a hint that 0 means no limit. Any text that does not parse
        // as an Int, such as "12a" or a value beyond Int range, is submitted as 0 instead.
        viewBinding.tvSubmit.setOnClickListener {
            val duration = viewBinding.etDuration.text.toString()
            if (duration.isBlank()) {
                ToastHelper.info("请输入限制单次通话时长，如不限制请输入0")
                return@setOnClickListener
            }
            dismiss()
            callSetting(
                runCatching { duration.toInt() }.getOrElse { 0 }
            )
        }
        showPopupWindow(titleView)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.duration(300))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP.duration(300))
            .toShow()
    }
}
