/*
 * Stateless helpers that open the platform date and time pickers with the dialog_date style and
 * pass the picked values to a lambda. Each call builds and shows a new dialog, and nothing is kept
 * between calls.
 */
package com.lorrovex.hyxs.ui.dialog

import android.app.TimePickerDialog
import android.content.Context

import com.lorrovex.hyxs.R

import java.util.Calendar

/**
 * 日期选择弹窗
 */
object DateTimePicker {
    /**
     * 日期选择弹窗
     * @param context
     * @param now 弹窗默认选中
     * @param rangeStart 最小
     * @param rangeEnd 最大
     * @param call 选择回调
     */
    fun showDatePicker(
        context: Context,
        now: Calendar = Calendar.getInstance(),
        rangeStart: Calendar? = null,
        rangeEnd: Calendar? = null,
        call: (year: Int, month: Int, day: Int) -> Unit
    ) {
        // The platform gives a zero-based month, so it is shifted before the callback: picking
        // March arrives as 2 and is passed on as 3. The initial selection reads Calendar.MONTH
        // unshifted, as the dialog expects.
        val dialog = android.app.DatePickerDialog(
            context,
            R.style.dialog_date,
            { _, year, month, dayOfMonth ->
                call(year, (month + 1), dayOfMonth)
            },
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH)
        )
        // Bounds are optional, and a null leaves that side unset.
        rangeStart?.let {
            dialog.datePicker.minDate = it.timeInMillis
        }
        rangeEnd?.let {
            dialog.datePicker.maxDate = it.timeInMillis
        }
        dialog.show()
    }

    fun showTimePicker(
        context: Context,
        call: (hour: Int, minute: Int) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        // The picker opens at the current hour and minute in 24-hour mode.
        TimePickerDialog(
            context, R.style.dialog_date,
            { _, hour, minute ->
                call(hour, minute)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }
}
