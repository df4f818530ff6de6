/*
 * Bottom sheet for picking one of several accounts bound to the current profile.
 * showProfileBindBottomDialog sets the title, loads masked copies of the entries, attaches the
 * listener and shows the sheet in one call.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.databean.UserProfileBindInfo
import com.lorrovex.hyxs.helper.StringSecretHelper
import com.lorrovex.hyxs.interfaces.OnSelectListener
import com.lorrovex.hyxs.ui.adapter.ImageTextHorizontalAdapter

class ProfileBindBottomDialog(context: Context) :
    BaseSheetBottomDialog<UserProfileBindInfo>(context) {

    override fun getTitle(): String {
        // The subtitle is set here as a side effect and an empty title is returned; the real title
        // comes from the later setTitle call.
        setSubTitle("当前用户绑定了多个账号")
        return ""
    }

    override fun getAdapter(): BaseQuickAdapter<UserProfileBindInfo, BaseViewHolder> {
        return ImageTextHorizontalAdapter()
    }

    fun showProfileBindBottomDialog(
        title: String,
        data: List<UserProfileBindInfo>,
        onSelectListener: OnSelectListener<UserProfileBindInfo>
    ): ProfileBindBottomDialog {
        setTitle(title)
        // Because map and copy build new objects, the caller's list keeps the unmasked userId
        // while the adapter shows the starred form.
        setAdapterData(data.map { it.copy(userId = StringSecretHelper.userNameReplaceWithStar(it.userId)) })
        setOnSelectListener(onSelectListener)
        show()
        return this
    }
}
