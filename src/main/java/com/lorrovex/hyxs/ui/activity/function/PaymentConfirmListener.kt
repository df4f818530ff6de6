/*
 * Links a confirmation popup to tuition payment submission. Cancelling does nothing. Confirming
 * gathers the chosen pay way, the group's totals, plan fields and the activity's current state,
 * then passes them to SchoolTuitionPayActivity.submitPaymentFor.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.lorrovex.hyxs.databean.PayWay
import com.lorrovex.hyxs.databean.TuitionCost
import com.lorrovex.hyxs.databean.TuitionPlan
import com.lorrovex.hyxs.ui.popup.ConfirmPopup

class PaymentConfirmListener(
    private val activity: SchoolTuitionPayActivity,
    private val way: PayWay,
    private val group: SchoolTuitionPayActivity.CostCalculateGroup,
    private val plan: TuitionPlan
) : ConfirmPopup.OnConfirmListener {
    override fun onCancel() = Unit

    override fun onConfirm() {
        // With no reduction selected, an empty id is sent. Supplementary ids are comma-joined, and
        // cost items only count if both enabled and selected, so empty lists become empty strings.
        SchoolTuitionPayActivity.submitPaymentFor(
            activity,
            way, group.costTotal, plan.id, plan.payType,
            SchoolTuitionPayActivity.isLiveMode(activity),
            SchoolTuitionPayActivity.getSelectedReduction(activity)?.id ?: "",
            plan.supplementary.joinToString(",") { it.id },
            group.commissionTotal,
            SchoolTuitionPayActivity.getCostItemsOf(activity).filter { it.isEnableSelect && it.itemSelect }
                .joinToString(",") { it.id },
        )
    }
}
