package com.lorrovex.hyxs.helper

object RegexHelper {
    /**
     * 判断字符串是否全为汉字
     */
    fun isAllChinese(string: String): Boolean {
        for (char in string) {
            val isChinese = char in '\u4e00'..'\u9fa5'
            if (!isChinese) {
                return false
            }
        }
        // An empty string has no characters to reject, so it counts as all Chinese.
        return true
    }
}
