/*
 * Models a code entry parsed from JSON that also serves as an expandable tree node, a selectable
 * item and a Parcelable. The parsed children list supplies the tree's child nodes, with otherNode
 * as the fallback when it is empty, and selection uses the full ID as key and full name as value.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

import selection.SelectableItem

import app.callback.TreeLoadable

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CodeBS(
    @SerializedName("CodeBS")
    var codeBS: String = "",

    @SerializedName("CodeALLID")
    var codeALLID: String = "",

    @SerializedName("CodeID")
    var codeID: String = "",

    @SerializedName("CodeName")
    var codeName: String = "",

    @SerializedName("CodeAllName")
    var codeAllName: String = "",

    @SerializedName("PrtCode")
    var prtCode: String = "",

    @SerializedName("CrtCode")
    var crtCode: String = "",

    @SerializedName("CodeCustom")
    var codeCustom: String = "",

    @SerializedName("CodeMemo")
    var codeMemo: String = "",

    // 以下为 treeview 字段
    @SerializedName("id")
    var id: String = "",

    @SerializedName("text")
    var text: String = "",

    @SerializedName("children")
    var children: List<CodeBS> = ArrayList(),

    // 本地自定义字段，专用于 item 的本地特殊标识
    @SerializedName("localCustomData")
    var localCustomData: String = ""

) : BaseExpandNode(), SelectableItem, TreeLoadable, Parcelable {

    /**
     * Every node starts collapsed, so its children stay hidden until it is expanded.
     */
    init {
        isExpanded = false
    }

    // children 为空时作为子节点返回
    var otherNode: MutableList<BaseNode> ?= null

    /**
     * Yields the parsed children when there are any; otherwise yields otherNode, which stays null
     * unless assigned.
     */
    override val childNode: MutableList<BaseNode>?
        get() = if (children.isNotEmpty()) {
            children as MutableList<BaseNode>
        } else {
            otherNode
        }

    override fun getItemKey(): String {
        return codeALLID
    }

    override fun getItemValue(): String {
        return codeAllName
    }

    /**
     * Gson skips transient fields, so treeLevel is never read from or written to JSON.
     */
    @Transient
    override var treeLevel: Int = 0

    /**
     * Parcelize only writes primary-constructor properties, so this flag, tag, treeLevel and
     * otherNode are lost when parceled.
     */
    override var isLoading: Boolean = false

    var tag = ""
}
