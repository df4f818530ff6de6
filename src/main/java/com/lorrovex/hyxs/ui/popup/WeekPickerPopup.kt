/*
 * A popup sliding up from the bottom with seven week checkboxes; it preselects the given week
 * numbers and returns the checked ones on confirm. The checkboxes are collected in onViewCreated,
 * and each box's tag, parsed as an Int, is its week value. show clears and rechecks the boxes from
 * its list and rebinds the confirm text view, so it must run after view creation.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatCheckBox
import app.binding.CheckBoxGroupBinding
import com.lorrovex.hyxs.R
import razerdp.basepopup.BasePopupWindow

class WeekPickerPopup(context: Context) :
    BasePopupWindow(context) {

    private val weekCheckBoxes = mutableListOf<AppCompatCheckBox>()

    init {
        setContentView(createPopupById(R.layout.popup_week_picker))
    }

    private lateinit var viewBinding: CheckBoxGroupBinding



    fun show(weeks: List<Int>,  call: (List<Int>) -> Unit) {
        // Clears every box first so checks from an earlier show do not carry over. A null or
        // non-numeric tag never matches, and weeks without a matching box are skipped.
        weekCheckBoxes.forEach { it.isChecked = false }
        // 勾选 tag 与所给星期相同的复选框
        weeks.forEach { week ->
            weekCheckBoxes.find { it.tag.toString().toIntOrNull() == week }?.isChecked = true
        }

        viewBinding.textView.setOnClickListener {
            dismiss()
            // The result follows checkbox order, not input order: passing [3, 1] with the boxes
            // tagged 1 and 3 unchanged gives [1, 3].
            call.invoke(weekCheckBoxes.filter { it.isChecked }.mapNotNull { it.tag.toString().toIntOrNull() })
        }
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150L)).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = CheckBoxGroupBinding.bind(contentView)
        weekCheckBoxes.add(viewBinding.checkBox1)
        weekCheckBoxes.add(viewBinding.checkBox2)
        weekCheckBoxes.add(viewBinding.checkBox3)
        weekCheckBoxes.add(viewBinding.checkBox4)
        weekCheckBoxes.add(viewBinding.checkBox5)
        weekCheckBoxes.add(viewBinding.checkBox6)
        weekCheckBoxes.add(viewBinding.checkBox7)
    }
}
