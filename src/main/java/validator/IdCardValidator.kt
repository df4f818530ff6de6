/*
 * Accepts only 18-character numbers that pass RegexUtils.isIDCard18Exact; null or anything else
 * gets the fixed message.
 */
package validator

import com.blankj.utilcode.util.RegexUtils

/**
 * Checks a mainland ID-card number; an empty result means it is valid, otherwise the result is the
 * message to show.
 */
class IdCardValidator {
    companion object {
        fun validate(idCard: String?): String =
            if (idCard != null && RegexUtils.isIDCard18Exact(idCard)) "" else "请输入正确的身份证号"
    }
}
