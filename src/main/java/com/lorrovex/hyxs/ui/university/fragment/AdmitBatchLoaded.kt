/*
 * Handles the admit-batch response for a university. If no batches came back, it shows an empty
 * view and a toast. Otherwise it wires the batch row to a picker sheet and loads admissions for a
 * default batch right away.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.widget.LinearLayout
import android.widget.TextView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.UniversityBatch
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import com.lorrovex.hyxs.ui.popup.SheetPopup

private class AdmitBatchLoaded(private val context: UniversityAdmitBatchFragment, private val userSetting: UniversityUserSettingData) : (ApiResponse<UniversityBatch>) -> Unit {
    override fun invoke(response: ApiResponse<UniversityBatch>) {
        // When the list is empty there is no picker and no load, and the toast names the
        // university, province and type.
        if (response.data.admitBatch.isEmpty()) {
            context.showLoadingViewEmpty()
            context.toastInfo("${context.universityData.name}在${userSetting.user.provinceText}${userSetting.user.typeText}无相关录取数据")
        } else {
            // Picking a batch in the sheet sets the label, shows a loading popup and then loads
            // that batch.
            context.requireView().findViewById<LinearLayout>(R.id.v_admit_batch).setOnClickListener {
                SheetPopup(context.context)
                    .setData(response.data.admitBatch)
                    .setOnSelectSheetListener { _, s ->
                        context.requireView().findViewById<TextView>(R.id.tv_admit_batch).text = s
                        context.showLoadingPopupWithMessage("获取中")
                        context.loadAdmit(s)
                    }.showPopupWindow()
            }
            // Prefer the university's own batch, otherwise fall back to the first one
            response.data.admitBatch.firstOrNull { it == context.universityData.batch }?.run {
                context.requireView().findViewById<TextView>(R.id.tv_admit_batch).text = this
                context.loadAdmit(this)
            } ?: {
                // Index 0 exists here because the empty case returned above.
                context.requireView().findViewById<TextView>(R.id.tv_admit_batch).text = response.data.admitBatch[0]
                context.loadAdmit(response.data.admitBatch[0])
            }.invoke()
        }
    }
}
