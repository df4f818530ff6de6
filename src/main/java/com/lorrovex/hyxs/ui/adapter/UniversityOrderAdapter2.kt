/*
 * Shows a single-choice list of order packages and reports the chosen one. selectedPosition,
 * starting at row 0, decides which row is drawn in the selected style. onItemClick, registered in
 * init, moves the selection, rebinds the old and new rows, then calls the listener.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityOrderPackage

class UniversityOrderAdapter2 : BaseQuickAdapter<UniversityOrderPackage, BaseViewHolder>(R.layout.layout_selected_order_university_package_item),
        OnItemClickListener {

    var selectedPosition = 0

    private var onSelected: ((pkg: UniversityOrderPackage?) -> Unit)? = null

    init {

        setOnItemClickListener(this)
    }

    protected fun bindItem(holder: BaseViewHolder, item: UniversityOrderPackage) {

        holder.apply {
            setText(R.id.package_title_text_view, item.name)
            setText(R.id.package_price_text_view, "${item.money}")
            // Shows only the text before the first space of endTime, or the whole string if it has
            // no space.
            setText(R.id.package_valid_text_view, "有效期至: ${item.endTime.split(" ")[0] }")


            // Selection is matched against layoutPosition, the row's current place in the layout.
            if (selectedPosition == layoutPosition) {
                setBackgroundResource(R.id.order_package_item_layout, R.drawable.choose_course_item_background_selected)
                    .setTextColorRes(R.id.package_title_text_view, R.color.white)
                    .setTextColor(R.id.package_unit_text_view, SELECTED_COLOR)
                    .setTextColor(R.id.package_price_text_view, SELECTED_COLOR)
                    .setTextColorRes(R.id.package_valid_text_view, R.color.white)
                    .setVisible(R.id.package_check_text_view, true)
            } else {
                setBackgroundResource(R.id.order_package_item_layout, R.drawable.choose_course_item_background)
                    .setTextColorRes(R.id.package_title_text_view, R.color.text_hint_color)
                    .setTextColorRes(R.id.package_unit_text_view, R.color.text_hint_color)
                    .setTextColorRes(R.id.package_price_text_view, R.color.text_hint_color)
                    .setTextColorRes(R.id.package_valid_text_view, R.color.text_hint_color)
                    .setVisible(R.id.package_check_text_view, false)
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnChangeListener(onChange: (pkg: UniversityOrderPackage?) -> Unit) {
        onSelected = onChange
    }

    override fun convert(holder: BaseViewHolder, item: UniversityOrderPackage) {

        bindItem(holder, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Tapping the already selected row does nothing. For example, with row 0 selected, tapping
        // row 2 rebinds rows 0 and 2 and passes data[2] to the listener. The initial selection of
        // row 0 never triggers the listener.
        if (position != selectedPosition) {
            val navPos = selectedPosition
            selectedPosition = position

            notifyItemChanged(navPos)
            notifyItemChanged(selectedPosition)

            onSelected?.invoke(data[selectedPosition])
        }

    }

    companion object {

        const val ITEM_PADDING = 8

        /**
         * Parsed once and reused for the unit and price text of the selected row.
         */
        private val SELECTED_COLOR = Color.parseColor("#ff6600")


    }

}
