/*
 * Fills dynamic form fields from a server value map and makes bound copies of field lists. For a
 * Child field, bindFieldValue rebuilds its child rows from the matching "ChildTable" entry, giving
 * each row fresh fields from newModel() that are bound by the same function. Other fields take
 * key, title, value, text and editability from their model and the map. cloneModels copies each
 * field by its concrete subtype and binds the copy, leaving the originals unchanged.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.HttpConfig
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField
import org.json.JSONArray

fun DynamicField<SVFieldTable.Field>.bindFieldValue(valueList: Map<String, Any?>?, block: DynamicField<SVFieldTable.Field>.() -> Unit = {}) {
    // Set for every subtype before the branch; it becomes null when the map or the key is absent.
    tag["JHXKEYA"] = valueList?.get("JHXKEYA")
    when (this) {
        // 子表需要使用 `ChildTable`
        is SSFormDynamicField.Child -> {
            key = tableId
            title = tableName
            editor = true
            childTableList.clear()
            try {
                // The unchecked cast yields null for a non-list value, so nothing is added and
                // childTableList stays empty; only entries whose "TableId" equals this field's
                // tableId are kept.
                val map = (valueList?.get("ChildTable") as? List<Map<String, Any?>>)?.filter {
                    it["TableId"] == tableId
                }
                // Only the first matching entry's "ValueList" is used; it is re-serialized and
                // parsed with Gson, giving one child row per map.
                map?.let { JSONArray(it) }?.let { array ->
                    array.optJSONObject(0)?.optJSONArray("ValueList")?.toString()?.let { json ->
                        val childValueListJson: List<Map<String, Any?>> =
                            HttpConfig.GLOBAL_GSON.fromJson(json, object : TypeToken<List<Map<String, Any?>>>() {}.type)
                        childValueListJson.forEach {
                            // Each row's fields are bound recursively to that row's map, so nested
                            // Child fields are filled the same way.
                            childTableList.add(
                                newModel().onEach { field ->
                                    field.bindFieldValue(it)
                                }
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse failure is only printed; rows added before it stay in childTableList.
                e.printStackTrace()
            }
        }
        else -> {
            key = model?.itemKey.orEmpty()
            title = model?.fieldName.orEmpty()
            if (this !is SSFormDynamicField.Data) {
                // Data 不需要数据值，**不要重组**到 Data
                "${model?.tableId}${model?.fieldID}".let { key ->
                    val (_value, _text) = valueList?.let {
                        // The key joins tableId and fieldID, e.g. "T1" and "F2" give "T1F2"; text
                        // comes from "T1F2Text" and falls back to the value.
                        val value = it[key]?.toString().orEmpty()
                        value to (it[key + "Text"]?.toString() ?: value)
                    } ?: ("" to "")
                    value = _value
                    text = _text
                    editor = model?.isEdit ?: false
                }
            }
        }
    }
    // Runs after binding, so the caller can override any bound property.
    block(this)
}

/**
 * With a null valueList, each copy keeps no value or text and Child copies get no rows.
 */
fun List<DynamicField<SVFieldTable.Field>>.cloneModels(valueList: Map<String, Any?>? = null): List<DynamicField<SVFieldTable.Field>> =
    ArrayList<DynamicField<SVFieldTable.Field>>().apply {
        this@cloneModels.forEach {
            add(
                when (it) {
                    is SSFormDynamicField.Sheet -> it.copy()
                    is SSFormDynamicField.Text -> it.copy()
                    is SSFormDynamicField.Memo -> it.copy()
                    is SSFormDynamicField.Int -> it.copy()
                    is SSFormDynamicField.Float -> it.copy()
                    is SSFormDynamicField.Bool -> it.copy()
                    is SSFormDynamicField.Date -> it.copy()
                    is SSFormDynamicField.Time -> it.copy()
                    is SSFormDynamicField.DateTime -> it.copy()
                    is SSFormDynamicField.Data -> it.copy()
                    is SSFormDynamicField.File -> it.copy()
                    is SSFormDynamicField.Image -> it.copy()
                    is SSFormDynamicField.Child -> it.copy()
                    is SSFormDynamicField.None -> it.copy()
                    else -> throw IllegalStateException("Unknown `FieldType, class = ${it::class.java.name}")
                }.also { field -> field.bindFieldValue(valueList) }
            )
        }
    }
