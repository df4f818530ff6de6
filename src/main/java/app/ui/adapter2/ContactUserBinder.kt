/*
 * Binds ContactUser items into contact list rows for a multi-type adapter. convert fills the row
 * through bindContact, and onClick opens a chat through onContactClick. The nested ItemCallback
 * matches items by codeALLID alone.
 */
package app.ui.adapter2

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.StringMasker
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.ChatActivity
import com.lorrovex.hyxs.R

class ContactUserBinder : QuickItemBinder<ContactUser>() {


    /**
     * Shows the name followed by the masked user id in brackets, shows the organisation name, and
     * loads the avatar cropped to a circle.
     */
    fun bindContact(holder: BaseViewHolder, data: ContactUser) {
        holder.setBackgroundResource(R.id.rlch_chat_root, android.R.color.white)
            .setText(
                R.id.tv_desc,
                "${data.name}(${StringMasker.INSTANCE.maskByLength(data.userId)})"
            )
            .setText(R.id.tv_category_name, data.orgName)
            .setGone(R.id.tv_category_name, false)

        GlideHelper.loadAvatar(
            data.image,
            holder.getView(R.id.img_icon),
            false,
            GlideHelper.TransformType.CIRCLE
        )
    }

    fun onContactClick(holder: BaseViewHolder, view: View, data: ContactUser, position: Int) {
        // A user key that is empty or only whitespace means no chat can be opened, so a toast with
        // the contact's name is shown instead.
        if (data.userKey.isBlank()) {
            ToastHelper.showInfo("${data.name}暂未注册示例应用")
        } else {
            // The binder's context must be an Activity here, or the cast throws.
            ChatActivity.startFromActivity(context as Activity, false, data.userKey, data.name, 0)
        }
    }

    override fun convert(holder: BaseViewHolder, data: ContactUser) {
        bindContact(holder, data)
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: ContactUser, position: Int) {
        onContactClick(holder, view, data, position)
    }

    override fun getLayoutId(): Int = R.layout.list_item_contacts

    class ContactUserBinderHolder : DiffUtil.ItemCallback<ContactUser>() {
        override fun areItemsTheSame(
            oldItem: ContactUser,
            newItem: ContactUser
        ): Boolean = oldItem.codeALLID == newItem.codeALLID

        /**
         * Contents count as equal whenever the ids match, so DiffUtil reports no change for an
         * item whose id is unchanged.
         */
        override fun areContentsTheSame(
            oldItem: ContactUser,
            newItem: ContactUser
        ): Boolean = oldItem.codeALLID == newItem.codeALLID
    }
}
