/*
 * Maps the string check codes of a form field to a fixed set of input check kinds, with NO_CHECK
 * as the default for unknown codes.
 */
package com.lorrovex.hyxs.widget.form.type

enum class FormCheckType(val value: String) {
    NO_CHECK("01"),//无
    TEL_PHONE("02"),//手机号
    LAND_LINE("03"),//固话
    ID_CARD("04"),//身份证
    EMAIL("05"),//邮箱
    BANK_CARD("06"),//银行卡号
    NUMBER("07"),//数字
    CHINESE("08");//中文

    companion object {
        /**
         * Compares the code against each constant's code, so "07" gives NUMBER, while "" or any
         * unlisted code such as "99" gives NO_CHECK.
         */
        fun create(value: String): FormCheckType {
            return when (value) {
                NO_CHECK.value -> NO_CHECK
                TEL_PHONE.value -> TEL_PHONE
                LAND_LINE.value -> LAND_LINE
                ID_CARD.value -> ID_CARD
                EMAIL.value -> EMAIL
                BANK_CARD.value -> BANK_CARD
                NUMBER.value -> NUMBER
                CHINESE.value -> CHINESE
                else -> NO_CHECK
            }
        }
    }
}
