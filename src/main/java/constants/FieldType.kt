/*
 * Maps a type string to its entry by an exact, case-sensitive match.
 */
package constants

/**
 * The type of an OA / evaluation form field, as the answer's "type" string names it (written from
 * its callers; the tree holds no codes, so each entry's [value] is its own name). An unknown or
 * empty type is [NONE].
 */
enum class FieldType(val value: String) {
    NONE(""),
    TEXT("TEXT"),
    INT("INT"),
    FLOAT("FLOAT"),
    MEMO("MEMO"),
    BOOL("BOOL"),
    DATE("DATE"),
    TIME("TIME"),
    DATETIME("DATETIME"),
    DATETIME_S("DATETIME_S"),
    FILE("FILE"),
    IMAGE("IMAGE"),
    CHILD("CHILD"),
    SIGN("SIGN"),
    NCALC("NCALC"),
    TCALC("TCALC");

    companion object {
        /**
         * NONE is left out of the match and is only returned as the fallback, so null, "" and
         * unknown strings such as "text" all give NONE.
         */
        fun fromValue(value: String?): FieldType = entries.firstOrNull { it.value == value && it != NONE } ?: NONE
    }
}
