/*
 * Maps two-digit codes to content kinds; fromCode turns a stored code back into its kind.
 */
package app.form

/** Content types: text, image, or both. */
enum class ContentType(val code: String) {
    NONE(""),
    TEXT("01"),
    IMAGE("02"),
    TEXT_IMAGE("03");

    companion object {
        /**
         * Any unmatched code, including the empty one, returns NONE.
         */
        fun fromCode(value: String): ContentType {
            return when (value) {
                TEXT.code -> TEXT
                IMAGE.code -> IMAGE
                TEXT_IMAGE.code -> TEXT_IMAGE
                else -> NONE
            }
        }
    }
}
