// Stand-in for DateTimePicker (com.github.loperSeven:DateTimePicker, not served): a dialog of number wheels for the chosen columns; confirm hands back the time in milliseconds.
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.loper7.date_time_picker.DateTimeConfig
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }

    private val calendar = Calendar.getInstance().apply { timeInMillis = builder.defaultMillis }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(builder.touchHideable)
        // Day runs 1 to 31 whatever the month, unlike the library's picker; day 31 in a 30-day
        // month rolls over into the next month through the lenient Calendar.
        val fields = mapOf(
            DateTimeConfig.YEAR to Triple(Calendar.YEAR, 1900, 2100),
            DateTimeConfig.MONTH to Triple(Calendar.MONTH, 0, 11),
            DateTimeConfig.DAY to Triple(Calendar.DAY_OF_MONTH, 1, 31),
            DateTimeConfig.HOUR to Triple(Calendar.HOUR_OF_DAY, 0, 23),
            DateTimeConfig.MIN to Triple(Calendar.MINUTE, 0, 59),
            DateTimeConfig.SECOND to Triple(Calendar.SECOND, 0, 59),
        )
        val wheels = LinearLayout(context).apply { gravity = Gravity.CENTER }
        for (type in builder.displayTypes.sorted()) {
            val (field, min, max) = fields[type] ?: continue
            wheels.addView(NumberPicker(context).apply {
                minValue = min
                maxValue = max
                value = calendar.get(field).coerceIn(min, max)
                setOnValueChangedListener { _, _, new -> calendar.set(field, new) }
            })
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = builder.title; gravity = Gravity.CENTER })
            addView(wheels)
            addView(Button(context).apply {
                text = builder.chooseText
                setOnClickListener {
                    builder.onChoose?.invoke(calendar.timeInMillis)
                    dismiss()
                }
            })
        })
    }

    class Builder(private val context: Context) {
        internal var title = ""
        internal var defaultMillis = System.currentTimeMillis()
        /**
         * Stored only; this dialog draws no back-to-today control or focused-date line for backNow
         * and focusDateInfo, which the library shows.
         */
        internal var backNow = true
        internal var focusDateInfo = true
        internal var touchHideable = true
        internal var displayTypes: List<Int> = listOf(0, 1, 2, 3, 4)
        internal var chooseText = "确定"
        internal var onChoose: ((Long) -> Unit)? = null

        fun setTitle(value: String) = apply { title = value }

        fun setDefaultTime(millis: Long) = apply { defaultMillis = millis }

        fun showBackNow(show: Boolean) = apply { backNow = show }

        fun showFocusDateInfo(show: Boolean) = apply { focusDateInfo = show }

        fun setTouchHideable(hideable: Boolean) = apply { touchHideable = hideable }

        fun setDisplayType(vararg types: Int) = apply { displayTypes = types.toList() }

        fun setDisplayType(types: List<Int>?) = apply { displayTypes = types ?: emptyList() }

        fun setOnChoose(text: String = "确定", listener: (Long) -> Unit) = apply {
            chooseText = text
            onChoose = listener
        }

        fun build() = CardDatePickerDialog(context, this)
    }
}
