/*
 * Base screen that runs a fixed startup and teardown around subclass hooks. attachBaseContext
 * wraps the context in AudioContextWrapper. onCreate binds startManager to this lifecycle, sets
 * content from layoutId or setupContentView, and registers with ActivityStack; startInit then runs
 * system-bar setup, initView and initData only when shouldInit and the login check both pass. The
 * IManageStartActivity overrides here all forward to startManager, and lifecycle callbacks report
 * to ActivityStack. onDestroy shares loadingPopup and requestList with the helpers and clears them
 * up; many members are aliases over a few core methods.
 */
package com.lorrovex.hyxs.ui.bases

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import app.callback.OnErrorRefreshListener
import stack.ActivityStack
import stack.BackPressHelper
import app.util.runOnMainThread
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.brarelia.msa.IManageStartActivity
import com.brarelia.msa.ManageStartActivity
import com.brarelia.msa.msa
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.network.ApiRequester
import com.lorrovex.hyxs.ui.popup.LoadingPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.reflect.KClass

abstract class BaseActivity : AppCompatActivity(), ViewTreeObserver.OnGlobalLayoutListener, OnTitleBarListener,
    OnRefreshListener, IManageStartActivity {

    companion object {
        val stateViewId: Int = R.id.view_state_container

        val loadingViewId: Int = R.id.view_loading

        val emptyViewId: Int = R.id.rectangle_layout

        val errorViewId: Int = R.id.ll_error

        val retryViewId: Int = R.id.tv_retry
    }

    /**
     * 获取布局ID
     */
    protected abstract val layoutId: Int

    /**
     * 获取标题栏ID
     */
    protected abstract val titleBarId: Int

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    // --- 可空的 titleBar
    protected val titleBar: TitleBar?
        get() {
            // Null when titleBarId is 0 or less, or when that id finds no view or a view of
            // another type. The view is looked up again on every read and is not cached.
            return if (titleBarId > 0 && findViewById<View>(titleBarId) is TitleBar) {
                findViewById<View>(titleBarId) as TitleBar
            } else null
        }

    // 沉浸式状态栏
    private var immersionBar: ImmersionBar? = null

    // 启动代理
    private val startManager: ManageStartActivity = msa()

    /**
     * [ 加载弹窗 ]
     */
    private var loadingPopup: LoadingPopup? = null

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    private val handler = Handler() // 处理机

    /**
     * 从 Intent 中读取的功能模块
     */
    private val functionDelegate by lazy { parseFunctionFromIntent(this) }

    /**
     * Runs once, on the first read of function through the lazy delegate. Without an "ec_function"
     * extra it shows an error toast and calls finish(), then returns a fallback Function so the
     * caller still gets a non-null value. finish() does not stop the current code path, so the
     * caller goes on with that fallback.
     */
    private fun parseFunctionFromIntent(activity: BaseActivity): Function {
        val function = activity.intent.getParcelableExtra<Function>("ec_function")
        if (function == null) {
            activity.showErrorToast("获取功能模块异常！")
            activity.finish()
            return Function("", "")
        }
        return function
    }

    /**
     * 当前界面关联的请求
     */
    private val requestList: MutableList<Number> = ArrayList()

    /**
     * 当前用户
     */
    var student: Student = LocalKvStore.nowStudent
        /**
         * Taken from LocalKvStore when the activity object is built, and only refreshStudent
         * replaces it, so every user alias below keeps that snapshot until then.
         */
        private set

    /** 当前用户（同 [student]） */
    val currentUser: Student get() = student
    fun currentUser(): Student = student
    val userInfo: Student get() = student
    fun userInfo(): Student = student
    @JvmName("userInfoOf")
    fun getUserInfo(): Student = student
    fun currentStudent(): Student = student
    @JvmName("studentOf")
    fun getStudent(): Student = student
    fun getLoginUser(): Student = student
    fun loginInfo(): Student = student
    val account: Student get() = student
    val user: Student get() = student
    val userData: Student get() = student
    val currentRelation: Student get() = student

    /**
     * 便于获取上下文
     */
    val context: Context
        get() = this
    @JvmName("contextOf")
    fun getContext(): Context = this

    /**
     * 获取当前 Activity
     */
    val activity: AppCompatActivity
        get() = this
    @JvmName("activityOf")
    fun getActivity(): AppCompatActivity = this
    val hostActivity: AppCompatActivity get() = this
    fun hostActivity(): AppCompatActivity = this

    /**
     * Runs from startInit after the content is set, so the findViewById calls see the layout. The
     * immersion bar is always built because useImmersionBar returns true. On API 35 and newer the
     * content view's bottom padding follows the system-bar inset, and runCatching swallows any
     * failure while installing that listener.
     */
    private fun setupSystemBars() {
        if (useImmersionBar()) {
            createImmersionBar().init()
        }
        if (titleBarId > 0) {
            ImmersionBar.setTitleBar(this, findViewById<View>(titleBarId))
        }
        // 标题栏设置点击事件
        titleBar?.setOnTitleBarListener(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            runCatching {
                ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)) { view, insets ->
                    applyBottomInset(view, insets)
                }
            }
        }
    }

    /**
     * 初始化流程
     */
    private fun startInit() {
        // When the login check fails it has already called AppHelper.logout(true), and none of the
        // three init steps run.
        if (shouldInit() && checkLoginState()) {
            // 初始化沉浸式
            setupSystemBars()
            // 初始化控件
            initView()
            // 初始化数据
            initData()
        }
    }

    /**
     * 获取功能模块
     */
    val function: Function
        get() = functionDelegate

    @JvmName("functionOf")
    fun getFunction(): Function = function
    val function3: Function get() = function
    val module: Function get() = function
    val moduleInfo: Function get() = function
    @JvmName("moduleOf")
    fun getModule(): Function = function

    override fun onGlobalLayout() {
    }

    /**
     * 是否使用沉浸式状态栏，默认会使用
     */
    private fun useImmersionBar(): Boolean {
        return true
    }

    /**
     * 创建沉浸式状态栏，并订阅 View 树布局事件
     */
    private fun createImmersionBar(): ImmersionBar {
        // Status-bar text stays light because isImmersionDarkMode returns false; the instance is
        // stored so updateImmersionBar can change and re-init it later.
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(isImmersionDarkMode())
            .keyboardEnable(false, 34)
        this.immersionBar = immersionBar
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        return immersionBar
    }

    private fun isImmersionDarkMode(): Boolean {
        return false
    }

    protected open fun shouldInit(): Boolean {
        return true
    }

    /**
     * 是否必须要登录
     */
    protected open fun isLoginRequired(): Boolean {
        return true
    }

    /**
     * 检查用户登录状态
     */
    private fun checkLoginState(): Boolean {
        // A screen that overrides isLoginRequired to false skips the stored logout state entirely;
        // otherwise a logged-out store blocks initialization.
        if (isLoginRequired() && LocalKvStore.isLogout()) {
            AppHelper.logout(true)
            return false
        }
        return true
    }

    /**
     * audio 服务改用 ApplicationContext 获取
     */
    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so the wrapper is already the base context
        // before any screen code runs.
        super.attachBaseContext(AudioContextWrapper(newBase))
    }

    /**
     * 布局ID 无效时设置内容视图
     */
    protected open fun setupContentView() {
    }

    /**
     * 更新沉浸式状态栏
     */
    protected fun updateImmersionBar() {
        if (useImmersionBar() && immersionBar != null) {
            // Does nothing when createImmersionBar never ran, for example when startInit stopped
            // at the login check; otherwise it switches to dark status-bar text and applies it
            // again.
            immersionBar!!.statusBarDarkFont(true)?.init()
        }
    }

    fun showLoadingPopup() {
        runOnMainThread {
            // Each call builds a fresh popup and keeps only the newest in loadingPopup, which
            // dismissLoadingPopup and onDestroy later act on.
            loadingPopup = LoadingPopup(this).showLoading()
        }
    }

    fun showLoadingPopupWithText(loadStr: String?) {
        runOnMainThread {
            // 弹窗正在显示时只更新文字
            if (loadingPopup != null && loadingPopup!!.popupWindow != null && loadingPopup!!.isShowing) {
                loadingPopup!!.updateMessage(loadStr)
            } else {
                loadingPopup = LoadingPopup(this, loadStr).showLoading()
            }
        }
    }

    /**
     * showLoading and hideLoading are open, so a subclass can replace them without changing
     * showLoadingPopup or dismissLoadingPopup, which the other aliases call.
     */
    open fun showLoading() = showLoadingPopup()
    fun showOrCreateLoadingPopup() = showLoadingPopup()
    open fun hideLoading() = dismissLoadingPopup()
    fun hideLoadingPopup() = dismissLoadingPopup()

    fun dismissLoadingPopup() {
        runOnMainThread {
            // The reference is kept after dismissing, so a later showLoadingPopupWithText sees
            // isShowing as false and builds a new popup.
            if (loadingPopup != null && loadingPopup!!.popupWindow != null && loadingPopup!!.isShowing) {
                loadingPopup!!.dismiss()
            }
        }
    }

    override fun onRightClick(titleBar: TitleBar) {
        // A subclass handles the right button by overriding onTitleBarRightClick. The title click
        // is ignored, and the left button runs onBackPressed.
        onTitleBarRightClick(titleBar)
    }

    /** 标题栏右侧按钮 */
    open fun onTitleBarRightClick(titleBar: TitleBar) {
    }

    override fun onTitleClick(titleBar: TitleBar) {
    }

    // 标题栏回调：执行返回
    override fun onLeftClick(titleBar: TitleBar) {
        onBackPressed()
    }

    /**
     * 设置标题
     */
    override fun setTitle(titleId: Int) {
        // Assigning title calls setTitle(CharSequence) below, so a title given as a resource also
        // reaches the TitleBar.
        title = getText(titleId)
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        // 让 TitleBar 同步显示 Activity 的标题
        titleBar?.setTitle(title)
    }

    override fun finish() {
        // 隐藏软键盘
        val currentFocus = getCurrentFocus()
        if (currentFocus != null) {
            // Only the focused view's window is targeted; when nothing has focus this step is
            // skipped.
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0)
        }

        super.finish()
    }

    override fun KClass<*>.start(options: () -> ActivityOptionsCompat?, block: Intent.() -> Unit) {
        // with(startManager) brings startManager's member extensions into scope, and this@start
        // names the KClass receiver. The call therefore resolves to startManager's start instead
        // of recursing into this override. The other extension overrides below follow the same
        // pattern.
        with(startManager) { this@start.start(options, block) }
    }

    override fun startActivity(
        target: KClass<*>,
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ) {
        startManager.startActivity(target, options, block)
    }

    override fun startActivityForResult(
        target: KClass<*>,
        block: Intent.() -> Unit,
        options: () -> ActivityOptionsCompat?,
        result: (Int, Intent?) -> Unit
    ) {
        startManager.startActivityForResult(target, block, options, result)
    }

    override suspend fun startActivityForResultSync(
        target: KClass<*>,
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ): ActivityResult? {
        return startManager.startActivityForResultSync(target, options, block)
    }

    override fun KClass<*>.startForResult(
        block: Intent.() -> Unit,
        options: () -> ActivityOptionsCompat?,
        result: (Int, Intent?) -> Unit
    ) {
        with(startManager) { this@startForResult.startForResult(block, options, result) }
    }

    override suspend fun KClass<*>.startForResultSync(
        options: () -> ActivityOptionsCompat?,
        block: Intent.() -> Unit
    ): ActivityResult? {
        return with(startManager) { this@startForResultSync.startForResultSync(options, block) }
    }

    protected fun setRefreshEnabled(): Boolean = try {
        // Differs from enableRefreshLayout only by also turning load-more off on the layout.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this).setEnableLoadMore(false)
        true
    } catch (e: Exception) {
        AppLog.error("Enable SmartRefreshLayout Exception: ${e.message}")
        false
    }

    /**
     * Empty by default. It fires only after enableRefreshLayout or setRefreshEnabled has
     * registered this activity as the listener.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun Intent.start(options: () -> ActivityOptionsCompat?) {
        with(startManager) { this@start.start(options) }
    }

    override fun startActivityForResult(
        intent: Intent,
        options: () -> ActivityOptionsCompat?,
        result: (Int, Intent?) -> Unit
    ) {
        startManager.startActivityForResult(intent, options, result)
    }

    override fun Intent.startForResult(options: () -> ActivityOptionsCompat?, result: (Int, Intent?) -> Unit) {
        with(startManager) { this@startForResult.startForResult(options, result) }
    }

    override suspend fun startActivityForResultSync(intent: Intent, options: () -> ActivityOptionsCompat?): ActivityResult? {
        return startManager.startActivityForResultSync(intent, options)
    }

    override suspend fun Intent.startForResultSync(options: () -> ActivityOptionsCompat?): ActivityResult? {
        return with(startManager) { this@startForResultSync.startForResultSync(options) }
    }

    override fun LifecycleOwner.initManageStartActivity() {
        with(startManager) { this@initManageStartActivity.initManageStartActivity() }
    }

    protected fun finishRefreshLayout() {
        try {
            // Called from onPause. It only acts while the layout is refreshing, and if the view is
            // absent, nothing happens.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
                if (isRefreshing) {
                    finishRefresh()
                }
            }
        } catch (e: Exception) {
            AppLog.error("Finish SmartRefreshLayout Exception: ${e.message}")
        }
    }

    protected fun enableRefreshLayout(): Boolean = try {
        // If the layout has no R.id.refreshLayout, findViewById gives null and the chained call
        // throws NullPointerException. The exception is logged and the method returns false;
        // setRefreshEnabled above fails the same way.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        true
    } catch (e: Exception) {
        AppLog.error("Enable SmartRefreshLayout Exception: ${e.message}")
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity 创建的时候绑定 LifecycleOwner
        initManageStartActivity()

        // A positive layoutId inflates that layout. A value of 0 or less hands content creation to
        // setupContentView, which BaseBindActivity uses to set its binding root.
        if (layoutId > 0) {
            setContentView(layoutId)
        } else {
            setupContentView()
        }
        KeyboardUtils.fixAndroidBug5497(this)
        // Registered before startInit, so the stack records the screen even when the login check
        // stops initialization.
        ActivityStack.instance.onActivityCreated(this, savedInstanceState)
        startInit()
    }

    override fun onDestroy() {
        // 取消当前界面关联的所有请求
        ApiRequester.getInstance().cancelRequests(requestList)
        ActivityStack.instance.onActivityDestroyed(this)
        // 移除之前订阅的 View 树布局事件
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // 隐藏等待对话框
        if (loadingPopup != null && loadingPopup!!.popupWindow != null && loadingPopup!!.isShowing) {
            loadingPopup!!.dismiss()
        }
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()
    }

    override fun onPause() {
        // A finishing or destroyed screen does not report pause or stop to ActivityStack. Here the
        // stack is updated before super, while onResume and onStart update it after super.
        if (!isDestroyed() && !isFinishing()) {
            ActivityStack.instance.onActivityPaused(this)
        }
        finishRefreshLayout()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isDestroyed() && !isFinishing()) {
            ActivityStack.instance.onActivityResumed(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isDestroyed() && !isFinishing()) {
            ActivityStack.instance.onActivityStarted(this)
        }
    }

    override fun onStop() {
        if (!isDestroyed() && !isFinishing()) {
            ActivityStack.instance.onActivityStopped(this)
        }
        super.onStop()
    }

    fun showErrorWithCode(code: Int, errorStr: String?) {
        // Joins code and text with " , ": code 404 with "Not found" gives "404 , Not found", and a
        // null text gives "404 , null".
        showErrorToast(code.toString() + " , " + errorStr)
    }

    fun showInfoToast(infoStr: String?) {
        ToastHelper.showInfo(infoStr)
    }

    fun showErrorToast(errorStr: String?) {
        ToastHelper.showError(errorStr)
    }

    fun showMessage(infoStr: String?) {
        ToastHelper.showSuccess(infoStr)
    }

    /**
     * showToast and showSuccessToast use the success style, while showWarningToast uses the info
     * style rather than a warning one.
     */
    fun showToast(infoStr: String?) = showMessage(infoStr)
    fun showSuccessToast(infoStr: String?) = showMessage(infoStr)
    fun showWarningToast(infoStr: String?) = showInfoToast(infoStr)
    fun toastInfo(infoStr: String?) = showInfoToast(infoStr)
    fun toastError(errorStr: String?) = showErrorToast(errorStr)
    fun toastError(code: Int, errorStr: String?) = showErrorWithCode(code, errorStr)
    @JvmName("showErrorOf")
    fun showError(code: Int, errorStr: String?) = showErrorWithCode(code, errorStr)
    /**
     * Open, so a screen can change how request errors appear; by default it behaves like
     * showErrorWithCode.
     */
    open fun showRequestError(code: Int, errorStr: String?) = showErrorWithCode(code, errorStr)

    /**
     * 跳转到指定 Activity
     */
    fun openActivity(cls: Class<out Activity?>?) {
        // Starts through the platform startActivity(Intent), not through startManager, so no
        // options and no result callback apply.
        val intent = Intent(this, cls)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // 先交给 BackPressHelper 处理返回事件
        if (!BackPressHelper.handle(this)) {
            // If BackPressHelper.handle returns true, the event is consumed; otherwise it goes to
            // the OnBackPressedDispatcher and its registered callbacks.
            getOnBackPressedDispatcher().onBackPressed()
        }
    }

    /**
     * 重新读取当前用户
     */
    fun refreshStudent() {
        // All user aliases read this field, so after this call they all return the newly stored
        // user.
        student = LocalKvStore.nowStudent
    }

    /**
     * ----------------------------- DEFINE VIEW ----------------------------------------
     */
    /**
     * 隐藏所有状态View
     */
    fun hideStateViews() {
        // A view missing from the layout makes its step throw NullPointerException, which the
        // catch swallows, so the views after it keep their old visibility. The same holds in the
        // show helpers below.
        try {
            findViewById<View>(stateViewId).setVisibility(View.GONE)
            findViewById<View>(loadingViewId).setVisibility(View.GONE)
            findViewById<View>(emptyViewId).setVisibility(View.GONE)
            findViewById<View>(errorViewId).setVisibility(View.GONE)
        } catch (_: Exception) {
        }
    }

    fun showContentView() = hideStateViews()
    fun showContent() = hideStateViews()
    fun showRetryView(onErrorRefreshListener: OnErrorRefreshListener) = showErrorView(onErrorRefreshListener)

    fun showErrorView(onErrorRefreshListener: OnErrorRefreshListener) {
        //显示错误状态
        try {
            findViewById<View>(stateViewId).setVisibility(View.VISIBLE)
            findViewById<View>(loadingViewId).setVisibility(View.GONE)
            findViewById<View>(emptyViewId).setVisibility(View.GONE)
            findViewById<View>(errorViewId).setVisibility(View.VISIBLE)
            //设置重新重试按钮
            findViewById<View>(retryViewId).setOnClickListener { v: View? ->
                showLoadingView()
                // A tap first switches to the loading view and then asks the listener to reload.
                // Each showErrorView call replaces the previous click listener.
                onErrorRefreshListener.onRefresh()
            }
        } catch (_: Exception) {
        }
    }

    fun showLoadingView() {
        //显示加载状态
        try {
            findViewById<View>(stateViewId).setVisibility(View.VISIBLE)
            findViewById<View>(loadingViewId).setVisibility(View.VISIBLE)
            findViewById<View>(emptyViewId).setVisibility(View.GONE)
            findViewById<View>(errorViewId).setVisibility(View.GONE)
        } catch (_: Exception) {
        }
    }

    fun showEmptyView(emptyText: String? = null) {
        //显示为空状态
        try {
            findViewById<View>(stateViewId).setVisibility(View.VISIBLE)
            findViewById<View>(loadingViewId).setVisibility(View.GONE)
            findViewById<View>(emptyViewId).setVisibility(View.VISIBLE)
            findViewById<View>(errorViewId).setVisibility(View.GONE)
            // With a null text, tvNoList keeps whatever it already shows, including text set by an
            // earlier call.
            if (emptyText != null) {
                findViewById<TextView>(R.id.tvNoList).setText(emptyText)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Keeps the left, top and right padding and sets the bottom padding to the system-bar bottom
     * inset, so a 48 px navigation bar gives 48 px of bottom padding. The insets are returned as
     * they came, so child views still receive them.
     */
    private fun applyBottomInset(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { systemBars ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
        }
        return insets
    }
}
