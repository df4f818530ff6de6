/*
 * Shows the personal homepage: user name, avatar, account ID, a menu list and a line with the
 * service expiry date. initViews wires the menu adapter, click handlers that start activities for
 * a result, and a subscription to UserOrderInfo events. loadData fills the user details from
 * student and KvHelper. Each order-info event goes to updateUserOrderInfo, which sets the expiry
 * text and adds, updates or removes the service menu entry. A flag lets only one event through
 * until onViewReady clears it, and onActivityResult either reloads the user or sends a refresh
 * tag, depending on which activity returned.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.channel.receiveEvent
import com.drake.channel.sendTag
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.databean.UserOrderInfo
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.HyxFunctionCostOrderActivity
import com.lorrovex.hyxs.ui.activity.common.UserActivity
import com.lorrovex.hyxs.ui.activity.common.WebHyxServiceInfoActivity
import com.lorrovex.hyxs.ui.adapter.PersonMenuAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.dialog.StudentSheetBottomDialog
import com.king.zxing.CaptureActivity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.absoluteValue

/**
 * 个人主页
 *
 */
@SuppressLint("ResourceType")
class PersonFragment(
    override val layoutId: Int = R.layout.main_personal_homepage,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true,
    val isRegEventBus: Boolean = true
) : BaseFragment() {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad
    /**
     * Each getter calls findViewById on every access, and requireView throws when no view exists,
     * so these may only be read while the fragment's view is alive.
     */
    private val ivAvatar get() = requireView().findViewById<ImageView>(R.id.ivAvatar)
    private val ivScanQrCode get() = requireView().findViewById<ImageView>(R.id.ivScanQrCode)
    private val rvMain get() = requireView().findViewById<RecyclerView>(R.id.rvMain)
    private val tvOrderLastDate get() = requireView().findViewById<TextView>(R.id.tvOrderLastDate)
    private val tvUserId get() = requireView().findViewById<TextView>(R.id.tvUserId)
    private val tvUsername get() = requireView().findViewById<TextView>(R.id.tvUsername)
    private val vUserHead get() = requireView().findViewById<LinearLayout>(R.id.vUserHead)

    companion object {

        @JvmStatic
        fun newInstance(): PersonFragment {
            // Arguments are an empty Bundle, and every constructor parameter keeps its default.
            val args = Bundle()
            val fragment = PersonFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * 请求更新用户信息
         */
        private const val REQUEST_USER_INFO = 1309

        // 扫描二维码
        private const val REQUEST_SCAN_QR_CODE = 1202

        // 支付
        private const val REQUEST_PAY_ORDER = 1649

        // 结果，修改了用户信息
        const val RESULT_UPDATE_USER_INFO = 200

        /**
         * 切换学生的跳转码
         */
        const val FLAG_PERSON_SWITCH = 1322

        // 显示服务到期信息
        const val SHOW_USER_ORDER_INFO = 1734

    }

    /**
     * Kept as a fragment field and attached to rvMain again on each initViews call.
     */
    private val menuAdapter = PersonMenuAdapter()

    /**
     * Volatile because it is set by the event callback and cleared in onViewReady.
     */
    @Volatile
    private var isShowUserOrderInfo = false
    private val userOrderLock = Any()

    override fun initViews() {

        // 设置当前页面的状态条
        fitStatusBarHeight(R.id.tbCustomTitle)

        // 设置布局控制器
        rvMain.layoutManager = LinearLayoutManager(context)

        rvMain.adapter = menuAdapter

        // Fills the default menu; the service-entry coroutine in updateUserOrderInfo waits until
        // this data is present.
        menuAdapter.initPersonMenuData()

        menuAdapter.onItemClickOtherListener = (object : PersonMenuAdapter.OnItemClickOtherListener {
            override fun onItemClickOther(menuBean: ListMenuBean, position: Int) {
                // Only the student-switch entry is handled here; clicks on entries with any other
                // flag do nothing in this listener.
                when (menuBean?.flag) {
                    FLAG_PERSON_SWITCH -> {
                        // The sheet lists every student from KvHelper; a non-null choice is stored
                        // as the current student and two tags are broadcast so other pages reload.
                        StudentSheetBottomDialog(fragmentActivity)
                            .set(KvHelper.getAllStudent()) { _, t ->
                                if (t != null) {
                                    KvHelper.setNowStudent(t)
                                    sendTag("et_switch_student") // 通知所有页面刷新学生的页面信息
                                    sendTag("et_switch_main_fragment")
                                    ToastHelper.success("切换学生成功")
                                }
                            }
                            .showStudentSheetBottomDialog()
                    }
                }
            }
        })

        // 跳转到个人中心
        vUserHead.setOnClickListener {
            startActivityForResult(Intent(fragmentActivity, UserActivity::class.java), REQUEST_USER_INFO)
        }

        // 点击后获取二维码信息
        ivScanQrCode.setOnClickListener {
            startActivityForResult(Intent(context, CaptureActivity::class.java), REQUEST_SCAN_QR_CODE)
        }

        // 点击后会显示支付页面信息
        tvOrderLastDate.setOnClickListener {
            startActivityForResult(Intent(context, HyxFunctionCostOrderActivity::class.java), REQUEST_PAY_ORDER)
        }

        // 接收信息
        val tagArrays = arrayOf<String>(
            "et_user_order_info"
        )
        // Each UserOrderInfo received under this tag is passed to updateUserOrderInfo on the
        // fragment.
        receiveEvent<UserOrderInfo>(*tagArrays) { userOrderInfo ->
            updateUserOrderInfo(userOrderInfo)
        }

    }

    /**
     * 刷新数据
     */
    override fun loadData() {

        // Passing false loads the avatar by userKey, without the cache-busting URL used after
        // editing the profile.
        initUser(false)

    }

    /**
     * 刷新用户信息
     */
    private fun initUser(isFresh: Boolean) {

        // When isFresh is true, the avatar URL ends with the current time in milliseconds, so each
        // reload asks for a new image rather than a cached one. The account ID is set only when it
        // is non-blank, otherwise tvUserId keeps its earlier text.
        val itemBean = student

        // 设置用户名
        tvUsername.text = if (!itemBean.userName.isNullOrBlank()) itemBean.userName else "请设置昵称"

        // 设置头像
        if (isFresh) {
            // 刷新用户头像
            GlideHelper.loadUser("http://image.campus.example/DataImages/" + itemBean.userKey + ".jpg?" + System.currentTimeMillis(),
                ivAvatar,
                false,
                type = GlideHelper.LoadType.ROUNDED,
                radius = 20
            )
        } else {
            // 加载用户头像
            GlideHelper.loadUser(itemBean.userKey, ivAvatar, type = GlideHelper.LoadType.ROUNDED, radius = 20)

        }

        // 设置用户账号
        if (!KvHelper.getUser().userId.isNullOrBlank()) tvUserId.text = "账号： ${KvHelper.getUser().userId}"

    }

    /**
     * 用于在多学生切换时刷新数据时，数据的更新
     */
    override fun onViewReady() {
        // While data is pending nothing reloads. Otherwise the user is reloaded and the flag is
        // cleared so that the next order-info event is applied again.
        if (isDataPending()) return
        loadData()
        isShowUserOrderInfo = false
    }

    /**
     * 显示服务到期时间相关信息
     */
    private fun updateUserOrderInfo(userOrderInfo: UserOrderInfo) {
        if (isShowUserOrderInfo) return
        isShowUserOrderInfo = true

        // The flag is set before the lock and outside it, so only the first event after a student
        // switch is applied; later events are ignored until onViewReady clears
        // it.
        synchronized(userOrderLock) {

            try {

                // Both last and days must be non-blank, and days must parse as an integer for
                // toInt.
                if (!(userOrderInfo.last.isNullOrBlank() || userOrderInfo.days.isNullOrBlank())) {

                    // 显示服务到期的时间
                    val tvOrderLastDateTemp = tvOrderLastDate
                    // Example: days "0" gives the expires-today text, "5" gives five days left,
                    // and "-3" gives expired three days ago, using absoluteValue.
                    when {
                        (userOrderInfo.days.toInt() == 0) -> {
                            tvOrderLastDateTemp.text = "服务今天${userOrderInfo.last}到期"
                        }
                        (userOrderInfo.days.toInt() > 0) -> {
                            tvOrderLastDateTemp.text = "距服务到期${userOrderInfo.last}，还有${userOrderInfo.days}天"
                        }
                        else -> {
                            tvOrderLastDateTemp.text = "服务到期时间${userOrderInfo.last}，已过期${userOrderInfo.days.toInt().absoluteValue}天"
                        }
                    }
                    // Enabled so that a tap opens the payment page; the empty-info branch disables
                    // it so taps do nothing.
                    tvOrderLastDateTemp.isEnabled = true
                } else {
                    val tvOrderLastDateTemp = tvOrderLastDate
                    tvOrderLastDateTemp.text = ""
                    tvOrderLastDateTemp.isEnabled = false
                }

                // 隐藏或显示相关的服务
                if (userOrderInfo.serviceUrl.isNullOrBlank()) {
                    var i = 0
                    for (menuBean in menuAdapter.data) {
                        // i is incremented before the flag check, so on a match it already holds
                        // the index of the entry after the service item; that entry is removed
                        // first when it is a line and is not the last element.
                        i++
                        if (menuBean.flag == SHOW_USER_ORDER_INFO) {
                            // 同时移除紧随其后的分隔线
                            if (i < menuAdapter.data.size - 1 && menuAdapter.data[i].isLine) {
                                menuAdapter.removeAt(i)
                            }
                            menuAdapter.remove(menuBean)
                        }
                    }
                } else {
                    // Runs on IO to poll every 100 ms until the adapter has items, then switches
                    // to Main for all adapter changes; the coroutine belongs to lifecycleScope.
                    lifecycleScope.launch(Dispatchers.IO) {
                        while (menuAdapter.data.size == 0) delay(100)
                        withContext(Dispatchers.Main) {

                            // Presence is decided by comparing titles with menuName. When found,
                            // every entry flagged SHOW_USER_ORDER_INFO gets the new URL bundle; i
                            // tracks the position, so data[i] is the current bean.
                            if (menuAdapter.data.any { it.title == userOrderInfo.menuName }) {
                                var i = 0
                                for (menuBean in menuAdapter.data) {
                                    if (menuBean.flag == SHOW_USER_ORDER_INFO) {
                                        val listMenuBean = menuAdapter.data[i]
                                        val bundle = Bundle()
                                        bundle.putString("flag_url", userOrderInfo.serviceUrl)
                                        listMenuBean.extras = bundle
                                    }
                                    i++
                                }
                            } else {
                                // Inserts a default bean at 0, then the service entry at 0 ahead
                                // of it, so the default bean ends up directly after the entry.
                                menuAdapter.addData(0, ListMenuBean())
                                val listMenuBean = ListMenuBean(userOrderInfo.menuName
                                    , WebHyxServiceInfoActivity::class.java
                                    , Bundle().apply {
                                        putString("flag_url", userOrderInfo.serviceUrl)
                                    }, "合 · 云校", R.mipmap.icon_main5_menu_service).apply {
                                    flag = SHOW_USER_ORDER_INFO
                                }
                                menuAdapter.addData(0
                                    , listMenuBean)

                                // Posted so the scroll runs after the RecyclerView has taken in
                                // the two new items.
                                rvMain.post {
                                    rvMain.smoothScrollToPosition(0)
                                }

                            }

                        }
                    }
                }

            } catch (e: Throwable) {
            }
        }

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // These request codes are the ones passed to startActivityForResult in initViews.
        when (requestCode) {
            REQUEST_USER_INFO -> {
                // Only RESULT_UPDATE_USER_INFO reloads, and it passes true so the changed avatar
                // is fetched again.
                if (resultCode == RESULT_UPDATE_USER_INFO) {
                    initUser(true)
                }
            }
            REQUEST_SCAN_QR_CODE -> {
                LogHelper.debug("")
            }
            REQUEST_PAY_ORDER -> {
                // Sent for any result code from the payment page, cancellation included.
                sendTag("et_refresh_user_order_info")
            }
        }
    }

}
