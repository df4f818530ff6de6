/*
 * Validates a bank card number: it must be 15 to 19 characters, all digits, with a last digit
 * equal to the Luhn check digit computed from the preceding digits.
 */
package com.lorrovex.hyxs.helper.regex

/**
 * 银行卡帮助类
 */
object RegexBankCard {
    fun isBankCard(cardId: String): Boolean {
        if (cardId.length < 15 || cardId.length > 19) {
            return false
        }
        val bit = getBankCardCheckCode(cardId.substring(0, cardId.length - 1))
        // 'N' marks a body that is blank or not all digits, so such a card is always rejected.
        return if (bit == 'N') {
            false
        } else cardId[cardId.length - 1] == bit
    }

    /**
     * Luhm校验规则 16位银行卡号（19位通用）:
     *
     * <ul>
     * <li>将未带校验位的 15（或18）位卡号从右依次编号 1 到 15（18），位于奇数位号上的数字乘以 2。
     * <li>将奇位乘积的个十位全部相加，再加上所有偶数位上的数字。
     * <li>将加法和加上校验位能被 10 整除。
     * </ul>
     */
    private fun getBankCardCheckCode(nonCheckCodeCardId: String?): Char {
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim { it <= ' ' }.isEmpty() || !nonCheckCodeCardId.matches(
                Regex("\\d+")
            )
        ) {
            // 如果传的不是数据返回N
            return 'N'
        }
        val chs = nonCheckCodeCardId.trim { it <= ' ' }.toCharArray()
        var luhmSum = 0
        var i = chs.size - 1
        var j = 0
        while (i >= 0) {
            var k = chs[i] - '0'
            if (j % 2 == 0) {
                k *= 2
                // The rightmost body digit and every second one leftward are doubled and folded to
                // a digit sum, so 8 becomes 16, then 1+6=7.
                k = k / 10 + k % 10
            }
            luhmSum += k
            i--
            j++
        }
        // Picks the digit that brings the total to a multiple of ten; for example, a sum of 67
        // gives '3'.
        return if (luhmSum % 10 == 0) '0' else (10 - luhmSum % 10 + '0'.code).toChar()
    }
}
