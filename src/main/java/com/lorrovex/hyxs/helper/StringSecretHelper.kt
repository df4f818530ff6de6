/*
 * Masks sensitive strings for display: each regex turns into '*' every character that has enough
 * characters before and after it, and replaceAction pads the result with a space on each side.
 */
package com.lorrovex.hyxs.helper

object StringSecretHelper {
    fun userNameReplaceWithStar(userName: String?): String {
        if (userName.isNullOrBlank()) {
            return ""
        }
        // For example, "abcd" keeps one character at each end and returns " a**d "; length 1
        // returns "*" without padding.
        return when (userName.length) {
            1 -> "*"
            2 -> replaceAction(userName, "(?<=.{0}).(?=.{1})")
            3, 4, 5 -> replaceAction(userName, "(?<=.{1}).(?=.{1})")
            6, 7, 8, 9 -> replaceAction(userName, "(?<=.{2}).(?=.{2})")
            else -> replaceAction(userName, "(?<=.{3}).(?=.{2})")
        }
    }

    private fun replaceAction(username: String, regular: String): String {
        return " ${username.replace(regular.toRegex(), "*")} "
    }

    fun idCardReplaceWithStar(idCard: String?): String {
        if (idCard.isNullOrBlank()) {
            return ""
        }
        return replaceAction(idCard, "(?<=.{4}).(?=.{4})")
    }

    fun bankCardReplaceWithStar(bankCard: String?): String {
        if (bankCard.isNullOrBlank()) {
            return ""
        }
        return replaceAction(bankCard, "(?<=.{0}).(?=.{5})")
    }
}
