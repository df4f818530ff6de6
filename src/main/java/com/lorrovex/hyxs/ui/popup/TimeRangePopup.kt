/*
 * Lets the user edit a start and an end time of day and confirm them. showRange fills the two
 * fields and makes firstText a confirm button that validates the fields before returning both
 * strings through the callback. Tapping either field opens a card time picker through pickTime,
 * which writes the chosen time back as HH:mm:ss. showRange uses viewBinding, so onViewCreated must
 * have bound it first.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ToastHelper
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import app.binding.ThreeTextBinding
import razerdp.basepopup.BasePopupWindow
import java.util.Calendar

class TimeRangePopup(
    context: Context
) : BasePopupWindow(context) {

    private lateinit var viewBinding: ThreeTextBinding

    init {
        contentView = createPopupById(R.layout.three_text)
    }

    fun showRange(begin: String, end: String, call: (begin: String, end: String) -> Unit) {
        with(viewBinding) {
            secondText.text = begin
            thirdText.text = end

            // The fields are read at click time, so the values chosen in the picker are validated,
            // not the ones passed to showRange.
            firstText.setOnClickListener {
                val start = secondText.text.toString().trim()
                val end = thirdText.text.toString().trim()
                // Blank fields are rejected first. After that, only a start later than the end is
                // refused and equal times pass; both fields are parsed as HH:mm:ss, so 09:30:00
                // against 09:00:00 is refused.
                if (start.isBlank() || end.isBlank()) {
                    ToastHelper.showInfo("请选择开始结束时间")
                } else if (TimeUtils.string2Millis(start, "HH:mm:ss") > TimeUtils.string2Millis(end, "HH:mm:ss")) {
                    ToastHelper.showInfo("结束时间需大于开始时间")
                } else {
                    dismiss()
                    call(start, end)
                }
            }
        }
        showPopupWindow()
    }

    private fun pickTime(textView: TextView) {
        // The dialog title names start or end depending on which field opened the picker.
        CardDatePickerDialog
            .builder(context)
            .setTitle("选择${if (textView == viewBinding.secondText) "开始" else "结束"}时间")
            .setDefaultTime(
                kotlin.runCatching {
                    // For the default time, the field is parsed as HH:mm:ss and retried as HH:mm
                    // when the result is not positive. If both attempts fail, runCatching catches
                    // the thrown exception and the current time is used.
                    var time = TimeUtils.string2Millis(textView.text.toString(), "HH:mm:ss")
                    if (time <= 0) {
                        time = TimeUtils.string2Millis(textView.text.toString(), "HH:mm")
                        if (time <= 0) {
                            throw IllegalArgumentException("未知时间格式: ${textView.text}")
                        }
                    }
                    time
                }.getOrDefault(System.currentTimeMillis())
            )
            .showBackNow(false)
            .showFocusDateInfo(false)
            .setTouchHideable(false)
            // hour, minute and second columns
            .setDisplayType(
                3,
                4,
                5,
            )
            .setOnChoose { time ->
                with(Calendar.getInstance()) {
                    // Only the time-of-day fields of the chosen instant are kept, each
                    // zero-padded, so 9 h 5 min 3 s becomes 09:05:03. This matches the HH:mm:ss
                    // format that the confirm check parses.
                    timeInMillis = time
                    val hour = String.format("%02d", get(Calendar.HOUR_OF_DAY))
                    val minute = String.format("%02d", get(Calendar.MINUTE))
                    val second = String.format("%02d", get(Calendar.SECOND))
                    textView.text = "$hour:$minute:$second"
                }
            }
            .build()
            .show()
    }

    // enter animation, 150 ms
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
        .toShow()

    // exit animation, 150 ms
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
        .toDismiss()

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.viewBinding = ThreeTextBinding.bind(contentView)
        with(viewBinding) {
            secondText.setOnClickListener {
                pickTime(secondText)
            }

            thirdText.setOnClickListener {
                pickTime(thirdText)
            }
        }
    }
}
