/*
 * Describes an evaluation payload that Gson parses through the SerializedName keys: a mutable list
 * of code entries, the field tables they are filled against, and optional summary entries. Each
 * CodeData can hold child CodeData, which forms a tree. It also carries state that is not in the
 * JSON: the matched field table, its dynamic fields, a record id and a depth level, all set after
 * parsing. The computed getters read only itemLevel, so the level must be set before a view reads
 * them, and level 0 is styled as a heading.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.graphics.Typeface
import android.view.Gravity
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ext.dpInt
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField

@Keep
data class SVValue(
    @SerializedName("CodeData")
    val codeData: MutableList<CodeData>,
    @SerializedName("FieldTable")
    val fieldTable: List<SVFieldTable>,
    @SerializedName("SummaryData")
    val summaryData: List<CodeData>?,

    ) {
    @Keep
    data class CodeData(
        @SerializedName("CodeALLID")
        val codeALLID: String,
        @SerializedName("CodeAllName")
        val codeAllName: String,
        @SerializedName("CodeCustom")
        val codeCustom: String,
        @SerializedName("CodeData")
        val codeData: List<CodeData>?,
        @SerializedName("CodeMemo")
        val codeMemo: String,
        @SerializedName("ValueList")
        val valueList: List<Map<String ,Any>>
    ) {
        /**
         * 录入对应填报表
         */
        var itemFieldTable: SVFieldTable? = null

        /**
         * 录入填报表内容
         */
        var itemTable: List<DynamicField<SVFieldTable.Field>> =  listOf()

        /**
         * 录入填报主键Id
         */
        var itemId: String = ""

        /**
         * 等级
         */
        var itemLevel: Int = 0

        /**
         * 字体样式
         */
        val itemTitleStyle: Int
            get() {
                return if (itemLevel == 0) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                }
            }

        /**
         * 字体颜色
         */
        val itemTitleColorRes: Int
            get() = when (itemLevel) {
                // Only three colours are used: level 0 gets the theme colour, level 1 its own, and
                // every deeper level shares the level-2 colour.
                0 -> R.color.theme_primary
                1 -> R.color.sv_item_title_level1
                else -> R.color.sv_item_title_level2
            }

        val itemTitleGravity: Int
            get() {
                return if (itemLevel == 0) {
                    Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                } else {
                    Gravity.CENTER_VERTICAL
                }
            }

        /**
         * 字体大小
         */
        val itemTitleSize: Float
            get() {
                return if (itemLevel == 0) {
                    17f
                } else {
                    // Deeper rows shrink by one point per level, e.g. level 1 gives 14f and level
                    // 2 gives 13f, while the level-0 heading gets 17f.
                    15f - itemLevel
                }
            }

        /**
         * padding
         */
        val itemContainerPadding: Int
            get() = (if (itemLevel == 0) 12 else 0).dpInt

        /**
         * Joins the id and the name with a space, e.g. id "3" and name "A" give "3 A".
         */
        val itemValueTitle: String
            get() = "${itemId} $codeAllName"
    }
}
