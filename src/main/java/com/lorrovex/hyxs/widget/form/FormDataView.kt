/*
 * Rebuilds its children on every bindData call from the question's field type. Each input is wired
 * so that every edit reaches the caller's callback with the answer text, a format flag from
 * formatRight and whether the question is a file type. File answers stored through
 * addCannotDeleteFields live in a map that survives rebinding, so they must be stored before
 * bindData for the grid and the read-only view to see them. Text, choice and date inputs report
 * through one local helper, while the image, file and child grid receives the callback itself.
 */
package com.lorrovex.hyxs.widget.form

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form.ValidationType
import com.blankj.utilcode.util.RegexUtils
import com.lorrovex.hyxs.databean.FormDataQuestion
import com.lorrovex.hyxs.helper.RegexHelper
import com.lorrovex.hyxs.helper.regex.RegexBankCard
import com.lorrovex.hyxs.ui.dialog.DateTimePickerHelper
import com.lorrovex.hyxs.widget.form.adapter.SelectAdapter
import com.lorrovex.hyxs.widget.form.type.FormFieldType
import java.text.NumberFormat
import validator.IdCardValidator

/**
 * The answer area of one form question: a text input for text questions, a list of options for
 * choice questions (the keys of the chosen ones, joined by commas), the date and time pickers for
 * date and time questions (as OaRequestView's date fields), SelectAdapter's grid for image, file
 * and child-table questions, and the answer as text for the rest. Each change is handed on with
 * whether its format is right (the question's ValidationType) and whether the question takes files.
 */
class FormDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Answers of file questions that were sent before, by question key; they cannot be deleted. */
    private val cannotDelete = mutableMapOf<String, String>()

    init {
        orientation = VERTICAL
    }

    /**
     * Replaces any answer already stored under the same key; the map is never cleared, not even by
     * bindData.
     */
    fun addCannotDeleteFields(key: String, answer: String) {
        cannotDelete[key] = answer
    }

    fun setFileAnswer(key: String, answer: String) = addCannotDeleteFields(key, answer)

    fun setFormMode(
        value: String?,
        editable: Boolean,
        question: FormDataQuestion,
        callback: (String, Boolean, Boolean) -> Unit
    ) = bindData(value, editable, question, callback)

    fun bindData(
        value: String?,
        editable: Boolean,
        question: FormDataQuestion,
        callback: (String, Boolean, Boolean) -> Unit
    ) {
        // Clearing first lets a reused view be bound to another question without keeping the old
        // inputs.
        removeAllViews()
        val type = FormFieldType.create(question.type)
        val isFile = FormFieldType.isFile(question.type)
        val current = value ?: ""
        // Every report checks the format again, so the flag always matches the answer being sent.
        fun report(answer: String) = callback(answer, formatRight(question.validate, answer), isFile)
        when (type) {
            FormFieldType.SHORT_TEXT, FormFieldType.LONG_TEXT, FormFieldType.SCORE -> addView(EditText(context).apply {
                setText(current)
                isEnabled = editable
                if (type == FormFieldType.LONG_TEXT) minLines = 3
                // The listener is added after setText, so showing the saved answer does not report
                // it back.
                doAfterTextChanged { report(it?.toString() ?: "") }
            })
            FormFieldType.SHORT_RADIO, FormFieldType.LONG_RADIO, FormFieldType.SHORT_CHECK, FormFieldType.LONG_CHECK -> {
                val single = type == FormFieldType.SHORT_RADIO || type == FormFieldType.LONG_RADIO
                // Saved keys are joined by commas and blanks are dropped, so "a,,b" gives [a, b]
                // and an empty value leaves nothing chosen.
                val chosen = current.split(",").filter { it.isNotBlank() }.toMutableList()
                val boxes = mutableListOf<CheckBox>()
                for (option in question.options) {
                    boxes.add(CheckBox(context).apply {
                        text = option.desc
                        // The box is checked before its listener exists, so restoring the saved
                        // choice reports nothing.
                        isChecked = option.key in chosen
                        isEnabled = editable
                        setOnCheckedChangeListener { _, checked ->
                            if (checked) {
                                // For a single choice, unchecking the other boxes runs their
                                // listeners too. Each of them removes its key from the emptied
                                // list and reports, so the callback sees those interim answers
                                // before this box reports its own key.
                                if (single) {
                                    chosen.clear()
                                    boxes.filter { it != this }.forEach { it.isChecked = false }
                                }
                                // This check keeps a key from being added twice.
                                if (option.key !in chosen) chosen.add(option.key)
                            } else {
                                chosen.remove(option.key)
                            }
                            // Keys are reported in the order they were checked, after the saved
                            // ones, not in the order the options are listed.
                            report(chosen.joinToString(","))
                        }
                    })
                }
                boxes.forEach { addView(it) }
            }
            FormFieldType.DATE, FormFieldType.TIME, FormFieldType.DATE_TIME -> addView(TextView(context).apply {
                text = current
                isEnabled = editable
                // A hint appears only when the field can be picked; a disabled field that has no
                // answer shows nothing.
                hint = if (editable) "点击选择" + when (type) { FormFieldType.DATE -> "日期"; FormFieldType.TIME -> "时间"; else -> "日期和时间" } else ""
                // Pads each picker number to two digits with no grouping, so 3 becomes "03", and
                // hour 9 with minute 5 gives "09:05:00".
                val df = NumberFormat.getNumberInstance().apply { minimumIntegerDigits = 2; isGroupingUsed = false }
                // Shows the answer before reporting it, so the view and the callback agree.
                fun picked(answer: String) { text = answer; report(answer) }
                setOnClickListener {
                    // The date-time case opens the time picker from the date picker's result, and
                    // reports once with both parts.
                    when (type) {
                        FormFieldType.DATE -> DateTimePickerHelper.showDatePicker(context) { y, m, d -> picked("$y-${df.format(m)}-${df.format(d)}") }
                        FormFieldType.TIME -> DateTimePickerHelper.showTimePicker(context) { h, p -> picked("${df.format(h)}:${df.format(p)}:00") }
                        else -> DateTimePickerHelper.showDatePicker(context) { y, m, d ->
                            DateTimePickerHelper.showTimePicker(context) { h, p -> picked("$y-${df.format(m)}-${df.format(d)} ${df.format(h)}:${df.format(p)}:00") }
                        }
                    }
                }
            })
            FormFieldType.IMAGE, FormFieldType.FILE, FormFieldType.CHILD -> addView(RecyclerView(context).apply {
                // Five columns per row.
                layoutManager = GridLayoutManager(context, 5)
                // The callback goes to the adapter as it is, so answers from the grid are not
                // passed through formatRight here.
                adapter = SelectAdapter(type, callback).apply {
                    fieldDescValue = question.desc
                    isAllowedToEdit = editable
                    children = question.childrens.orEmpty()
                    // count is "min,max", or one number for both
                    question.count.split(",").mapNotNull { it.trim().toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { maxSelect = Pair(it.first(), it.last()) }
                    // A stored answer is split on commas into the items that cannot be deleted;
                    // questions with no stored answer get an empty list.
                    cannotDeletes = cannotDelete[question.key]?.split(",").orEmpty()
                    setCacheData(current)
                }
            })
            else -> addView(TextView(context).apply { text = cannotDelete[question.key] ?: current })
        }
    }

    /** Whether [answer] has the format the question's ValidationType names (a blank answer is left to the required check). */
    private fun formatRight(validate: String, answer: String): Boolean = answer.isBlank() || when (ValidationType.fromCode(validate)) {
        ValidationType.NO_CHECK -> true
        ValidationType.TEL_PHONE -> RegexUtils.isMobileSimple(answer)
        ValidationType.LAND_LINE -> RegexUtils.isTel(answer)
        // The validator returns an empty message for a valid number.
        ValidationType.ID_CARD -> IdCardValidator.validate(answer).isEmpty()
        ValidationType.EMAIL -> RegexUtils.isEmail(answer)
        ValidationType.BANK_CARD -> RegexBankCard.isBankCard(answer)
        // Anything BigDecimal can parse counts, such as "-12.5" or "1E3"; "12a" fails.
        ValidationType.NUMBER -> answer.toBigDecimalOrNull() != null
        ValidationType.CHINESE -> RegexHelper.isAllChinese(answer)
    }
}
