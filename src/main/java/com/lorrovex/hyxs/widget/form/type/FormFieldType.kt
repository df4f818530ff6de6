/*
 * Translates two-digit field type codes into field kinds and tells which codes stand for uploads.
 * The empty code belongs to the NONE default, which also catches any code not listed.
 */
package com.lorrovex.hyxs.widget.form.type

enum class FormFieldType(val value:String) {
    NONE(""),//默认状态
    SHORT_TEXT("01"),//短文本
    LONG_TEXT("02"),//长文本
    DATE("03"),//日期
    TIME("04"),//时间
    DATE_TIME("05"),//日期时间
    SHORT_RADIO("06"),//单选
    SHORT_CHECK("07"),//多选
    LONG_RADIO("08"),//单选
    LONG_CHECK("09"),//多选
    SCORE("10"),//分制
    IMAGE("11"),//图片
    FILE("12"),//文件
    ASSOCIATE("13"),//关联数据
    MAP("14"),//地图
    CHILD("15");//子表

    companion object {
        /**
         * NONE has no branch of its own, so both "" and an unknown code such as "16" fall to the
         * else and return NONE.
         */
        fun create(value:String): FormFieldType {
            return when(value){
                SHORT_TEXT.value -> SHORT_TEXT
                LONG_TEXT.value -> LONG_TEXT
                DATE.value -> DATE
                TIME.value -> TIME
                DATE_TIME.value -> DATE_TIME
                SHORT_RADIO.value -> SHORT_RADIO
                SHORT_CHECK.value -> SHORT_CHECK
                LONG_RADIO.value -> LONG_RADIO
                LONG_CHECK.value -> LONG_CHECK
                SCORE.value -> SCORE
                IMAGE.value -> IMAGE
                FILE.value -> FILE
                ASSOCIATE.value -> ASSOCIATE
                MAP.value -> MAP
                CHILD.value -> CHILD
                else -> NONE
            }
        }

        /**
         * Works on the raw code rather than a constant, so only "11" (IMAGE) and "12" (FILE)
         * return true.
         */
        fun isFile(value: String):Boolean{
            return when(value){
                IMAGE.value -> true
                FILE.value -> true
                else -> false
            }
        }
    }
}
