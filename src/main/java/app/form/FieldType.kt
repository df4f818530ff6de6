/*
 * Maps two-digit codes "01" to "15" to form field input kinds; fromCode decodes a code, while
 * isMediaType tests a raw code without decoding it.
 */
package app.form

/** Form field input types. */
enum class FieldType(val code: String) {
    NONE(""),
    SHORT_TEXT("01"),
    LONG_TEXT("02"),
    DATE("03"),
    TIME("04"),
    DATE_TIME("05"),
    SHORT_RADIO("06"),
    SHORT_CHECK("07"),
    LONG_RADIO("08"),
    LONG_CHECK("09"),
    SCORE("10"),
    /**
     * IMAGE ("11") and FILE ("12") are the only codes isMediaType accepts.
     */
    IMAGE("11"),
    FILE("12"),
    ASSOCIATE("13"),
    MAP("14"),
    /**
     * A new kind also needs its own branch in fromCode, or its code decodes to NONE.
     */
    CHILD("15");

    companion object {
        /**
         * Unknown codes fall back to NONE, for example "16" or "1" without its leading zero.
         */
        fun fromCode(value: String): FieldType {
            return when (value) {
                SHORT_TEXT.code -> SHORT_TEXT
                LONG_TEXT.code -> LONG_TEXT
                DATE.code -> DATE
                TIME.code -> TIME
                DATE_TIME.code -> DATE_TIME
                SHORT_RADIO.code -> SHORT_RADIO
                SHORT_CHECK.code -> SHORT_CHECK
                LONG_RADIO.code -> LONG_RADIO
                LONG_CHECK.code -> LONG_CHECK
                SCORE.code -> SCORE
                IMAGE.code -> IMAGE
                FILE.code -> FILE
                ASSOCIATE.code -> ASSOCIATE
                MAP.code -> MAP
                CHILD.code -> CHILD
                else -> NONE
            }
        }

        /** True for image and file field types. */
        fun isMediaType(value: String): Boolean = value == IMAGE.code || value == FILE.code
    }
}
