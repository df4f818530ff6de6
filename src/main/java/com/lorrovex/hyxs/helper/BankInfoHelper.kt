/*
 * Maps a free-text payment or bank name to a display title and icon by keyword, falling back to
 * the given name and a default icon.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ImageTitleBean

object BankInfoHelper {
    /**
     * 获取Bank的Bean：名称、图标
     */
    fun getBankInfo(payName: String): ImageTitleBean {
        // Branches are tried top to bottom, and the first keyword found anywhere in payName wins.
        // Order therefore decides names that hold two keywords: a name containing both 工商 and 中国银行
        // gets the 工商 entry.
        return when {
            payName.contains("支付宝") -> {
                ImageTitleBean("支付宝支付", R.mipmap.icon_pay_ali)
            }
            payName.contains("微信") -> {
                ImageTitleBean("微信支付", R.mipmap.icon_pay_weixin)
            }
            payName.contains("农业") -> {
                ImageTitleBean("中国农业银行", R.mipmap.icon_bank_abc)
            }
            payName.contains("建设") -> {
                ImageTitleBean("中国建设银行", R.mipmap.icon_bank_ccb)
            }
            payName.contains("工商") -> {
                ImageTitleBean("中国工商银行", R.mipmap.icon_bank_icbc)
            }
            payName.contains("中国银行") -> {
                ImageTitleBean("中国银行", R.mipmap.icon_bank_boc)
            }
            payName.contains("信用社") -> {
                ImageTitleBean("农村信用合作社", R.mipmap.icon_bank_xys)
            }
            payName.contains("邮政") -> {
                ImageTitleBean("中国邮政储蓄银行", R.mipmap.icon_bank_psbc)
            }
            payName.contains("招商") -> {
                ImageTitleBean("招商银行", R.mipmap.icon_bank_cmb)
            }
            payName.contains("浦发") -> {
                ImageTitleBean("浦发银行 ", R.mipmap.icon_bank_spdb)
            }
            payName.contains("兴业") -> {
                ImageTitleBean("兴业银行 ", R.mipmap.icon_bank_cib)
            }
            payName.contains("交通") -> {
                ImageTitleBean("交通银行 ", R.mipmap.icon_bank_bcm)
            }
            else -> {
                // Unknown names are shown exactly as given, with the default bank icon.
                ImageTitleBean(payName, R.mipmap.icon_bank_default)
            }
        }
    }
}
