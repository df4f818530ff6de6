/*
 * Shows a popup that slides in from the top with a numeric field for the call time limit,
 * prefilled with the current value, and passes the entered number to a callback. viewBinding is
 * only assigned in onViewCreated, so show relies on that having run first. show dims the area
 * below the title, prefills the field, wires the confirm button, and then anchors the window to
 * titleView.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.BarUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ToastHelper
import app.binding.EditImageBinding
import razerdp.basepopup.BasePopupWindow

class CallLimitPopup(context: Context) : BasePopupWindow(context) {
    private lateinit var viewBinding: EditImageBinding
    init {
        contentView = createPopupById(R.layout.edit_image)

    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.duration(300)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP.duration(300)).toShow()
    }

    fun show( number: Int, titleView: View, callSetting: (number: Int) -> Unit) {
        // Moves the mask down by the title view height plus BarUtils.getStatusBarHeight(), so the title area is not
        // dimmed.
        setMaskOffsetY(titleView.height + BarUtils.getStatusBarHeight())
        viewBinding.etInput.setText(number.toString())
        viewBinding.btnConfirm.setOnClickListener {
            val edit = viewBinding.etInput.text.toString()
            // Blank input shows a hint and keeps the popup open. The hint says 0 means no limit.
            if ( edit.isBlank()) {
                ToastHelper.showInfo("请输入限制单次通话时长，如不限制请输入0")
                return@setOnClickListener
            }
            // The popup is dismissed before the callback runs.
            dismiss()
            // Non-numeric text such as "abc" parses to null and becomes 0, the same as no limit.
            callSetting(edit.toIntOrNull() ?: 0)
        }
        showPopupWindow(titleView)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = EditImageBinding.bind(contentView)
    }
}
