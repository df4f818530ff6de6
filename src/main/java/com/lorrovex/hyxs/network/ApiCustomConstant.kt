package com.lorrovex.hyxs.network

/**
 * 自定义使用的接口
 */
object ApiCustomConstant {
    //绑定银行卡
    const val ALI_BANK_VALIDATE_URL = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?cardNo="
    //绑定银行卡
    const val ALI_BANK_VALIDATE_PARAM = "&cardBinCheck=true"
}
