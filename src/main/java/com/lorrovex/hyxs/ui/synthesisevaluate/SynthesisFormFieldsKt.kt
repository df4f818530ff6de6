/*
 * Fills dynamic form fields from a record map and clones lists of fields. applyValues sets each
 * item's key, title and edit flag from its model, then reads the item's value and display text
 * from the map. A child-table item instead rebuilds its rows: it creates a fresh field set for
 * each row and calls applyValues on every field. copyFields copies each item by its concrete type
 * and runs applyValues on the copy, so one template list can be filled again for each record.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiConfig
import app.constant.FormItem
import org.json.JSONArray

/**
 * 应用资料
 */
fun FormItem.applyValues(map: Map<String, Any?>?, block: FormItem.() -> Unit = {}) {
    // save
    this.tag["JHXKEYA"] = map?.get("JHXKEYA")
    when (this) {
        is SSFormDynamicField.Child -> {
            this.key = this.tableId
            this.title = this.tableName
            this.editor = true
            this.childTableList.clear()
            try {
                val childData = map?.get("ChildTable") as? List<*>
                // Only ChildTable entries whose TableId matches this item are kept. Of those, only
                // the first entry's ValueList is read, and each element of that list becomes one
                // row.
                val filterData = childData?.filter { (it as Map<*, *>)["TableId"] == tableId }
                (filterData?.let { JSONArray(it) })?.let {
                    if (it.length() > 0)
                        (it.optJSONObject(0)?.optJSONArray("ValueList")?.toString())?.let { data ->
                            ApiConfig.gson.fromJson<List<Map<String, Any?>>>(
                                data,
                                object : TypeToken<List<Map<String, Any?>>>() {}.type
                            )
                        }?.forEach {
                            this.childTableList.add(this.newModel().onEach { field -> field.applyValues(it) })
                        }
                }
            } catch (e: Exception) {
                // Any parse or cast failure is logged and swallowed. This can leave childTableList
                // empty, or holding only the rows added before the failure.
                e.printStackTrace()
            }
        }

        else -> {
            this.key = (this.model as SVFieldTable.Field?)?.itemKey.orEmpty()
            this.title = (this.model as SVFieldTable.Field?)?.fieldName.orEmpty()
            if (this is SSFormDynamicField.Data) {
            } else {
                val data =
                    map?.let {
                        // The map key joins tableId and fieldID. For example, tableId "T1" and
                        // fieldID "F2" read "T1F2" for the value and "T1F2Text" for the display
                        // text, and the text falls back to the value. A null map yields two empty
                        // strings.
                        val tableId = (this.model as SVFieldTable.Field?)?.tableId
                        val fieldTableId =
                            (this.model as SVFieldTable.Field?)?.fieldID
                        "$tableId$fieldTableId"
                    }?.let {
                        val value = map[it] ?: ""
                        val text = map["${it}Text"] ?: value
                        value.toString() to text.toString()
                    } ?: Pair("", "")
                this.value = data.first
                this.text = data.second
                this.editor = (this.model as SVFieldTable.Field?)?.isEdit ?: false
            }
        }
    }
    // block runs last, so it can override anything set above.
    block()
}


/**
 * With the default null map, plain fields come back with empty value and text, and child items
 * come back with no rows. Any type not listed here throws IllegalStateException.
 */
fun List<FormItem>.copyFields(map: Map<String, Any?>? = null): List<FormItem> = mutableListOf<FormItem>().apply {
    this@copyFields.forEach {
        this.add(when (it) {
            is SSFormDynamicField.Bool -> it.copy()
            is SSFormDynamicField.Child -> it.copy()
            is SSFormDynamicField.Data -> it.copy()
            is SSFormDynamicField.Date -> it.copy()
            is SSFormDynamicField.DateTime -> it.copy()
            is SSFormDynamicField.File -> it.copy()
            is SSFormDynamicField.Float -> it.copy()
            is SSFormDynamicField.Image -> it.copy()
            is SSFormDynamicField.Int -> it.copy()
            is SSFormDynamicField.Memo -> it.copy()
            is SSFormDynamicField.None -> it.copy()
            is SSFormDynamicField.Sheet -> it.copy()
            is SSFormDynamicField.Text -> it.copy()
            is SSFormDynamicField.Time -> it.copy()
            else -> throw IllegalStateException("Unknown `FieldType, class = ${it::class.java.name}")
        }.apply { applyValues(map) })
    }
}
