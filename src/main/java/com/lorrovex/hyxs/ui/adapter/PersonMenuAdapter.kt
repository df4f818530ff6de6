/*
 * Fills one list with one of four fixed menus and turns row taps into navigation. Each init method
 * builds a fresh list and passes it to setNewInstance, so the menu from the last call is the one
 * shown. convert draws each row as either a divider or a content row, and it picks the thin
 * separator from the row's position and the row after it. onItemClick starts a row's activity with
 * its extras. A row with no activity but a positive flag goes to onItemClickOtherListener, which
 * the hosting screen must set.
 */
package com.lorrovex.hyxs.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.ui.activity.common.AboutActivity
import com.lorrovex.hyxs.ui.activity.common.BankCardManageActivity
import com.lorrovex.hyxs.ui.activity.common.BankOrderActivity
import com.lorrovex.hyxs.ui.activity.common.FamilyMemberActivity
import com.lorrovex.hyxs.ui.activity.common.HyxFunctionCostOrderActivity
import com.lorrovex.hyxs.ui.activity.common.OnlineServiceActivity
import com.lorrovex.hyxs.ui.activity.common.PaySettingActivity
import com.lorrovex.hyxs.ui.activity.common.SettingActivity
import com.lorrovex.hyxs.ui.activity.common.ShareActivity
import com.lorrovex.hyxs.ui.activity.common.UpVersionActivity
import com.lorrovex.hyxs.ui.activity.common.UserActivity
import com.lorrovex.hyxs.ui.activity.function.ConsumeRecordActivity
import com.lorrovex.hyxs.ui.activity.function.SchoolTuitionHistoryActivity

class PersonMenuAdapter : BaseQuickAdapter<ListMenuBean, BaseViewHolder>(R.layout.item_person_menu),
    OnItemClickListener {

    /**
     * Receives taps on enabled rows that have no activity but a flag above zero; while this is
     * null, those taps do nothing.
     */
    var onItemClickOtherListener: OnItemClickOtherListener? = null

    init {
        // The adapter is its own item-click listener, so a later setOnItemClickListener call would
        // replace the routing in onItemClick.
        setOnItemClickListener(this)
    }

    /**
     * Builds the main personal menu. Rows with an activity open it directly, while the
     * switch-student row has only a flag and is left to onItemClickOtherListener. The
     * argument-less ListMenuBean() entries sit between the groups.
     */
    fun initPersonMenuData() {
        //个人中心的主菜单
        val datas = mutableListOf<ListMenuBean>()
        datas.add(ListMenuBean("个人信息", UserActivity::class.java,icon = R.mipmap.icon_main5_menu_userinfo))
        datas.add(ListMenuBean("切换学生", 1322,icon = R.mipmap.icon_main5_menu_switchsutdent))
        datas.add(ListMenuBean())
        //支付管理的跳转
        datas.add(ListMenuBean("支付管理", PaySettingActivity::class.java,icon = R.mipmap.icon_pay_manage))
        datas.add(ListMenuBean("家庭成员管理", FamilyMemberActivity::class.java,icon = R.mipmap.icon_family_member))
        datas.add(ListMenuBean())
        datas.add(ListMenuBean("分享下载", ShareActivity::class.java,icon = R.mipmap.icon_main5_menu_share))
        datas.add(ListMenuBean("在线客服", OnlineServiceActivity::class.java,icon = R.mipmap.icon_main5_menu_feedback))
        datas.add(ListMenuBean())
        datas.add(ListMenuBean("设置", SettingActivity::class.java,icon = R.mipmap.icon_main5_menu_setting))
        setNewInstance(datas)
    }

    /**
     * In the settings menu, notification settings and logout carry only flags, so the host handles
     * them, while the about and version rows open activities.
     */
    fun initSettingMenuData() {
        val datas = mutableListOf<ListMenuBean>()
        datas.add(
            ListMenuBean(
                title = "可视电话通知设置",
                flag = 1110
            )
        )
        datas.add(ListMenuBean())
        datas.add(
            ListMenuBean(
                title = "关于合云校",
                activity = AboutActivity::class.java
            )
        )
        datas.add(
            ListMenuBean(
                title = "当前版本  ",
                activity = UpVersionActivity::class.java,
                content = AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode()
            )
        )
        datas.add(ListMenuBean())
        datas.add(
            ListMenuBean(
                title = "退出登录",
                flag = 1323
            )
        )
        setNewInstance(datas)
    }

    /**
     * Profile menu for the current user; the nickname, avatar, bind, unbind and password rows
     * carry flags 6211 to 6215, so all five go to the host listener.
     */
    fun initUserMenuData() {
        val datas = mutableListOf<ListMenuBean>()
        datas.add(
            ListMenuBean(
                "合云校账号",
                KvHelper.getUser().userId
            )
        )
        datas.add(
            ListMenuBean(
                title = "昵称", flag = 6211,
                content = "${if (KvHelper.getNowStudent().userName.isNullOrBlank()) "未设置账户昵称" else KvHelper.getNowStudent().userName}"
            )
        )
        datas.add(
            ListMenuBean(
                title = "头像",
                flag = 6212
            ).apply {
                // The avatar address is built from the current student's userKey; convert loads it
                // rounded, with the default avatar image as placeholder.
                image = "http://image.school-app.example/DataImages/${KvHelper.getNowStudent().userKey}.jpg"
            }
        )
        datas.add(ListMenuBean())
        datas.add(
            ListMenuBean(
                title = "绑定学生",
                flag = 6213,
            )
        )
        datas.add(
            ListMenuBean(
                title = "解除学生绑定",
                flag = 6214,
            )
        )
        datas.add(ListMenuBean())
        datas.add(
            ListMenuBean(
                title = "修改密码",
                flag = 6215
            )
        )
        setNewInstance(datas)
    }


    fun initPaySettingData() {
        val datas = mutableListOf<ListMenuBean>()
        datas.add(ListMenuBean("银行卡管理", BankCardManageActivity::class.java))
        datas.add(ListMenuBean())
        datas.add(ListMenuBean("校园卡充值账单", BankOrderActivity::class.java))
        datas.add(ListMenuBean("学费缴纳账单", SchoolTuitionHistoryActivity::class.java))

        // The consume-record row is added only when FunctionHelper finds a function for this flag.
        // The Function travels in the row's extras Bundle, and onItemClick copies it into the
        // launching Intent.
        var ec_function: Function? = FunctionHelper.findFunctionByFlag("OFF_XFJL")
        if (ec_function != null) {
            datas.add(ListMenuBean())
            datas.add(ListMenuBean("校园卡消费记录",
                ConsumeRecordActivity::class.java,
                Intent().putExtra("ec_function", ec_function).extras))
        }

        datas.add(ListMenuBean())
        datas.add(ListMenuBean("合·云校服务订单", HyxFunctionCostOrderActivity::class.java))
        setNewInstance(datas)
    }


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ListMenuBean) {

        // A line row hides the content block and the icon-style thin separator, leaving vMenuLine
        // as the only part shown.
        if (item.isLine) {
            holder.setGone(R.id.vMenuLine, false)
            // The content row is toggled opposite to vMenuLine, so a row shows either the divider
            // or the content, never both.
            holder.setGone(R.id.vMenuContent, true)
            holder.setGone(R.id.vMenuMiniLine, true)
        } else {
            // An icon id of 0 means the row has no icon; this also decides which thin separator
            // style goes below it.
            var isIcon = item.icon != 0
            holder.setGone(R.id.vMenuLine, true)
            holder.setGone(R.id.vMenuContent, false)
            // There is no thin separator under the last row or under a row followed by a line row.
            // The size check comes first, so data[position + 1] is never read past the end.
            // Otherwise icon rows get vMenuMiniLine and icon-less rows get vMenuMiniLineNotEnable.
            if (holder.absoluteAdapterPosition == data.size - 1 || data[holder.absoluteAdapterPosition + 1].isLine) {
                holder.setGone(R.id.vMenuMiniLine, true)
                holder.setGone(R.id.vMenuMiniLineNotEnable, true)
            } else {
                if (isIcon) {
                    holder.setGone(R.id.vMenuMiniLine, false)
                    holder.setGone(R.id.vMenuMiniLineNotEnable, true)
                } else {
                    holder.setGone(R.id.vMenuMiniLine, true)
                    holder.setGone(R.id.vMenuMiniLineNotEnable, false)
                }
            }
            if (isIcon) {
                holder.setGone(R.id.ivMenuIcon, false)
                holder.setImageResource(R.id.ivMenuIcon, item.icon)
            } else {
                holder.setGone(R.id.ivMenuIcon, true)
            }

            holder.setText(R.id.tvMenuTitle, item.title)

            if (item.content.isNullOrEmpty()) {
                holder.setGone(R.id.tvMenuContent, true)
            } else {
                holder.setGone(R.id.tvMenuContent, false)
                holder.setText(R.id.tvMenuContent, item.content)
            }

            if (item.image.isNullOrEmpty()) {
                holder.setGone(R.id.ivMenuImage, true)
            } else {
                holder.setGone(R.id.ivMenuImage, false)
                GlideHelper.loadPicture(
                    item.image, holder.getView(R.id.ivMenuImage),
                    GlideHelper.LoadType.ROUNDED, R.mipmap.icon_user_avatar
                )
            }

            // enable drives the ivEnable indicator here and, in onItemClick, decides whether the
            // row reacts to taps at all.
            if (item.enable) {
                holder.setVisible(R.id.ivEnable, true)
            } else {
                holder.setVisible(R.id.ivEnable, false)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The listener receives a generic adapter, so the item is type-checked before it is used.
        if (adapter.data[position] is ListMenuBean) {
            val data = adapter.data[position] as ListMenuBean
            // Line rows and disabled rows ignore taps; when a row has both an activity and a flag,
            // the activity wins.
            if (!data.isLine && data.enable) {
                if (null != data.activity) {
                    val intent = Intent(context, data.activity!!)
                    data.extras?.let { intent.putExtras(it) }
                    context.startActivity(intent)
                } else if (data.flag > 0) {
                    onItemClickOtherListener?.onItemClickOther(data, position)
                }
            }
        }
    }


    /**
     * Implemented by the hosting screen to act on flag-only rows; position is the tapped row's
     * adapter index.
     */
    interface OnItemClickOtherListener {
        fun onItemClickOther(
            menuBean: ListMenuBean,
            position: Int
        )
    }
}
