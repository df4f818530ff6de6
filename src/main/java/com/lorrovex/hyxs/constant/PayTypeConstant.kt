/*
 * Payment method codes, kept as the strings "1" to "3".
 */
package com.lorrovex.hyxs.constant

/**
 * 付款方式
 */
object PayTypeConstant {
    const val WEIXIN = "1"
    const val ALIPAY = "2"
    const val BANK = "3"
}
