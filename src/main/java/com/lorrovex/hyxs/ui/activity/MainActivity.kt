/*
 * Runs the app's main screen: a view pager of pages driven by a bottom bar, where a tab is only
 * selected if the server-sent menu limits allow it. On first data load it chains startup checks
 * (app version, agreement signing, weak password, face enrollment, today's trip list), and each
 * step calls the next only after its popup is dismissed or its request ends without one. Tags
 * received in initView let other screens switch student, jump to the first page, refresh order
 * info or re-check the bound student. menuLimits is refilled by requestMainMenus and read by the
 * tab interceptor, and alertShown keeps the cost popup to one showing per student. onResume
 * refreshes the video-phone channel, order info and, when needed, the bound student.
 */
package com.lorrovex.hyxs.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.binding.BottomBarPagerBinding
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.AccountManagerApi
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.OrderApi
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.TodayApi
import com.lorrovex.hyxs.api.VideophoneApi
import com.lorrovex.hyxs.api.apiCoreRequest
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ApiMainMenuLimit
import com.lorrovex.hyxs.databean.TodayTrajectory
import com.lorrovex.hyxs.databean.UserAgreement
import com.lorrovex.hyxs.databean.MainMenuLimit
import com.lorrovex.hyxs.databean.UserOrderInfo
import com.lorrovex.hyxs.databean.Version
import com.lorrovex.hyxs.databean.VideoPhoneLast
import com.lorrovex.hyxs.databean.VideoPhoneLastNotice
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.DateUtils
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.LoginHelper
import com.lorrovex.hyxs.helper.PushHelper
import com.lorrovex.hyxs.service.CloudDriveDownloadService
import com.lorrovex.hyxs.ui.activity.common.RtcActivity
import com.lorrovex.hyxs.ui.activity.common.StudentEnableFaceActivity
import com.lorrovex.hyxs.ui.adapter.HomePagerAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.popup.ChangePasswordPopup
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.FaceEnableTipPopup
import com.lorrovex.hyxs.ui.popup.FunctionCostPopup
import com.lorrovex.hyxs.ui.popup.SignAgreementPopup
import com.lorrovex.hyxs.ui.popup.TodayTrajectoryPopup
import com.lorrovex.hyxs.ui.popup.UpdatePopup
import com.umeng.analytics.MobclickAgent
import com.drake.channel.receiveTag
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import razerdp.basepopup.BasePopupWindow
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.Nil
import com.lorrovex.hyxs.api.RequestCallbacks
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * 描述：Main
 *
 */
class MainActivity : BaseBindActivity<BottomBarPagerBinding>() {

    companion object {
        /**
         * onTabSelected ignores a selection when the pager holds more child views than this;
         * because setupViewPager keeps every page offscreen, the child count follows the page
         * count.
         */
        private const val MAX_CHILD_COUNT = 6 // 最大子视图数量
    }

    /**
     * 获取主要Tab的适配器
     */
    private val tabAdapter: HomePagerAdapter by lazy { HomePagerAdapter(activity) }

    /** 主菜单权限 */
    private var menuLimits: MutableList<MainMenuLimit> = ArrayList()

    /**
     * 是否从登录页进入
     */
    private val fromLogin: Boolean by lazy {
        // The intent read is wrapped so that any failure counts as "not from login"; when true,
        // initData skips verifyBoundStudent because the login flow has just loaded the students.
        runCatching {
            this.intent?.getBooleanExtra("extra_from_login", false) ?: false
        }.getOrDefault(false)
    }

    private var titleBarResId: Int = 0

    override val titleBarId: Int
        get() = titleBarResId

    /**
     * Set once the cost alert from refreshAppConfig has been shown and cleared again in
     * reloadAfterSwitch, so each selected student sees that popup at most once while this activity
     * lives.
     */
    @Volatile
    private var alertShown: Boolean = false


    override fun createViewBinding(): BottomBarPagerBinding = BottomBarPagerBinding.inflate(layoutInflater)

    override fun initView() {
        // The adapter must be attached before the listeners below, since both listeners map tab
        // ids to pager positions.
        setupViewPager()
        viewBinding.bottomBar.setOnTabSelectListener { tabId: Int ->
            onTabSelected(tabId)
        }

        /** 拦截 Tab 选择，校验功能权限 */
        viewBinding.bottomBar.setTabSelectionInterceptor { tabId, menuItemId ->
            return@setTabSelectionInterceptor onTabInterceptSelect(tabId, menuItemId)
        }

        /** 切换学生 */
        receiveTag("et_switch_student") {
            // This tag is also sent by verifyBoundStudent in this class, so a stale current
            // student lands here too.
            reloadAfterSwitch()
        }

        /** 切换首页 */
        receiveTag("et_switch_main_fragment") {
            viewBinding.bottomBar.selectTabAtPosition(0)
        }

        /** 刷新订单 */
        receiveTag("et_refresh_user_order_info") {
            refreshAppConfig()
        }

        /** 审核学生 */
        receiveTag("for_examination_approval_the_student") {
            verifyBoundStudent()
        }
    }

    /**
     * 切换Tab
     */
    private fun onTabSelected(id: Int) {
        // Example: with six pages the pager has six children and the switch goes ahead; a seventh
        // child makes every tap a no-op.
        if (viewBinding.viewPager.childCount > MAX_CHILD_COUNT) {
            return
        }

        viewBinding.viewPager.currentItem = tabIndexForViewId(id)
    }

    /**
     * 拦截Tab选择
     */
    private fun onTabInterceptSelect(tabId: Int, menuItemId: Int): Boolean {
        // Only menuItemId decides the result; for example R.id.prizeFragment maps to index 2,
        // which matches the "Choice" entry of menuLimits.
        return blockIfMenuLimited(tabIndexForViewId(menuItemId))
    }

    /**
     * 切换学生后重置各页面并重新加载数据
     */
    private fun reloadAfterSwitch() {
        // Every BaseFragment page is reset and reloaded in place; this reaches all pages because
        // setupViewPager keeps them all alive.
        for (fragment: Fragment in tabAdapter.fragments) {
            if (fragment is BaseFragment) {
                fragment.resetData()
                fragment.reloadData()
            }
        }
        // Clearing the flag lets the cost alert appear again for the newly selected student when
        // refreshAppConfig runs below.
        alertShown = false
        refreshStudent()
        requestMainMenus()
        checkTodayTrajectory()
        refreshAppConfig()
        // Download state is reset here, together with the rest of the per-student data.
        CloudDriveDownloadService.reset(this)
    }

    /**
     * 首屏主线流程：
     * [checkAppVersion] → [showUserAgreement] →
     * [checkWeakPassword] → [requireFaceEnrollment] → [checkTodayTrajectory]。
     */
    override fun initData() {
        // The flag is stored before the request, so the battery-optimization prompt is asked at
        // most once even if the user declines it.
        if (!LocalKvStore.getBoolValue("ignore_battery_optimizations")){
            LocalKvStore.putBoolValue("ignore_battery_optimizations",true)
            AppHelper.requestIgnoreBatteryOptimization(this)
        }

        initAnalytics()
        MobclickAgent.onProfileSignIn(LocalKvStore.nowUser.userId)
        if (!fromLogin) {
            verifyBoundStudent()
        }
        // Menu limits are fetched at once rather than inside the chain below, so tab blocking
        // works while the startup popups are still open.
        requestMainMenus()
        requestNotificationPermission()
        PushHelper.init(this@MainActivity)
        launchSyncTask()

        // 版本检查完成后再依次走签名协议、弱密码等子流程
        checkAppVersion {
            showUserAgreement {
                checkWeakPassword {
                    // 识别人脸
                    requireFaceEnrollment {
                        // 当日行程提醒
                        checkTodayTrajectory {

                        }
                    }
                }
            }
        }
    }

    /**
     * 关联状态不为 "1" 时校验已绑定学生。
     */
    private fun verifyStudentIfNeeded() {
        // A relStatus of "1" skips the server check; any other value, including null, runs
        // verifyBoundStudent.
        if ("1" != currentStudent().relStatus) {
            verifyBoundStudent()
        }
    }

    /**
     * 向 [LoginHelper] 查询已绑定学生。
     * - 列表中包含当前学生：不处理。
     * - 列表中不包含当前学生：发送切换学生事件并 [refreshStudent]。
     * - 未绑定学生：提示后 [AppHelper.logout]。
     * - 加载失败：提示错误；code 为 2 时 [AppHelper.logout]。
     */
    private fun verifyBoundStudent() {
        // The loading helper replays the stored user's login and reports the bound students
        // through the callback.
        LoginHelper(activity)
            .enableLoading()
            .setCallback(object : LoginHelper.Callback {
                override fun onStudents(list: List<*>?) {
                    // The cast is unchecked; a null list leaves everything as it is.
                    val students = list as List<Student>?
                    if (null == students) {
                        return
                    }
                    if (students.isNotEmpty()) {
                        for (item in students) {
                            // Students are matched on teaKey only; the first match ends the check
                            // with no change.
                            if (item.teaKey == currentStudent().teaKey) {
                                return
                            }
                        }
                    }
                    // Reached when the list is empty or lacks the current student; the tag starts
                    // reloadAfterSwitch in this activity, and refreshStudent then runs once more
                    // here.
                    sendTag("et_switch_student")
                    refreshStudent()
                }

                override fun onUserKey(message: String?) {
                    showInfoToast("当前无已绑定学生，请重新登录后绑定")
                    AppHelper.logout(false)
                }

                override fun onError(code: Int, message: String?) {
                    showErrorToast("$code - $message")
                    // Only error code 2 forces a logout; other codes just show the toast.
                    if (code == 2) {
                        AppHelper.logout(false)
                    }
                }
            })
            .loadStoredUser()
            .login(this)

    }

    /** 获取签名协议 */
    private fun showUserAgreement(
        onUserAgreementComplete: () -> Unit = {}
    ) {
        // The request is keyed by the current student's userKey; the next step of the startup
        // chain runs only through one of the three branches below.
        lifecycleScope.apiRequest<ApiResponse<DataList<UserAgreement>>>(AccountManagerApi.getAccountKeyRequest(), currentStudent().userKey) {
            onParams { answer ->
                if (answer.data.list.isNotEmpty()) {
                    // With unsigned agreements, the chain resumes only when the signing popup is
                    // dismissed.
                    val popup = SignAgreementPopup(this@MainActivity, answer.data.list, currentStudent())
                    popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            onUserAgreementComplete()
                        }
                    })
                    popup.showPopupWindow()
                } else {
                    onUserAgreementComplete()
                }
            }
            onSuccess { data: String, msg: String ->
                onUserAgreementComplete()
            }
            onError { code: Int, message: String ->
                if (message == "没有可签名协议") { // 未签名的不算错误 走回调
                    onUserAgreementComplete()
                } else {
                    // Every failure other than "没有可签名协议" retries after 500 ms with the same
                    // callback, so a retry that succeeds continues the first-screen chain.
                    lifecycleScope.launch {
                        delay(500)
                        showUserAgreement(onUserAgreementComplete)
                    }
                }
            }
        }
    }

    private fun initAnalytics() {
        // Only push pre-initialization runs here; PushHelper.init follows later in initData.
        PushHelper.preInit()
    }

    /**
     * 检查当前密码强度
     */
    private fun checkWeakPassword(
        onWeakPasswordComplete: () -> Unit
    ) {
        // The request sends the current student's relKey as "RelKey" with GET; onParams means the
        // password must be changed.
        lifecycleScope.apiCoreRequest<ApiResponse<Any>>(
            ApiCoreRequest("User/WeakPassWord", arrayOf("RelKey"), RequestMethod.GET),
            currentStudent().relKey
        ) {
            onParams { answer ->
                // 弱密强制修改
                try {
                    // The analytics event is wrapped so a failure there cannot stop the forced
                    // password popup from showing.
                    MobclickAgent.onEvent(
                        this@MainActivity,
                        "force_change_password",
                    )
                } catch (e: Exception) {
                }
                val popup: ChangePasswordPopup = ChangePasswordPopup(this@MainActivity, LocalKvStore.nowUser, currentStudent())
                popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        onWeakPasswordComplete()
                    }
                })
                // The chain continues only after the password popup is dismissed, so later steps
                // wait for the change.
                popup.showPopup()
            }
            onSuccess { data: String, msg: String ->
                onWeakPasswordComplete()
            }
            // An error is shown as a toast but does not stop the startup chain.
            onError { code: Int, message: String ->
                this@MainActivity.showErrorToast("$code - $message")
                onWeakPasswordComplete()
            }
        }
    }

    /**
     * 识别人脸
     */
    private fun requireFaceEnrollment(onConfigFaceComplete: () -> Unit) {
        // The callback's state 1 shows a tip popup and continues on its dismissal; any other state
        // continues at once.
        StudentEnableFaceActivity.launchFaceEnable(this, false) { _: Boolean, state: Int ->
            if (state == 1) {
                FaceEnableTipPopup(this@MainActivity).apply {
                    this.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            onConfigFaceComplete()
                        }
                    })
                }.showPopupWindow()
            } else {
                onConfigFaceComplete()
            }
        }
    }

    /**
     * 当日行程
     */
    private fun checkTodayTrajectory(
        onTodayTrajectoryComplete: () -> Unit = {}
    ) {
        // When the user has opted out, this returns without calling the callback, so nothing
        // chained after it runs.
        if (LocalKvStore.getBoolValue("un_show_main_today_trajectory_popup")) return
        // Today's date is sent as yyyy-MM-dd, for example 2000-01-31, together with the student's
        // relKey and teaKey.
        lifecycleScope.apiRequest<ApiResponse<DataList<TodayTrajectory>>>(
            TodayApi.getTodayList(),
            currentStudent().relKey,
            currentStudent().teaKey,
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        ) {
            onParams { answer ->
                TodayTrajectoryPopup(this@MainActivity).apply {
                    this.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            onTodayTrajectoryComplete()
                        }
                    })
                }.show(answer.data.list)
            }
            onSuccess { data: String, msg: String ->
                onTodayTrajectoryComplete()
            }
            onError { code: Int, message: String ->
                onTodayTrajectoryComplete()
            }
        }
    }

    /**
     * 检查新版本
     */
    private fun checkAppVersion(
        onCheckAppNewVersionComplete: () -> Unit
    ) {
        // The installed version code and "1" are sent; onParams carries a newer version to offer.
        lifecycleScope.apiRequest<Version>(ApiRequestCatalog.getGetMobileVersionRequest(), AppUtils.getAppVersionCode(), "1") {
            onParams { version: Version ->
                val popup: UpdatePopup = UpdatePopup(this@MainActivity.activity)
                popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        onCheckAppNewVersionComplete()
                    }
                })
                val url: String? = version.downloadURL
                // A downloadURL containing "force=true" turns the popup into a forced update;
                // otherwise it can be dismissed, which resumes the chain.
                if (null != url && url.contains("force=true")) {
                    // 强制更新
                    popup.enableForceUpdate()
                }
                popup.showVersion(version)
            }
            onSuccess { data: String, msg: String ->
                onCheckAppNewVersionComplete()
            }
            onError { code: Int, message: String ->
                onCheckAppNewVersionComplete()
            }
        }
    }

    /**
     * 主菜单权限
     */
    private fun requestMainMenus() {
        // The list is only replaced on a response; an error keeps the previous limits.
        lifecycleScope.apiRequest<ApiResponse<ApiMainMenuLimit>>(OrderApi.getOrderType(), currentStudent().relKey, "Android") {
            onParams { answer ->
                menuLimits = ArrayList()
                answer.data.limits.forEach {
                    when (it.id) {
                        "Learn" -> {
                            // localIndex values 1 to 5 match the pager positions from
                            // tabIndexForViewId; page 0 has no entry, so the first page is never
                            // blocked. Ids not listed are dropped.
                            it.localIndex = 1
                            menuLimits.add(it)
                        }

                        "Choice" -> {
                            it.localIndex = 2
                            menuLimits.add(it)
                        }

                        "Message" -> {
                            it.localIndex = 3
                            menuLimits.add(it)
                        }

                        "Dynamic" -> {
                            it.localIndex = 4
                            menuLimits.add(it)
                        }

                        "User" -> {
                            it.localIndex = 5
                            menuLimits.add(it)
                        }

                        else -> {

                        }
                    }
                }
            }

            onSuccess { data: String, msg: String ->
                //重置
                menuLimits =  ArrayList()
            }
        }
    }

    /**
     * 用户订单信息
     */
    private fun refreshAppConfig() {
        // The order info is broadcast as "et_user_order_info" for the pages to read.
        lifecycleScope.apiRequest<ApiResponse<UserOrderInfo>>(ApiServiceAddress.Order.GET_USER_ORDER_INFO, currentStudent().relKey, "Android") {
            onParams { answer ->
                sendEvent(answer.data, "et_user_order_info")
                // The alert popup shows only when the server asks for it and it has not yet been
                // shown for this student.
                if (answer.data.alert && !alertShown) {
                    alertShown = true
                    FunctionCostPopup(this@MainActivity.activity).showMessage(answer.data.alertText)
                }
            }

            onSuccess { data: String, msg: String ->
                val info: UserOrderInfo = UserOrderInfo(false, "", "", "", "", "", "")
                sendEvent(info, "et_user_order_info")
            }
        }
    }
    /**
     * 通道ID
     */
    @Synchronized
    private fun refreshChannel() {
        // A blank stored channel id becomes null, and the lookup is skipped.
        val channelId: String? = LocalKvStore.getValue("channel_id").ifBlank { null }
        channelId?.let {
            lifecycleScope.apiRequest<ApiResponse<VideoPhoneLastNotice>>(VideophoneApi.getVideophoneId(), it) {
                onParams { answer ->
                    val notice: VideoPhoneLastNotice = answer.data
                    // Only the first record of a non-empty latest list is looked at.
                    notice.latest.ifEmpty { null }?.let { data ->
                        val record: VideoPhoneLast? = data[0]
                        val activeRec: VideoPhoneLast? =
                            record?.takeIf { r ->
                                LocalKvStore.getValue("rtc_channel_latest") != r.channel
                            }
                        /**
                         * 两分钟以内的来电
                         */
                        val targets: VideoPhoneLast? =
                            activeRec?.let { r ->
                                val secondsFromNow: Long =
                                    TimeUtils.getTimeSpanByNow(
                                        DateUtils.toDisplayDateTime(r.datetime),
                                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"),
                                        1000
                                    )
                                // The span is in seconds (unit 1000 ms); a span of -90 or 120
                                // passes, -150 or 121 drops the record.
                                if (secondsFromNow >= -120 && secondsFromNow < 121) activeRec else null
                            }
                        targets?.let { r ->
                            if (!RtcActivity.isRtcActivityOnTop()) {
                                RtcActivity.startCall(
                                    this@MainActivity.activity,
                                    r.type == "0",
                                    r.channel,
                                    r.name,
                                    r.image
                                )
                            }

                        }
                    }

                }

                onError { code: Int, message: String ->
                    AppLog.e("code =$code , error = $message")
                }
            }
        }
    }

    /**
     * 底部菜单 id 对应的页面位置
     */
    private fun tabIndexForViewId(viewId: Int): Int = when (viewId) {
         // Positions follow the adapter's page order; any unknown id falls back to 0, the first
         // page.
         R.id.mainFragment -> 0
         R.id.studentFragment -> 1
         R.id.prizeFragment -> 2
         R.id.messageFragment -> 3
         R.id.communicationFragment -> 4
         R.id.myFragment -> 5
         else -> 0
    }

    /**
     * 菜单权限检查
     */
    private fun blockIfMenuLimited(newIndex: Int): Boolean {
        // Only the first limit with a matching localIndex counts; no match or a false limit
        // returns false and lets the tab change.
        menuLimits.firstOrNull { it.localIndex == newIndex }
            .let {
                if (it?.limit == true) {
                    // Returning true after showing the popup keeps the current tab selected.
                    FunctionCostPopup(this@MainActivity.activity).showMessage(it.message)
                    return true
                }
            }
        return false
    }

    /**
     * 设置 ViewPager 适配器
     */
    private fun setupViewPager() {
        viewBinding.viewPager.adapter = tabAdapter
        // Every page is kept alive offscreen, so reloadAfterSwitch can reset all fragments and the
        // child-count guard follows the page count.
        viewBinding.viewPager.offscreenPageLimit = tabAdapter.count
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping syncs the bottom bar with the pager, just as tapping a tab moves the
                // pager.
                viewBinding.bottomBar.selectTabAtPosition(position)

                when (position) {
                    0 -> {
                        // Landing on the first page re-checks the bound student; landing on the
                        // last page (5) refreshes order info.
                        verifyStudentIfNeeded()
                    }

                    5 -> {
                        refreshAppConfig()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        tabAdapter.notifyDataSetChanged()
    }

    private fun launchSyncTask() {
        ThreadUtils.getCachedPool().execute {

        }
    }

    /**
     * 授权
     */
    private fun requestNotificationPermission() {
        // Asks only while the stored flag is unset and the permission is not granted; the flag is
        // set only on confirm, so cancelling asks again on a later start.
        if (!LocalKvStore.getBoolValue("post_notifications_permission") && ContextCompat.checkSelfPermission(this@MainActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ConfirmPopup(activity)
                .setTitleText("请求通知权限")
                .setContent("请打开 示例应用 通知权限。否则将不能正常收到可视电话、考勤、消费等通知信息!")
                .setConfirmText("前往授权")
                .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                    override fun onConfirm() {
                        LocalKvStore.putBoolValue("post_notifications_permission", true)
                        PermissionUtils.permission("android.permission.POST_NOTIFICATIONS").request()
                    }

                    override fun onCancel() {
                    }
                }).showConfirm()
        }
    }

    override fun onBackPressed() {
        try {
            // Back sends the user to the home screen and keeps this activity alive; finish is used
            // only if that fails.
            ActivityUtils.startHomeActivity()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        /** 刷新(可视电话)房间号 */
        refreshChannel()

        /** 获取用户订单信息 */
        refreshAppConfig()
        /** 验证当前用户绑定学生 */
        verifyStudentIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Errors from the bottom bar's state saving are printed, so they cannot break the
        // activity's own state save.
        try {
            viewBinding.bottomBar.onSaveInstanceState()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    private suspend fun delayedCall() {
        val delayMs = 3000L
        // Waits 3000 ms, then runs checkTodayTrajectory with its default empty callback.
        delay(delayMs)
        checkTodayTrajectory()
    }

    private suspend fun invokeCallback(callback: () -> Unit) {
        callback()
    }

    private suspend fun responseHandler(code: Int, data: String?, json: JSONObject, callbacks: RequestCallbacks<ApiResponse<Nil>>){
        // Code 0 hands a parsed response to onParams, 1 passes the message and data to onSuccess,
        // 12 logs out with true, and any other code goes to onError.
        when (code) {
            0 ->{
                // 成功
                callbacks.onParams?.invoke(when(ApiResponse::class){
                    String::class -> data as ApiResponse<Nil>
                    JsonResponse::class -> JsonResponse(json.optJSONArray("data") ?: JSONArray()).apply { type = code; this.code = code; message = json.optString("message") } as ApiResponse<Nil>
                    JSONObject::class -> json as ApiResponse<Nil>
                    else -> ApiServices.gson.fromJson(data, object : TypeToken<ApiResponse<Nil>>() {}.type) ?: throw ApiException2(-1,"解析数据异常")
                })
            }
            1 ->{
                // 完成，但是有异常信息
                callbacks.onSuccess?.invoke(json.optString("message") ?: "数据异常", data.orEmpty())
            }
            12 -> {
                // 需要登录
                AppHelper.logout(true)
            }
            else -> callbacks.onError?.invoke(code,json.optString("message") ?: "数据异常")
        }
    }


    private suspend fun httpError(callback: (code: Int?, message: String) -> Unit, code: Int, response: Response<String>){
        // Always reports code -1; a 5xx status gives a server-error text, otherwise the error body
        // or the response message is used.
        callback(-1, if(code in 500..599) "服务器异常: $code" else response.errorBody()?.string() ?: "网络异常：${response.message()}")
    }
    private suspend fun throwableError(callback: (code: Int?, message: String) -> Unit, error: Throwable){
        // A throwable with no message is reported as an unknown error, also with code -1.
        callback(-1, error.message ?: "未知错误")
    }
    private suspend fun callbackInvoke(callback: () -> Unit) {
        callback()
    }
}

/**
 * Wraps a lambda as a popup dismiss listener, the same role the anonymous listeners in
 * MainActivity play.
 */
class DismissCallback2(private val callback: () -> Unit) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        callback()
    }
}
