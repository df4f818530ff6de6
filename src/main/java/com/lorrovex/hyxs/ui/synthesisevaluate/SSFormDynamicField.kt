/*
 * Wraps an SVFieldTable.Field in one DynamicField variant per field kind, each extending the
 * matching Normal base for that kind. Most variants hand the model straight through. Sheet also
 * passes the field's codeDataValue as options and its multiSelect flag, Data sets its value from
 * fixedValue, and None forwards the model's fieldType as rawType. Child instead groups a list of
 * nested dynamic fields under a table id and name, forming a detail table inside the form.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField

/**
 * Being data classes, the variants compare by their constructor properties: the model, plus
 * fixedValue for Data, and for Child the child list, tableId, tableName and unique.
 */
object SSFormDynamicField {
    // 数据字典
    data class Sheet(override val model: SVFieldTable.Field): DynamicField.ISheet.Normal<SVFieldTable.Field>(
        model = model,
        options = model.codeDataValue,
        multiSelect = model.multiSelect
    )
    // 文本
    data class Text(override val model: SVFieldTable.Field): DynamicField.IText.Normal<SVFieldTable.Field>(model = model)
    // 多行文本
    data class Memo(override val model: SVFieldTable.Field): DynamicField.IMemo.Normal<SVFieldTable.Field>(model = model)
    // 整数
    data class Int(override val model: SVFieldTable.Field): DynamicField.IInt.Normal<SVFieldTable.Field>(model = model)
    // 浮点数
    data class Float(override val model: SVFieldTable.Field): DynamicField.IFloat.Normal<SVFieldTable.Field>(model = model)
    // 布尔
    data class Bool(override val model: SVFieldTable.Field): DynamicField.IBool.Normal<SVFieldTable.Field>(model = model)
    // 日期
    data class Date(override val model: SVFieldTable.Field): DynamicField.IDate.Normal<SVFieldTable.Field>(model = model)
    // 时间
    data class Time(override val model: SVFieldTable.Field): DynamicField.ITime.Normal<SVFieldTable.Field>(model = model)
    // 日期时间
    data class DateTime(override val model: SVFieldTable.Field): DynamicField.IDateTime.Normal<SVFieldTable.Field>(model = model)
    // 数据
    data class Data(override val model: SVFieldTable.Field, val fixedValue: String): DynamicField.IData.Normal<SVFieldTable.Field>(model = model, value = fixedValue)
    // 文件
    data class File(override val model: SVFieldTable.Field): DynamicField.IFile.Normal<SVFieldTable.Field>(model = model)
    // 图片
    data class Image(override val model: SVFieldTable.Field): DynamicField.IImage.Normal<SVFieldTable.Field>(model = model)
    // 子字段 如明细Table
    data class Child(
        override val childField: List<DynamicField<SVFieldTable.Field>>,
        val tableId: String,
        val tableName: String,
        override var unique: Boolean
    ): DynamicField.IChild.Normal<SVFieldTable.Field>(childField = childField) {
        // Builds its result by calling cloneModels on the childField list this Child was
        // constructed with.
        override fun newModel(): List<DynamicField<SVFieldTable.Field>> {
            return childField.cloneModels()
        }
    }
    // 无字段
    data class None(override val model: SVFieldTable.Field): DynamicField.INone.Normal<SVFieldTable.Field>(model = model, rawType = model.fieldType)
}
