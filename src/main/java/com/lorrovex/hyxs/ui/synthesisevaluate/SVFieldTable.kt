/*
 * Model of a table definition that Gson builds from JSON. Each table holds its field descriptors
 * and nested child tables of the same shape. @SerializedName binds each property to its JSON key,
 * and @Keep stops code shrinking from removing or renaming these classes, so reflection can still
 * match them. Each field's coded values are exposed through the DynamicField.ISheet.Option
 * interface.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField

/**
 * childTable uses this same class, so a table can nest child tables to any depth.
 */
@Keep
data class SVFieldTable(
    @SerializedName("Table")
    val table: List<Field>,
    @SerializedName("ChildTable")
    val childTable: List<SVFieldTable>,
    @SerializedName("Unique")
    val unique: Boolean,
    @SerializedName("TableId")
    val tableId: String,
    @SerializedName("TableName")
    val tableName: String,
) {
    /**
     * Most flags arrive as strings rather than booleans. fieldName is the only property that can
     * be reassigned after parsing.
     */
    @Keep
    data class Field(
        @SerializedName("Calculation")
        val calculation: String,
        @SerializedName("CodeDataValue")
        val codeDataValue: List<CodeDataValue>,
        @SerializedName("DataMax")
        val dataMax: String,
        @SerializedName("DataMin")
        val dataMin: String,
        @SerializedName("DefaultValue")
        val defaultValue: String,
        @SerializedName("FieldID")
        val fieldID: String,
        @SerializedName("FieldIsList")
        val fieldIsList: String,
        @SerializedName("FieldLength")
        val fieldLength: Int,
        @SerializedName("FieldName")
        var fieldName: String,
        @SerializedName("FieldNull")
        val fieldNull: String,
        @SerializedName("FieldOrder")
        val fieldOrder: Int,
        @SerializedName("FieldShow")
        val fieldShow: String,
        @SerializedName("FieldType")
        val fieldType: String,
        @SerializedName("FieldWidth")
        val fieldWidth: Int,
        @SerializedName("Formula")
        val formula: String,
        @SerializedName("FunctGetValu")
        val functGetValu: String,
        @SerializedName("ISMultiple")
        val isMultiple: String,
        @SerializedName("InputType")
        val inputType: String,
        @SerializedName("IsFixed")
        val isFixed: String,
        @SerializedName("Permission")
        val permission: Boolean,
        @SerializedName("SelectBS")
        val selectBS: String,
        @SerializedName("TABLEID")
        val tableId: String,
        @SerializedName("IsValue")
        val isValue: Boolean,
        @SerializedName("IsEdit")
        val isEdit: Boolean,
    ) {
        //键值 TABLEID 拼接 FieldID
        val itemKey: String
            get() {
                // Built again on each access with no separator, so tableId "T1" and fieldID "F2"
                // give "T1F2".
                return "$tableId$fieldID"
            }

        // Wraps one coded value so option lists can show it without knowing this model.
        @Keep
        data class CodeDataValue(
            @SerializedName("CodeALLID")
            val codeALLID: String,
            @SerializedName("CodeAllName")
            val codeAllName: String
        ) : DynamicField.ISheet.Option {
            /**
             * The code ID becomes the option's id, and the display name becomes its text.
             */
            override val optionId get() = codeALLID

            override val optionText get() = codeAllName
        }

        // True only when isMultiple is exactly "1". Values such as "true" or "01" give false.
        val multiSelect get() = ("1" == isMultiple)
    }
}
