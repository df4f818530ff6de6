/*
 * Stacks a label over an input, and every text change is sent to callback as the field key plus
 * the new text. initialize, or its alias bind, resets the view for a field; setContent fills in a
 * value silently by detaching callback around setText.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.lorrovex.hyxs.databean.TableField

/**
 * One field of a table form: its name and an input; each edit is handed on under the field's key
 * (table id followed by field id).
 */
class FieldDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val input = EditText(context)
    private var callback: ((String, String) -> Unit)? = null
    private var key = ""

    init {
        orientation = VERTICAL
        addView(label)
        addView(input)
        input.doAfterTextChanged { callback?.invoke(key, it?.toString() ?: "") }
    }

    fun initialize(field: TableField, enabled: Boolean, callback: (String, String) -> Unit): FieldDataView {
        // The callback is cleared before setText, so resetting the input for reuse reports no
        // empty edit to the old or the new listener; it is set again last.
        this.callback = null
        // The key is the two ids joined with no separator, e.g. tableId "t1" and fieldId "f2" give
        // "t1f2".
        key = field.tableId + field.fieldId
        label.text = field.fieldName
        input.setText("")
        input.isEnabled = enabled
        this.callback = callback
        return this
    }

    fun bind(field: TableField, enabled: Boolean, callback: (String, String) -> Unit) = initialize(field, enabled, callback)

    /** Shows a value without reporting it as an edit. */
    fun setContent(value: String) {
        val saved = callback
        callback = null
        input.setText(value)
        callback = saved
    }
}
