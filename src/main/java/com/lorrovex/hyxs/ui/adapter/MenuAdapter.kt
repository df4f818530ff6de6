/*
 * Builds and shows grouped, settings-style menus for several screens and handles taps on their
 * rows. Each load method fills a fresh list and hands it to setNewInstance, so calling one
 * replaces whatever menu was shown before. convert renders every row through bindItem, which works
 * out each row's dividers from the row after it. onItemClick is registered on the adapter itself
 * in init; it either starts the row's activity with its extras or passes numbered rows to
 * menuListener.
 */
package com.lorrovex.hyxs.ui.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.activity.common.AboutActivity
import com.lorrovex.hyxs.ui.activity.common.BankCardManageActivity
import com.lorrovex.hyxs.ui.activity.common.BankOrderActivity
import com.lorrovex.hyxs.ui.activity.common.FamilyMemberActivity
import com.lorrovex.hyxs.ui.activity.common.HyxFunctionCostOrderActivity
import com.lorrovex.hyxs.ui.activity.common.OnlineServiceActivity
import com.lorrovex.hyxs.ui.activity.common.PaySettingActivity
import com.lorrovex.hyxs.ui.activity.common.SettingActivity
import com.lorrovex.hyxs.ui.activity.common.ShareActivity
import com.lorrovex.hyxs.ui.activity.common.StudentEnableFaceActivity
import com.lorrovex.hyxs.ui.activity.common.UpVersionActivity
import com.lorrovex.hyxs.ui.activity.common.UserActivity
import com.lorrovex.hyxs.ui.activity.function.ConsumeRecordActivity
import com.lorrovex.hyxs.ui.activity.function.SchoolTuitionHistoryActivity

class MenuAdapter: BaseQuickAdapter<ListMenuBean, BaseViewHolder>
        (R.layout.layout_menu_item), OnItemClickListener {

    // Items without an activity pass their numeric flag on to this listener
    interface OnMenuClickListener {

        /**
         * Receives the bean and its adapter position. It is called only when the row is not a
         * line, is enabled, has no activity and has a flag above zero.
         */
        fun onMenuClick(bean: ListMenuBean, position: Int)
    }

    init {
        // Registers the adapter as its own click handler, so onItemClick below runs for every row
        // tap without the host wiring it up.
        setOnItemClickListener(this)
    }

    // 初始化菜单
    fun loadWalletMenu() {

        val menu: MutableList<ListMenuBean> = ArrayList<ListMenuBean>()

        menu.add(ListMenuBean("银行卡管理", BankCardManageActivity::class.java))
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("校园卡充值账单", BankOrderActivity::class.java))
        menu.add(ListMenuBean("学费缴纳账单", SchoolTuitionHistoryActivity::class.java))

        // The consumption-record entry and its spacer are added only when FunctionHelper returns a
        // function for this flag. Otherwise the menu goes straight on to its last group.
        val function = FunctionHelper.findFunctionByFlag("OFF_XFJL")

        if (function != null) {
            menu.add(ListMenuBean())
            // Intent().putExtra(...).extras is used only to build a Bundle that holds the function
            // under "ec_function". onItemClick later copies that Bundle into the launch intent.
            menu.add(ListMenuBean("校园卡消费记录", ConsumeRecordActivity::class.java, Intent().putExtra("ec_function", function).extras))
        }
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("示例学苑服务订单", HyxFunctionCostOrderActivity::class.java))

        // setNewInstance swaps this list in as the adapter's data, so repeated calls do not stack
        // menus.
        setNewInstance(menu)
    }

    // 初始化菜单
    fun loadProfileMenu() {

        val menu: MutableList<ListMenuBean> = ArrayList<ListMenuBean>()

        menu.add(ListMenuBean("个人信息", UserActivity::class.java,null, null, R.mipmap.ic_mine_user))
        // Rows given a number instead of an activity class are not started directly; onItemClick
        // hands them to menuListener.
        menu.add(ListMenuBean("切换学生", 1322,null, R.mipmap.ic_mine_switch_student))
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("支付管理", PaySettingActivity::class.java,null, null, R.mipmap.ic_mine_pay_manage))
        menu.add(ListMenuBean("家庭成员管理", FamilyMemberActivity::class.java,null, null, R.mipmap.ic_family_member))
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("分享下载", ShareActivity::class.java,null, null, R.mipmap.ic_mine_share))
        menu.add(ListMenuBean("在线客服", OnlineServiceActivity::class.java,null, null, R.mipmap.ic_mine_service))
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("设置", SettingActivity::class.java,null, null, R.mipmap.ic_mine_setting_menu))

        setNewInstance(menu)
    }

    fun loadAccountMenu() {

        val menu: MutableList<ListMenuBean> = ArrayList<ListMenuBean>()
        val kvStore = LocalKvStore

        menu.add(ListMenuBean("示例学苑账号",  kvStore.nowUser.userId))

        val userName = kvStore.nowStudent.userName
        // A blank or null nickname shows fallback text in the content column instead of an empty
        // value.
        menu.add(ListMenuBean("昵称", 6211, if (userName.isNullOrBlank()) "未设置账户昵称" else kvStore.nowStudent.userName))
        val headImageItem = ListMenuBean("头像", 6212)
        // The avatar row's image is a URL built from the current student's userKey, and bindItem
        // loads it into menu_image.
        headImageItem.image = "https://cdn.example/DataImages/" + kvStore.nowStudent.userKey + ".jpg"

        menu.add(headImageItem)
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("人脸数据采集设置", StudentEnableFaceActivity::class.java))
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("绑定学生", 6213))
        menu.add(ListMenuBean("解除学生绑定", 6214))
        menu.add(ListMenuBean())
        menu.add(ListMenuBean("修改密码", 6215))

        this.setNewInstance(menu)
    }

    fun loadAboutMenu() {
        val menu: MutableList<ListMenuBean> = ArrayList<ListMenuBean>()

        menu.add(ListMenuBean("可视电话通知设置", 1110))
        menu.add(ListMenuBean())

        menu.add(ListMenuBean("应用服务协议", 2001))
        menu.add(ListMenuBean("隐私政策", 2002))


        menu.add(ListMenuBean("关于示例学苑", AboutActivity::class.java))
        // Version text is the version name and version code joined with a dot.
        menu.add(ListMenuBean("当前版本  ", UpVersionActivity::class.java,null, AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode()))

        menu.add(ListMenuBean())
        menu.add(ListMenuBean("退出登录", 1323))

        setNewInstance(menu)
    }


    override fun convert(holder: BaseViewHolder, item: ListMenuBean) {

        bindItem(holder,  item)
    }

    protected fun bindItem(holder: BaseViewHolder, item: ListMenuBean) {

        // Rows with isLine set show only layout_line_item and hide the title area and the divider.
        // They return before any text or image is bound.
        if (item.isLine) {

            holder.apply {

                setGone(R.id.layout_line_item, false)
                setGone(R.id.menu_space_item, true)
                setGone(R.id.menu_diver_line, true)
            }

            return
        }

        // An icon value of 0 means no icon: the icon view is hidden and diver_line is used instead
        // of menu_diver_line.
        val hasIcon = item.icon != 0

        holder.apply{

            setGone(R.id.layout_line_item, true)
            setGone(R.id.menu_space_item, false)

            // A row has no divider when it is the last row or the next row is a line. For example,
            // with rows [A with icon, B, line, C], A at 0 shows menu_diver_line. B at 1 hides both
            // dividers because row 2 is a line, and C at 3 hides both as the last row.
            if ((absoluteAdapterPosition == data.size - 1) || data[absoluteAdapterPosition + 1].isLine ) {
                setGone(R.id.menu_diver_line, true)
                setGone(R.id.diver_line, true)
            } else {
                if (hasIcon) {
                    setGone(R.id.menu_diver_line, false)
                    setGone(R.id.diver_line, true)
                } else {
                    setGone(R.id.menu_diver_line, true)
                    setGone(R.id.diver_line, false)
                }
            }

            if (hasIcon) {
                setGone(R.id.menu_icon_image, false)
                setImageResource(R.id.menu_icon_image, item.icon)
            } else {
                setGone(R.id.menu_icon_image, true)
            }

            setText(R.id.menu_title_text_view, item.title)

            // Content text is hidden when it is null or empty, so rows without a value show only
            // the title.
            if (item.content.isNullOrEmpty()) {
                setGone(R.id.item_content_text_view, true)
            } else {
                setGone(R.id.item_content_text_view, false)
                    .setText(R.id.item_content_text_view, item.content)
            }

            if (item.image.isNullOrEmpty()) {
                setGone(R.id.menu_image, true)
            } else {
                setGone(R.id.menu_image, false)
                val  imageView = getView<ImageView>(R.id.menu_image)
                // The image is loaded with rounded corners, with a placeholder mipmap shown while
                // it loads.
                GlideHelper.loader.loadWithOptions(item.image, imageView, GlideHelper.TransformType.ROUNDED, R.mipmap.menu_image_placeholder)
            }

            // The same enable flag also gates clicks in onItemClick, so a row with its dot view
            // hidden does not respond to taps.
            if (item.enable) {
                setVisible(R.id.dot_view_image_view, true)
            } else {
                setVisible(R.id.dot_view_image_view, false)
            }
        }
    }

    /**
     * Set by the host to receive numbered rows; while it is null those taps are dropped.
     */
    var menuListener: OnMenuClickListener? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        if (adapter.data[position] is ListMenuBean) {

            val bean = adapter.data[position] as ListMenuBean

            // Line rows and rows with enable false are ignored entirely.
            if (!bean.isLine && bean.enable) {
                // 跳转
                if (bean.activity != null) {
                    val intent = Intent(context, bean.activity)
                    val extras = bean.extras

                    // Extras are copied in only when present, such as the Bundle carrying
                    // "ec_function".
                    if (extras != null) {
                        intent.putExtras(extras)
                    }

                    context.startActivity(intent)
                } else {

                    // Rows with neither an activity nor a flag above zero do nothing when tapped.
                    if (bean.flag > 0) {
                        menuListener?.onMenuClick(bean, position)
                    }
                }
            }
        }
    }

}
