/*
 * Shows a bottom-sliding popup that collects a name and a phone number, and hands both to the
 * caller's callback once they pass validation. The view binding is created in onViewCreated, so
 * showWithData can only run after construction has inflated the content. Each call rewrites the
 * title, whether the name row is visible, the prefilled text and the submit listener, then shows
 * the popup. A failed check only shows a toast and leaves the popup open.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.TwoInputFormBinding
import com.blankj.utilcode.util.RegexUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ToastHelper
import razerdp.basepopup.BasePopupWindow

/**
 * 首个输入框为联系人姓名，第二个输入框为联系人电话
 */
class ContactEditPopup(context: Context) : BasePopupWindow(context) {

    /**
     * Bound from the inflated content in onViewCreated; because it is lateinit, reading it before
     * then throws.
     */
    private lateinit var viewBinding: TwoInputFormBinding

    init {
        setContentView(createPopupById(R.layout.input_popover_dialog))
        setKeyboardAdaptive(true)
        setOverlayMask(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = TwoInputFormBinding.bind(contentView)
    }
    fun showWithData(
        title: String,
        titleColor: Int? = null,
        isEdit: Boolean = false,
        item: Pair<String, String>? = null,
        call: (String, String) -> Unit) {
        viewBinding.thirdLabel.apply {
            text = title
            // titleColor is a color resource id resolved through ContextCompat, not a raw color
            // value; null keeps the layout's color.
            titleColor?.let { color ->
                setTextColor(ContextCompat.getColor(context, color))
            }
        }
        // In edit mode the name row is hidden, so only the phone can be changed, and the
        // blank-name check below is skipped.
        viewBinding.firstLabel.isVisible = !isEdit
        viewBinding.firstInput.isVisible = !isEdit
        if(item!=null){
            viewBinding.firstInput.setText(item.first)
            viewBinding.secondInput.setText(item.second)
            viewBinding.secondLabel.text = "提交修改"
        } else {
            viewBinding.secondLabel.text = "提交新增"
        }
        // Reassigned on every show, so only the latest call's isEdit and callback apply.
        viewBinding.secondLabel.setOnClickListener {
            val f = viewBinding.firstInput.text.toString().trim()
            val s = viewBinding.secondInput.text.toString().trim()
            // For example, a name of three spaces trims to empty and is rejected when adding, but
            // is accepted when isEdit is true.
            if (f.isBlank() && !isEdit) {
                ToastHelper.showInfo( "请输入联系人姓名")
                return@setOnClickListener
            }
            // The phone is checked by RegexUtils.isMobileSimple on the trimmed text; a failure keeps the popup open.
            if(!RegexUtils.isMobileSimple(s)){
                ToastHelper.showInfo( "请输入正确的电话号码")
                return@setOnClickListener
            }
            // The keyboard closes and the popup dismisses before the callback runs with the
            // trimmed values.
            KeyboardUtils.close(viewBinding.secondInput)
            dismiss()
            call.invoke(f, s)
        }
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L)).toShow()
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150L)).toDismiss()
}
