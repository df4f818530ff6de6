/*
 * Lets the user pick a begin and an end time of day in a bottom sheet, and returns both strings
 * once they are filled in and in order. Tapping either field opens a card picker for hours,
 * minutes and seconds, seeded from that field's text, and writes the choice back as HH:mm:ss. show
 * fills both fields, installs the submit check and opens the sheet; it relies on viewBinding
 * having been bound in onViewCreated. The sheet slides in from and out to the bottom over 150 ms.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databinding.PopupBottomBeginEndTimeBinding
import com.lorrovex.hyxs.helper.ToastHelper
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import java.util.Calendar

/**
 * 描述: 选择开始结束时间弹出框
 */
class BottomBeginEndTimePopup(context: Context) : BasePopupWindow(context) {

    private lateinit var viewBinding: PopupBottomBeginEndTimeBinding

    init {
        setContentView(createPopupById(R.layout.popup_bottom_begin_end_time))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupBottomBeginEndTimeBinding.bind(contentView)
        viewBinding.tvTimeBegin.setOnClickListener { pickerTime(viewBinding.tvTimeBegin) }
        viewBinding.tvTimeEnd.setOnClickListener { pickerTime(viewBinding.tvTimeEnd) }
    }

    /**
     * One picker routine serves both fields; the passed TextView decides both the title wording
     * and which field receives the chosen time.
     */
    private fun pickerTime(view: TextView) {
        CardDatePickerDialog.builder(context)
            .setTitle("选择${if (view == viewBinding.tvTimeBegin) "开始" else "结束"}时间")
            .setDefaultTime(
                runCatching {
                    // A non-positive result counts as a parse failure, so text such as "08:30"
                    // falls through to the HH:mm pattern. If both patterns fail, the thrown
                    // exception makes getOrElse fall back to the current time.
                    var time = TimeUtils.string2Millis(view.text.toString(), "HH:mm:ss")
                    if (time <= 0) {
                        time = TimeUtils.string2Millis(view.text.toString(), "HH:mm")
                        if (time <= 0) throw IllegalArgumentException("未知时间格式: ${view.text}")
                    }
                    time
                }.getOrElse { System.currentTimeMillis() }
            )
            .showBackNow(false)
            .showFocusDateInfo(false)
            .setTouchHideable(false)
            // 时、分、秒
            .setDisplayType(
                3, 4, 5
            )
            .setOnChoose {
                Calendar.getInstance().apply { timeInMillis = it }.run {
                    // Each field is zero-padded to two digits, so 9 h 5 min 0 s becomes
                    // "09:05:00", which is the pattern the submit check parses.
                    view.text = "${
                        String.format(
                            "%02d",
                            this.get(Calendar.HOUR_OF_DAY)
                        )
                    }:${
                        String.format("%02d", this.get(Calendar.MINUTE))
                    }:${String.format("%02d", this.get(Calendar.SECOND))}"
                }
            }
            .build()
            .show()
    }

    fun show(begin: String, end: String, call: (String, String) -> Unit) {
        viewBinding.tvTimeBegin.text = begin
        viewBinding.tvTimeEnd.text = end
        viewBinding.tvSubmit.setOnClickListener {
            // 确定提交
            val startTime = viewBinding.tvTimeBegin.text.toString().trim()
            val endTime = viewBinding.tvTimeEnd.text.toString().trim()
            if (startTime.isBlank() || endTime.isBlank()) {
                // 无效时间
                ToastHelper.info("请选择开始结束时间")
                return@setOnClickListener
            }
            // Both strings are parsed with the same date-less pattern, so comparing the millis
            // compares times of day. Equal times pass, while a begin of "18:00:00" with an end of
            // "09:00:00" is rejected.
            val begin = TimeUtils.string2Millis(startTime, "HH:mm:ss")
            val end = TimeUtils.string2Millis(endTime, "HH:mm:ss")
            if (begin > end) {
                ToastHelper.info("结束时间需大于开始时间")
                return@setOnClickListener
            }
            // The sheet closes before the callback runs, and the caller gets the trimmed strings
            // rather than the parsed millis.
            dismiss()
            call(startTime, endTime)
        }
        showPopupWindow()
    }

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
