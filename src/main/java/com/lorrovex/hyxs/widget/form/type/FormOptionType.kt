/*
 * Maps option display codes to whether an option shows text, an image or both; the empty code and
 * any unknown code both give NONE.
 */
package com.lorrovex.hyxs.widget.form.type

enum class FormOptionType(val value:String) {
    NONE(""),//默认状态
    TEXT("01"),//仅文字
    IMAGE("02"),//仅图片
    TEXT_IMAGE("03");//文字和图片

    companion object{
        fun create(value: String): FormOptionType{
            return when(value){
                NONE.value -> NONE
                TEXT.value -> TEXT
                IMAGE.value -> IMAGE
                TEXT_IMAGE.value -> TEXT_IMAGE
                else -> NONE
            }
        }
    }
}
