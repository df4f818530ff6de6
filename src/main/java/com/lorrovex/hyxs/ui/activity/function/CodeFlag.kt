/*
 * Enum whose constant names serve as the identifiers of three code lists.
 */
package com.lorrovex.hyxs.ui.activity.function

/**
 * The code lists HealthTemperatureFamilyQrCodeActivity asks for (written from its calls: the flag
 * goes out by its name): 健康码类型, 疫苗接种情况, 接触类型.
 */
enum class CodeFlag {
    JKMLX, YMJZQK, JCLX
}
