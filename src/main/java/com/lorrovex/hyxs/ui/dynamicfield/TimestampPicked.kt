/*
 * Stores a picked time on a date field as its timestamp, and as formatted text and value, then
 * refreshes the row. Fields that aren't InternalDateTime are ignored.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.BindingAdapter

internal class TimestampPicked(
	private val model: DynamicField<*>,
	private val setup: BindingAdapter,
	private val holder: BindingAdapter.BindingViewHolder
) : (Long) -> Unit {
	override fun invoke(millis: Long) {
		if (model is DynamicField.InternalDateTime) {
			model.timestamp = millis
			val string = TimeUtils.millis2String(millis, model.dateFormat)
			model.text = string
			model.value = string
			setup.notifyItemChanged(holder.modelPosition)
		}
	}
}
