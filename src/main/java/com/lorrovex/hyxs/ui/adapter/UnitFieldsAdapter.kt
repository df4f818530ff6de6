/*
 * Shows one unit's record built from a list of id-keyed fields. bindUnitFields looks up each field
 * by a fixed id from the companion object and writes it to its own view. The sign field is turned
 * into a signed or pending label rather than shown raw. The image field feeds the circular avatar
 * through GlideHelper.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UnitFieldsList
import com.lorrovex.hyxs.helper.GlideHelper

class UnitFieldsAdapter : BaseQuickAdapter<UnitFieldsList, BaseViewHolder>(R.layout.layout_item_unit_fields) {


    /**
     * 签呈
     */
    private fun bindUnitFields(helper: BaseViewHolder, item: UnitFieldsList) {
        // Fields are looked up by id; when one is missing, its view is cleared.
        val field1 = item.fields.firstOrNull { it.id == FIRST_FIELD_ID }
        // firstOrNull keeps only the first field whose id matches; any later entries with the same
        // id are ignored.
        if (field1 == null) helper.setText(R.id.unit_first_field, "")
        field1?.let {
            // The first field shows its value alone, while the second to fifth fields show "name :
            // value". For example, name "X" and value "3" give "X : 3".
            helper.setText(R.id.unit_first_field, it.value)
        }

        val sign = item.fields.firstOrNull { it.id == SIGN }
        if (sign == null) helper.setText(R.id.unit_sign_state, "")
        sign?.let {
            // A sign field that is present but blank shows the pending label in colorPending. Any
            // non-blank value shows "已签名" in colorTextBState.
            if (it.value.isBlank()) {
                helper.setText(R.id.unit_sign_state, "待签名确认").setTextColorRes(R.id.unit_sign_state, R.color.colorPending)
            }else{
                helper.setText(R.id.unit_sign_state, "已签名").setTextColorRes(R.id.unit_sign_state, R.color.colorTextBState)
            }
        }

        val field2 = item.fields.firstOrNull { it.id == SECOND_FIELD_ID }
        if (field2 == null) helper.setText(R.id.unit_second_field, "")
        field2?.let {
            helper.setText(R.id.unit_second_field, "${it.name} : ${it.value}")
        }

        val field3 = item.fields.firstOrNull { it.id == THIRD_FIELD_ID }
        if (field3 == null) helper.setText(R.id.unit_third_field, "")
        field3?.let {
            helper.setText(R.id.unit_third_field, "${it.name} : ${it.value}")
        }

        val field4 = item.fields.firstOrNull { it.id == FORTH_FIELD_ID }
        if (field4 == null) helper.setText(R.id.unit_user, "")
        field4?.let {
            helper.setText(R.id.unit_user, "${it.name} : ${it.value}")
        }
        val field5 = item.fields.firstOrNull { it.id == FIFTH_FIELD_ID }
        if (field5 == null) helper.setText(R.id.unit_time, "")
        field5?.let {
            helper.setText(R.id.unit_time, "${it.name} : ${it.value}")
        }

        val field6 = item.fields.firstOrNull { it.id == SIXTH_FIELD_ID }
        // The image field holds the avatar address, loaded as a circle; without one Glide loads null,
        // which clears the avatar and cancels a load still pending for the recycled row.
        GlideHelper.loadAvatar(field6?.value, helper.getView(R.id.unit_avatar), false, GlideHelper.TransformType.CIRCLE)
    }

    override fun convert(helper: BaseViewHolder, item: UnitFieldsList) {
        bindUnitFields(helper, item)
    }

    companion object {
        /**
         * Each id is matched against field.id by exact, case-sensitive string equality, so a field
         * whose id differs in any character is treated as missing.
         */
        private const val FIRST_FIELD_ID = "A06001"
        private const val SECOND_FIELD_ID = "A06002"
        private const val THIRD_FIELD_ID = "A06006"
        private const val FORTH_FIELD_ID = "user"
        private const val FIFTH_FIELD_ID = "time"
        private const val SIXTH_FIELD_ID = "image"

        /**
         * SIGN is looked up the same way as the other ids, but it only decides which status label
         * is shown.
         */
        private const val SIGN = "sign"

    }
}
