package com.lorrovex.hyxs.constant

/**
 * App约束变量
 */
object AppConstant {
    /**
     * app版本
     */
    const val APP_EDITION = "1"
}
