/*
 * Lets the user pick a start date and a position from positionList, then returns both through a
 * callback once both are set. Tapping a row opens either a date picker or a list dialog, and each
 * result is stored in a field and mirrored into a text view. Submit reads the shown date text
 * rather than selectedTime. Tapping outside the popup does not dismiss it.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import app.binding.FrameFourTextBinding
import app.util.ToastManager.showToast
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import razerdp.basepopup.BasePopupWindow

/**
 * 选择任职时间及职务的弹窗
 */
class JobInfoPopup(
    fragment: Fragment,
    private val positionList: List<CodeBS>
) : BasePopupWindow(fragment) {

    private lateinit var viewBinding: FrameFourTextBinding

    /**
     * Null until a position is chosen; submit will not proceed while it is null.
     */
    private var selectedCode: CodeBS? = null
    /**
     * Seeds the picker's default with the time the popup was created; this alone does not fill in
     * the date text.
     */
    private var selectedTime: Long = System.currentTimeMillis()

    init {
        setContentView(createPopupById(R.layout.job_info_dialog))
        setKeyboardAdaptive(true)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = FrameFourTextBinding.bind(contentView)
        // These row listeners do not depend on the caller, so they are set once here; the submit
        // listener is set in showWithCallback because it captures the callback.
        viewBinding.secondLayout.setOnClickListener { onPickDateClicked(it) }
        viewBinding.firstLayout.setOnClickListener { onPositionClicked(it) }
    }

    private fun onPickDateClicked(v: View) {
        // The picker opens on selectedTime, so reopening it shows the last chosen date.
        CardDatePickerDialog.builder(context)
            .setTitle("选择任职时间")
            .setDefaultTime(selectedTime)
            .showBackNow(false)
            .showFocusDateInfo(false)
            .setTouchHideable(false)
            .setDisplayType(0, 1, 2)
            .setOnChoose { it: Long -> applyPickedDate(it) }
            .build()
            .show()
    }

    private fun applyPickedDate(c: Long) {
        selectedTime = c
        // Uses the device's default locale and time zone, producing zero-padded year-month-day
        // text.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        viewBinding.fourthText.text = formatter.format(Date(c))
    }

    private fun onPositionClicked(v: View) {
        // The list shows codeAllName while the chosen row shows code.text; map keeps the order, so
        // index points straight back into positionList.
        StringListDialog(context)
            .configure("请选择职务", positionList.map { it.codeAllName }) { index, _ ->
                applyPosition(index)
            }.show()
    }

    private fun applyPosition(index: Int) {
        val code = positionList[index]
        selectedCode = code
        viewBinding.thirdText.text = code.text
    }

    private fun onSubmitClicked(v: View, call: (String, CodeBS) -> Unit) {
        // The date counts as chosen once applyPickedDate has written this text.
        val time = viewBinding.fourthText.text.toString()
        val code = selectedCode
        // Both values are required; otherwise a toast asks for both and the popup stays open.
        if (time.isNotBlank() && code != null) {
            dismiss()
            call(time, code)
        } else showToast("请选择任职时间及职务")
    }

    fun showWithCallback(call: (String, CodeBS) -> Unit) {
        viewBinding.firstText.setOnClickListener { onSubmitClicked(it, call) }
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(150L)).toShow()
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(150L)).toDismiss()
}
