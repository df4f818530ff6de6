/*
 * Opens the platform date and time pickers with the app's translucent theme. Each picker reports
 * the user's choice through a plain Kotlin callback. showDatePicker also applies optional earliest
 * and latest bounds before it shows.
 */
package com.lorrovex.hyxs.ui.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import com.lorrovex.hyxs.R
import java.util.Calendar

object DateTimePickerHelper {
    /**
     * The default now is evaluated on each call, so omitting it opens the picker at the current
     * date.
     */
    fun showDatePicker(
        context: Context,
        now: Calendar = Calendar.getInstance(),
        minDate: Calendar? = null,
        maxDate: Calendar? = null,
        call: (year: Int, month: Int, day: Int) -> Unit
    ) {
        val picker = DatePickerDialog(
            context,
            R.style.AppTheme_NoActionBar_Translucent,
            DatePickerDialog.OnDateSetListener { view, year, month, day ->
                call(year, month + 1, day)
            },
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DATE),
        )
        // A bound is applied only when given; a null minDate or maxDate leaves that side
        // unlimited.
        minDate?.let {
            picker.datePicker.minDate = it.timeInMillis
        }
        maxDate?.let {
            picker.datePicker.maxDate = it.timeInMillis
        }
        picker.show()
    }

    fun showTimePicker(
        context: Context,
        call: (hour: Int, minute: Int) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        // Opens at the current hour and minute, and the final true selects the 24-hour view.
        TimePickerDialog(
            context,
            R.style.AppTheme_NoActionBar_Translucent,
            TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                call(hour, minute)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

}
