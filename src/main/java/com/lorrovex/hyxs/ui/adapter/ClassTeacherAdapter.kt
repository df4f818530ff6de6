/*
 * Binds class teacher rows with name, phone, position, subject and a circular avatar, and wires
 * the phone icon to a call flow. A tap checks the number against a simple mobile-number pattern. A
 * matching number opens a confirmation popup, whose CallConfirmListener starts a dial intent. A
 * failing number only shows a toast.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.IntentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ClassTeacher
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.ConfirmPopup

class ClassTeacherAdapter() : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_class_teacher) {
    protected fun bindTeacher(holder: BaseViewHolder, item: ClassTeacher) {
        // The subject view is set to GONE when the subject is null or blank and VISIBLE otherwise,
        // which also restores it on a reused holder.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_phone, "联系电话：" + item.telephone)
            .setText(R.id.tv_position, item.position).setText(R.id.tv_subject, item.subject)
            .getView<View>(R.id.tv_subject).setVisibility(if (item.subject.isNullOrBlank()) 8 else 0)
        GlideHelper.loader.loadUserAvatar(
            item.image,
            holder.getView<View>(R.id.iv_avatar) as ImageView,
            false,
            GlideHelper.TransformType.CIRCLE)
        (holder.getView<View>(R.id.iv_phone) as ImageView).setOnClickListener { v: View ->
            if (RegexUtils.isMobileSimple(item.telephone)) {
                ConfirmPopup(context).setTitleText("确定拨号？")
                    .setConfirmListener(CallConfirmListener(this, item)).showConfirm()
            } else {
                ToastHelper.showInfo("电话号码异常")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are held as Any; anything other than a ClassTeacher fails this cast.
        bindTeacher(holder, item as ClassTeacher)
    }

    /**
     * Holds the adapter only to reach its context when starting the dial intent; cancelling does
     * nothing.
     */
    private class CallConfirmListener(
        private val adapter: ClassTeacherAdapter,
        private val teacher: ClassTeacher,
    ) : ConfirmPopup.OnConfirmListener {
        override fun onConfirm() {
            adapter.context.startActivity(
                IntentUtils.getDialIntent(teacher.telephone)
            )
        }

        override fun onCancel() {}
    }
}
