/*
 * Holds a detail table's full SVFieldTable and its fields as DynamicField items, both nullable.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField

interface CodeDataField {
    // Fields
    /**
     * 明细表完整信息
     */
    var itemFieldTable: SVFieldTable?
    var itemTable: List<DynamicField<SVFieldTable.Field>>?
}
