/*
 * Maps two-digit codes to input validation patterns, and fromCode decodes a stored code.
 */
package app.form

/** Validation patterns for form field input. */
enum class ValidationType(val code: String) {
    /**
     * NO_CHECK has no branch of its own in fromCode; its code "01" reaches it through the
     * fallback.
     */
    NO_CHECK("01"),
    TEL_PHONE("02"),
    LAND_LINE("03"),
    ID_CARD("04"),
    EMAIL("05"),
    BANK_CARD("06"),
    NUMBER("07"),
    CHINESE("08");

    companion object {
        /**
         * Unknown or empty codes mean no validation.
         */
        fun fromCode(value: String): ValidationType {
            return when (value) {
                TEL_PHONE.code -> TEL_PHONE
                LAND_LINE.code -> LAND_LINE
                ID_CARD.code -> ID_CARD
                EMAIL.code -> EMAIL
                BANK_CARD.code -> BANK_CARD
                NUMBER.code -> NUMBER
                CHINESE.code -> CHINESE
                else -> NO_CHECK
            }
        }
    }
}
