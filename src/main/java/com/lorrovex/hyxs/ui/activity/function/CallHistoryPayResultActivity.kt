/*
 * Shows the recharge result screen: its layout comes from the view binding inflated in
 * createViewBinding, and initView only sets the title to 充值结果.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.compose.runtime.internal.StabilityInferred

import com.lorrovex.hyxs.databinding.ActivityCallHistoryPayResultBinding as PayResultBinding
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

@StabilityInferred(parameters = 1)
class CallHistoryPayResultActivity : BaseBindActivity<PayResultBinding>() {
    override fun createViewBinding() = PayResultBinding.inflate(layoutInflater)

    override fun initView() {
        title = "充值结果"
    }
}
