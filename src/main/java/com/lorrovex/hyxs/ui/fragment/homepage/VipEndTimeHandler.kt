/*
 * Fills the VIP banner in the fragment's header from the order-package response. A blank end time
 * shows the join prompt, and any other value shows the expiry date and a renew label.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.widget.TextView

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.databean.UniversityOrderPackageApi

private class VipEndTimeHandler(private val fragment: UniversityChoiceFragment) :
    (ApiResponse<UniversityOrderPackageApi>) -> Unit {
    override fun invoke(it: ApiResponse<UniversityOrderPackageApi>) {
        it.data.endTime.let { endTime ->
            fragment.headView?.run {
                findViewById<TextView>(R.id.tv_vip_end_time).text =
                    if (endTime.isBlank()) "成为择校会员享受更多服务" else "会员有效期至: ${endTime.split(" ")[0]}"
                findViewById<TextView>(R.id.tv_vip_end_time_btn).text =
                    if (endTime.isBlank()) "升级为会员 >>" else "续订 >>"
            }
        }
    }
}
