/*
 * Handles a loaded EnterInfoBean by serializing its banner list with Gson, saving it under the
 * "banner" key through KvHelper, and then setting the same list as the data of the fragment view's
 * XBanner.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.google.gson.Gson
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.EnterInfoBean
import com.lorrovex.hyxs.helper.KvHelper
import com.stx.xhb.androidx.XBanner

class BannerLoaded(private val fragment: HomepageFragment) : Function1<EnterInfoBean, Unit> {

    override fun invoke(it: EnterInfoBean) {
        KvHelper.setString("banner", Gson().toJson(it.banner))
        fragment
                .view!!
                .findViewById<XBanner>(R.id.xbrMain)
                .setBannerData(it.banner)
    }
}
