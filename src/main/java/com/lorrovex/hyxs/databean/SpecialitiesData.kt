/*
 * Models one node of a speciality tree parsed by Gson, whose nested childrens list serves as the
 * expandable children for the adapter library.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.lorrovex.hyxs.interfaces.TreeHierarchy
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

@Keep
data class SpecialitiesData(
    @SerializedName("childrens") val childrens: List<SpecialitiesData>,
    @SerializedName("code") val code: String,
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("total") val total: Int,
    @SerializedName("parent") val parent: String,
) : BaseExpandNode(), TreeHierarchy {
    @Transient
    override var treeLevel: Int = 0

    // Exposes the children list itself (not a copy) as the node's children
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = childrens as MutableList<BaseNode>
}
