/*
 * Handles clicks on picker rows. Sheet fields open a bottom list of option texts; a pick sets the
 * text, stores the option id as the value and refreshes the row. Date, time and date-time fields
 * open a card date picker, and TimestampPicked writes the result back. Other field kinds do
 * nothing.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.BindingAdapter
import com.lorrovex.hyxs.ui.dialog.SheetBottomDialog
import com.loper7.date_time_picker.dialog.CardDatePickerDialog

internal class PickerClickHandler(private val setup: BindingAdapter) :
	(BindingAdapter.BindingViewHolder, Int) -> Unit {
	override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
		val model = holder.getModel<DynamicField<*>>()
		if (model is DynamicField.ISheet<*>) {
			SheetBottomDialog(holder.context)
				.set(model.title, model.options.map { it.optionText }) { index, text ->
					model.text = text
					// The index refers to the same options list the labels were mapped from, so it
					// selects the matching option.
					model.value = model.options[index].optionId
					setup.notifyItemChanged(holder.modelPosition)
				}
				.show()
		} else if (model is DynamicField.IDate || model is DynamicField.ITime || model is DynamicField.IDateTime) {
			val dialog = CardDatePickerDialog.builder(holder.context)
				.setTitle(model.title)
				.setDefaultTime(
					runCatching {
						// The default time prefers a positive stored timestamp, then the value
						// parsed with the field's format. It falls back to now if parsing gives
						// zero or less, throws, or the field isn't an InternalDateTime.
						if (model is DynamicField.InternalDateTime) {
							if (model.timestamp > 0) model.timestamp
							else TimeUtils.string2Millis(model.value, model.dateFormat)
								.let { if (it > 0) it else System.currentTimeMillis() }
						} else {
							System.currentTimeMillis()
						}
					}.getOrElse { System.currentTimeMillis() }
				)
				.showBackNow(false)
				.showFocusDateInfo(false)
				.setTouchHideable(false)
				// Picker columns: 0-2 date, 3-5 time
				.setDisplayType(
					when {
						model is DynamicField.IDate -> object : ArrayList<Int>() {
							init {
								add(0); add(1); add(2)
							}
						}

						model is DynamicField.ITime -> object : ArrayList<Int>() {
							init {
								add(3); add(4); add(5)
							}
						}

						model is DynamicField.IDateTime -> object : ArrayList<Int>() {
							init {
								add(0); add(1); add(2);add(3); add(4); add(5)
							}
						}

						else -> object : ArrayList<Int>() {}
					}
				)
				.setOnChoose(listener = TimestampPicked(model, setup, holder))
				.build()
			dialog.show()

		}
	}
}
