/*
 * Shows the signed-in user's profile header (nickname, avatar, account id), a menu list, and a
 * service-expiry line driven by order-info events. initViews wires the list, the click handlers
 * and a subscription to "et_user_order_info". Each event goes to onOrderInfoChanged, which writes
 * the expiry text and adds, updates or removes the service menu entry flagged 1734. Activities
 * started with request codes 1202, 1309 and 1649 report back through onActivityResult. The
 * orderInfoApplied flag lets only one event through until onLazyLoad clears it again.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeedItemBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.databean.UserOrderInfo
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.king.zxing.CaptureActivity as QRCodeScanActivity
import com.lorrovex.hyxs.ui.activity.common.HyxFunctionCostOrderActivity
import com.lorrovex.hyxs.ui.activity.common.UserActivity
import com.lorrovex.hyxs.ui.activity.common.WebHyxServiceInfoActivity
import com.lorrovex.hyxs.ui.adapter.MenuAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.dialog.StudentDialog
import com.king.camera.scan.CameraScan
import com.drake.channel.receiveEvent
import com.drake.channel.sendTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Profile-style home page bound to FeedItemBinding; its views and menu are set up in initViews and
 * filled lazily.
 */
class HomepageFragment2: BaseBindFragment<FeedItemBinding>() {

    companion object {
        /**
         * Passes an empty arguments bundle; the fragment reads no arguments in this class.
         */
        fun newInstance(): HomepageFragment2 {
            val args = Bundle()
            val fragment = HomepageFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    // Set once the order info has been applied; cleared again when the fragment is shown anew
    @Volatile
    private var orderInfoApplied = false

    /**
     * Monitor held while onOrderInfoChanged rewrites the title and the menu list.
     */
    private val lock = Any()

    /**
     * Holds the menu rows; the polling coroutine in onOrderInfoChanged waits until its data is
     * non-empty.
     */
    private val menuAdapter = MenuAdapter()


    override fun isLazyLoad(): Boolean = true

    /**
     * Returns early without reloading or clearing the flag while isDataPending() is true.
     * Otherwise it reloads user info and re-arms onOrderInfoChanged for the next event.
     */
    override fun onLazyLoad() {
        if (isDataPending()) {
            return
        }
        loadData()
        orderInfoApplied = false
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FeedItemBinding {
        return FeedItemBinding.inflate(inflater, container, false)
    }

    override fun loadData() {
        updateUserInfo(false)
    }

    /**
     * The request codes match the launchers below. 1202 only logs the scan text on RESULT_OK. 1309
     * reloads with a fresh avatar only for PersonFragment.RESULT_UPDATE_USER_INFO. 1649 broadcasts
     * a refresh tag whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            1202 -> {
                if(resultCode == Activity.RESULT_OK) {
                    AppLog.info("SCAN_RESULT: ${data?.getStringExtra(CameraScan.SCAN_RESULT)}")
                }
            }
            1309 -> {
                if(resultCode == PersonFragment.RESULT_UPDATE_USER_INFO){
                    updateUserInfo(true)
                }
            }
            1649 -> {
                sendTag("et_refresh_user_order_info")
            }
        }
    }

    /**
     * With refreshUserAvatar true, the avatar URL is built from userKey plus the current time as a
     * query string, so each call requests a distinct URL. With false, userKey itself is passed
     * along with the true flag.
     */
    private fun updateUserInfo(refreshUserAvatar: Boolean){
        viewBinding.feedItemSummary.apply {
            // A blank or null userName shows the "set a nickname" prompt instead.
            text = if(student.userName.isNullOrBlank()) "请设置昵称" else student.userName
        }
        if(refreshUserAvatar) {
            GlideHelper.loadAvatar("https://image.campus.example/DataImages/${student.userKey}.jpg?${System.currentTimeMillis()}", viewBinding.feedItemUserAvatar, false, GlideHelper.TransformType.ROUNDED, 20)
        }else{
            GlideHelper.loadAvatar(student.userKey, viewBinding.feedItemUserAvatar, true, GlideHelper.TransformType.ROUNDED, 20)
        }
        // The subtitle is only overwritten when userId is non-blank; otherwise it keeps its
        // previous text.
        if(LocalKvStore.nowUser.userId.isNotBlank()) {
            viewBinding.feedItemSubtitle.text = "账号： ${LocalKvStore.nowUser.userId}"
        }
    }

    private fun openUserActivity(view: View){
        val userActivity = UserActivity::class.java
        val intent = Intent(requireActivity(), userActivity)
        startActivityForResult(intent, 1309)
    }

    private fun openQrScanActivity(view: View){
        val qrScanActivity = QRCodeScanActivity::class.java
        val intent = Intent(context, qrScanActivity)
        startActivityForResult(intent, 1202)
    }

    private fun openCostOrderActivity(view: View){
        val costOrderActivity = HyxFunctionCostOrderActivity::class.java
        val intent = Intent(context, costOrderActivity)
        startActivityForResult(intent, 1649)
    }


    /**
     * Only the first event after the flag is cleared gets applied; later events return at once
     * until onLazyLoad runs. runCatching swallows any exception in the body, such as
     * NumberFormatException from days.toInt().
     */
    private fun onOrderInfoChanged(info: UserOrderInfo) {
        if (orderInfoApplied) {
            return
        }
        orderInfoApplied = true
        synchronized(lock) {
            kotlin.runCatching {
                // With no expiry data the title is emptied and disabled. A disabled view does not
                // fire its click listener, so openCostOrderActivity cannot be reached from it.
                if(info.last.isBlank() || info.days.isBlank()){
                    viewBinding.feedItemTitle.apply {
                        text = ""
                        isEnabled = false
                    }
                }else {
                    viewBinding.feedItemTitle.apply {
                        isEnabled = true
                        // For example, days "3" gives the remaining-days text, "0" the
                        // expires-today text, and "-5" the expired text with abs giving 5.
                        text = if (info.days.toInt() == 0) {
                            "服务今天${info.last}到期"
                        } else if (info.days.toInt() > 0) {
                            "距服务到期${info.last}，还有${info.days}天"
                        } else {
                            "服务到期时间${info.last}，已过期${abs(info.days.toInt())}天"
                        }
                    }
                }
                if(info.serviceUrl.isNotBlank()) {
                    // Wait until the menu is loaded, then add or update the service entry on the main thread
                    lifecycleScope.launch(Dispatchers.IO) {
                        while (menuAdapter.data.size == 0){
                            delay(100)
                        }
                        withContext(Dispatchers.Main){
                            // The existing entry is matched by title, but only rows with flag 1734
                            // get the new URL in their extras.
                            if(menuAdapter.data.any { it.title ==  info.menuName }){
                                for ((index, data) in menuAdapter.data.withIndex()) {
                                    if (data.flag == 1734) {
                                        data.extras = Bundle().apply {
                                            putString("flag_url", info.serviceUrl)
                                        }
                                    }
                                }
                            }else {
                                // Both rows are inserted at position 0, so the service entry ends
                                // up first with the blank ListMenuBean directly after it.
                                menuAdapter.addData(0, ListMenuBean())
                                menuAdapter.addData(0, ListMenuBean(
                                    info.menuName,
                                    WebHyxServiceInfoActivity::class.java,
                                    Bundle().apply {
                                        putString("flag_url", info.serviceUrl)
                                    },
                                    "合 · 云校",
                                    R.drawable.ic_jq
                                ).apply {
                                    flag = 1734
                                })
                                // Posted so the scroll runs after the list has laid out the
                                // inserted rows.
                                viewBinding.feedItemList.post {
                                    viewBinding.feedItemList.smoothScrollToPosition(0)
                                }
                            }
                        }
                    }
                }else{
                    // With no service URL, each flag-1734 row is removed, together with the
                    // following row if it isLine and index + 1 < size - 1. For example, with size
                    // 5 and index 2, row 3 is checked.
                    for ((index, data) in menuAdapter.data.withIndex()) {
                        if (data.flag == 1734) {
                            if(index + 1 < menuAdapter.data.size - 1){
                                if(menuAdapter.data[index + 1].isLine) {
                                    menuAdapter.removeAt(index + 1)
                                }
                            }
                            menuAdapter.remove(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the view setup; the menu must be loaded here for the polling loop in onOrderInfoChanged
     * to finish.
     */
    override fun initViews() {
        fitStatusBarHeight(R.id.main)
        viewBinding.feedItemList.apply {
            layoutManager = LinearLayoutManager(this@HomepageFragment2.context)
            adapter = menuAdapter
        }
        menuAdapter.loadProfileMenu()
        menuAdapter.menuListener = object : MenuAdapter.OnMenuClickListener {
            override fun onMenuClick(menuBean: ListMenuBean, position: Int) {
                // This listener only reacts to flag 1322; other flags do nothing here.
                if(menuBean.flag == 1322){
                    StudentDialog(requireActivity())
                        .setStudents(LocalKvStore.students){ item, sta ->
                            (sta as Student?)?.let {
                                LocalKvStore.saveNowStudent(it)
                                sendTag("et_switch_student")
                                sendTag("et_switch_main_fragment")
                                ToastHelper.showSuccess("切换学生成功")
                            }
                        }
                        .showStudents()
                }
            }
        }
        // Each click starts an activity whose request code is handled in onActivityResult.
        viewBinding.containerRoot.setOnClickListener(::openUserActivity)
        viewBinding.feedItemIcon.setOnClickListener(::openQrScanActivity)
        viewBinding.feedItemTitle.setOnClickListener(::openCostOrderActivity)
        // The subscription stays active until the fragment's ON_DESTROY event.
        receiveEvent<UserOrderInfo>("et_user_order_info", lifeEvent = Lifecycle.Event.ON_DESTROY) { info ->
            onOrderInfoChanged(info)
        }
    }
}
