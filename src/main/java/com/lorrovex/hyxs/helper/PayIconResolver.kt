/*
 * Maps a payment name to a display title and icon by keyword. Fixed substrings are tested in order
 * and the first hit is returned. A name that matches no keyword keeps its own text and gets a
 * generic bank icon.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ImageTitleBean

/**
 * use：银行支付名称与图标映射获取辅助类
 * 使用名称判断
 */
object PayIconResolver {
    fun getPayIcon(payName: String): ImageTitleBean {
        // Order matters because the branches are tested top to bottom: a name that holds two
        // keywords gets the entry listed first. Matching is exact on the characters, with no
        // trimming or case change.
        return when {
            payName.contains("支付宝") -> ImageTitleBean("支付宝支付", R.drawable.ic_zfb)
            payName.contains("微信") -> ImageTitleBean("微信支付", R.drawable.ic_wx)
            payName.contains("农业") -> ImageTitleBean("中国农业银行", R.drawable.ic_bank_nongye)
            payName.contains("建设") -> ImageTitleBean("中国建设银行", R.drawable.ic_bank_ccb)
            payName.contains("工商") -> ImageTitleBean("中国工商银行", R.drawable.ic_bank_gs)
            payName.contains("中国银行") -> ImageTitleBean("中国银行", R.drawable.ic_bank_zh)
            payName.contains("信用社") -> ImageTitleBean("农村信用合作社", R.drawable.ic_nhb)
            payName.contains("邮政") -> ImageTitleBean("中国邮政储蓄银行", R.drawable.ic_bank_post)
            payName.contains("招商") -> ImageTitleBean("招商银行", R.drawable.ic_bank_cm)
            payName.contains("浦发") -> ImageTitleBean("浦发银行 ", R.drawable.ic_bank_zs)
            payName.contains("兴业") -> ImageTitleBean("兴业银行 ", R.drawable.ic_bank_xy)
            payName.contains("交通") -> ImageTitleBean("交通银行 ", R.drawable.ic_bank_jt)
            else -> ImageTitleBean(payName, R.drawable.ic_bank_ys)
        }
    }
}
