/*
 * Gson-mapped record of code entries and their field tables. Each CodeData builds preview rows by
 * combining every row of its first value table with its itemTable template. The preview is
 * recomputed on every access.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SVRecord(
    @SerializedName("CodeData") val codeData: List<CodeData>,
    @SerializedName("FieldTable") val fieldTable: List<SVFieldTable>
) {
    @Keep
    data class CodeData(
        @SerializedName("CodeALLID") val codeALLID: String,
        @SerializedName("CodeAllName") val codeAllName: String,
        @SerializedName("CodeCustom") val codeCustom: String,
        @SerializedName("CodeMemo") val codeMemo: String,
        @SerializedName("ValueList") val valueList: List<ValueList>
    ) : DynamicField.ItemChildPreview {
        @Keep
        data class ValueList(
            @SerializedName("TableId") val tableId: String,
            @SerializedName("TableName") val tableName: String,
            @SerializedName("ValueList") val valueList: List<Map<String, Any>>,
        )

        /**
         * Not a constructor property, so it is null until something assigns it.
         */
        var itemFieldTable: SVFieldTable? = null

        /**
         * Template passed to cloneModels once per row; empty until assigned.
         */
        var itemTable = emptyList<DynamicField<SVFieldTable.Field>>()

        // One preview row per entry of the first value table
        override val itemChildPreviewData: List<List<DynamicField<*>>> get() {
            val data = arrayListOf<List<DynamicField<*>>>()
            // Only the first value table is read, so an empty valueList yields no rows.
            valueList.firstOrNull()?.let {
                it.valueList?.forEach { map ->
                    data.add(itemTable.cloneModels(map))
                }
            }
            return data
        }

        val itemTitle get() = codeAllName

        /**
         * False while itemFieldTable is still null.
         */
        val isUnique get() = itemFieldTable?.unique ?: false
    }
}
