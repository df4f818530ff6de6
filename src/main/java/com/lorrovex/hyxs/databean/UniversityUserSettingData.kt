/*
 * Gson model of a user's university settings, together with the province, speciality-relation and
 * category lists that go with it. Every list may be null. The two nested item types implement
 * SelectableItem, each exposing its name text as the item value. unvCateData and speCateData reuse
 * the ProvinceData shape.
 */
package com.lorrovex.hyxs.databean

import com.google.gson.annotations.SerializedName
import selection.SelectableItem

data class UniversityUserSettingData(
    /**
     * 用户 设置 数据
     *
     */
    @SerializedName("user")
    val user: UniversityUserSetting,
    /**
     * 省份 数据
     *
     */
    @SerializedName("ProvinceData")
    val provinceData: List<ProvinceData>?,
    /**
     * 专业类型关联 数据
     *
     */
    @SerializedName("SpecialitiesRelationData")
    val specialitiesRelationData: List<SpecialitiesRelationData>?,
    @SerializedName("UnSpecialitiesRelationData")
    val unSpecialitiesRelationData: List<SpecialitiesRelationData>?,
    @SerializedName("UnvCateData")
    val unvCateData: List<ProvinceData>?,
    @SerializedName("SpeCateData")
    val speCateData: List<ProvinceData>?,
) {
    /**
     * 省份 数据
     *
     */
    data class ProvinceData(
        /**
         * 名称 编号
         *
         */
        @SerializedName("CodeName")
        val codeName: String,
        /**
         * ID 编号
         *
         */
        @SerializedName("CodeAllID")
        val codeAllId: String
    ) : SelectableItem {
        /**
         * Only codeName is exposed as the item value. codeAllId is left for callers to read from
         * the object.
         */
        override fun getItemValue() = codeName
    }

    /**
     * 专业类型关联 数据
     *
     */
    data class SpecialitiesRelationData(
        /**
         * 名称 编号
         *
         */
        @SerializedName("name")
        val name: String,
        /**
         * 专业 编号
         *
         */
        @SerializedName("speciality")
        val speciality: String
    ) : SelectableItem {
        /**
         * The item value is name. The speciality code stays on the object and is not part of the
         * value.
         */
        override fun getItemValue() = name
    }
}
