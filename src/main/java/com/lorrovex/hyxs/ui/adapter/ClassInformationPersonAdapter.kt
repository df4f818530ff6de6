/*
 * Binds class staff rows with name, phone, position, subject and avatar. Tapping the phone icon
 * opens the dialer after the user confirms in a popup.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ClassTeacher
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup

class ClassInformationPersonAdapter :
    BaseQuickAdapter<ClassTeacher, BaseViewHolder>(R.layout.item_class_information_person) {

    override fun convert(holder: BaseViewHolder, item: ClassTeacher) {
        holder.setText(R.id.tvTeacherName, item.name)
            .setText(R.id.tvTelephone, "联系电话：" + item.telephone)
            .setText(R.id.tvPosition, item.position)
            .setText(R.id.tvSubject, item.subject)

        // isBlank treats empty and whitespace-only subjects alike and hides the view for both; the
        // else branch makes it visible again on recycled holders.
        if (item.subject.isBlank()) {
            holder.getView<TextView>(R.id.tvSubject).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tvSubject).visibility = View.VISIBLE
        }

        GlideHelper.loadUser(item.image, holder.getView(R.id.ivUserHeadImage), false, GlideHelper.LoadType.CIRCLE)

        // Each bind replaces the listener and captures this row's item, so the dialer gets the
        // number of the tapped row.
        holder.getView<ImageView>(R.id.ivCallTelephone).setOnClickListener {
            // Only numbers that pass the simple mobile check get the confirm popup; anything else,
            // such as an empty string, shows a toast instead.
            if (RegexUtils.isMobileSimple(item.telephone)) {
                ShowAlertPopup(context).setTitle("确定拨号？")
                    .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                        override fun onConfirm() {
                            // getDialIntent opens the dialer with the number filled in rather than
                            // placing the call.
                            context.startActivity(IntentUtils.getDialIntent(item.telephone))
                        }

                        override fun onCancel() {
                        }
                    }).show()
            } else {
                ToastHelper.info("电话号码异常")
            }
        }
    }
}
