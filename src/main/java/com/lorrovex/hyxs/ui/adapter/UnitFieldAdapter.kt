/*
 * Shows unit fields as "name : value" rows. The constructor drops fields whose id is one of eight
 * fixed ids (A06001, user, time, image, key, data, sign, A06018), keeps the rest in input order
 * and hands them to the adapter as its data.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UnitFields

/**
 * @Description 单位字段适配器
 */
class UnitFieldAdapter(inData: List<UnitFields>) : BaseQuickAdapter<UnitFields, BaseViewHolder>(R.layout.item_unit_fields) {

    /**
     * 写入每个名字的最大长度
     */
    private val maxNameLength: Int

    /**
     * 解释：伴生对象
     */
    companion object {
        //以下设置是否为特定字段用作标识过滤
        private fun isA06001Field(it: UnitFields) = it.id == "A06001"
        private fun isUserField(it: UnitFields) = it.id == "user"
        private fun isTimeField(it: UnitFields) = it.id == "time"
        private fun isImageField(it: UnitFields) = it.id == "image"
        private fun isKeyField(it: UnitFields) = it.id == "key"
        private fun isDataField(it: UnitFields) = it.id == "data"
        private fun isSignField(it: UnitFields) = it.id == "sign"
        private fun isA06018Field(it: UnitFields) = it.id == "A06018"
    }

    init {
        //写入最长字段，仅关注名字
        var maxLength = 0
        // The longest name is measured over all input fields, including those filtered out below;
        // an empty list leaves it at 0.
        for (field in inData) {
            if (field.name.length > maxLength) {
                maxLength = field.name.length
            }
        }
        maxNameLength = maxLength
        //写入新的实体
        setNewInstance(inData.asSequence()
            //仅展示编码字段有意义的字段[各种排除]
            .filterNot { isA06001Field(it) }
            .filterNot { isUserField(it) }
            .filterNot { isTimeField(it) }
            .filterNot { isImageField(it) }
            .filterNot { isKeyField(it) }
            .filterNot { isDataField(it) }
            .filterNot { isSignField(it) }
            .filterNot { isA06018Field(it) }
            //构建集合
            .toMutableList()
        )
    }

    override fun convert(holder: BaseViewHolder, item: UnitFields) {
        // Names are trimmed before the " : " separator; values are shown as given.
        holder.setText(R.id.fieldNameTextView, "${item.name.trim()} : ")
            .setText(R.id.valueTextView, item.value)
    }
}
