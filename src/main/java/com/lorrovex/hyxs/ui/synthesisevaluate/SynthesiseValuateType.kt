/*
 * Holds a lookup response that Gson builds from JSON, with the "CodeData", "TermTable" and
 * "YearTable" arrays each mapped to its own nested class. Parcelize generates the Parcelable code,
 * so the whole object can travel in an Intent or Bundle, and Keep stops shrinking from renaming
 * the fields that Gson's reflection needs.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SynthesiseValuateType(
    @SerializedName("CodeData")
    val codeData: List<CodeData>,
    @SerializedName("TermTable")
    val termTable: List<TermTable>,
    @SerializedName("YearTable")
    val yearTable: List<YearTable>
) : Parcelable {
    @Keep
    @Parcelize
    data class CodeData(
        @SerializedName("CodeAllName")
        val codeAllName: String,
        @SerializedName("CodeAllID")
        val codeAllId: String,
        @SerializedName("CodeCustom")
        val codeCustom: String,
        @SerializedName("CodeMemo")
        val codeMemo: String
    ) : Parcelable

    /**
     * Its id key is spelled CodeALLID, while CodeData's is CodeAllID; Gson matches names
     * case-sensitively, so the two are separate keys.
     */
    @Keep
    @Parcelize
    data class TermTable(
        @SerializedName("CodeALLID")
        val codeALLID: String,
        @SerializedName("CodeAllName")
        val codeAllName: String
    ) : Parcelable

    /**
     * Has the same shape as TermTable but is a separate type.
     */
    @Keep
    @Parcelize
    data class YearTable(
        @SerializedName("CodeALLID")
        val codeALLID: String,
        @SerializedName("CodeAllName")
        val codeAllName: String
    ) : Parcelable
}
