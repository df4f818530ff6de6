/*
 * A weekday multi-select with seven checkboxes, each identified by its tag parsed as an Int. Each
 * show call clears every box, checks those whose tags match the given weeks, and installs a submit
 * handler. Submit closes the popup and returns the checked tags in list order. The popup slides up
 * from the bottom over 150 ms and slides back down on dismiss.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatCheckBox
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupWeekMultiSelectBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class WeekMultiSelectPopup(context: Context) : BasePopupWindow(context) {

    /**
     * The order in this list sets the order of the result passed to the callback.
     */
    private val cbWeeks = mutableListOf<AppCompatCheckBox>()
    private lateinit var viewBinding: PopupWeekMultiSelectBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupWeekMultiSelectBinding.bind(contentView)
        cbWeeks.add(viewBinding.cbWeek1)
        cbWeeks.add(viewBinding.cbWeek2)
        cbWeeks.add(viewBinding.cbWeek3)
        cbWeeks.add(viewBinding.cbWeek4)
        cbWeeks.add(viewBinding.cbWeek5)
        cbWeeks.add(viewBinding.cbWeek6)
        cbWeeks.add(viewBinding.cbWeek7)
    }

    init {
        setContentView(createPopupById(R.layout.popup_week_multi_select))
    }

    fun show(
        weeks: List<Int>,
        call: (List<Int>) -> Unit,
    ) {
        cbWeeks.forEach {
            it.isChecked = false
        }
        // Weeks with no matching tag are ignored, and duplicate weeks simply check the same box
        // again. A null or non-numeric tag never matches.
        weeks.forEach { week ->
            cbWeeks.firstOrNull { it.tag.toString().toIntOrNull() == week }?.also {
                it.isChecked = true
            }
        }
        // Each call replaces the listener, so only the latest callback is invoked.
        viewBinding.tvSubmit.setOnClickListener {
            dismiss()
            // For example, if the boxes tagged 2 and 5 are checked, the callback receives [2, 5].
            // Checked boxes whose tags are not numbers are left out of the result.
            cbWeeks.filter { it.isChecked }.mapNotNull { it.tag.toString().toIntOrNull() }.let {
                call(it)
            }
        }
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }
}
