package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.node.BaseNode

/** A person in the contact list. */
@Keep
data class ContactUser(
    var userId: String = "",
    var userKey: String = "",
    var name: String = "",
    var codeALLID: String = "",
    var orgName: String = "",
    var image: String = "",
) : BaseNode() {
    // A contact is a leaf under its group in the contact tree.
    override val childNode: MutableList<BaseNode>?
        get() = null
}
