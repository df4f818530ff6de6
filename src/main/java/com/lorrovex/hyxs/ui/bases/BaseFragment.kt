/*
 * Abstract base fragment that runs a login check and one-time view setup, then hands data loading
 * to subclasses, either right after the view is created or later when the fragment becomes
 * visible. Visibility signals from setUserVisibleHint, onHiddenChanged and onResume all go through
 * handlerFragmentHidden. That handler calls lazyLoad, which does the login check, the bars and
 * initViews once per view, and then calls loadData the first time or onLazyLoad afterwards. The
 * loaded and viewsReady flags reset in onDestroyView, while the loadData flag lasts as long as the
 * fragment. Helpers for loading popups, state-layer views, pull-to-refresh, toasts and page
 * analytics sit on top of this.
 */
package com.lorrovex.hyxs.ui.bases

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import stack.BackPressHelper

import app.callback.OnErrorRefreshListener

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.brarelia.msa.IManageStartActivity
import com.brarelia.msa.msa
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.popup.LoadingPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent

/**
 * IManageStartActivity is implemented by delegating to the object from msa(). Its
 * initManageStartActivity is invoked from onCreate.
 */
@Suppress("unused")
abstract class BaseFragment : Fragment(), ViewTreeObserver.OnGlobalLayoutListener, OnTitleBarListener,
    OnRefreshListener, IManageStartActivity by msa() {

    /** 是否加载过数据，数据加载一次后就无需再加载 */
    private var loadData = false
    
    /** 是否可见 */
    private var fragmentVisible = false
    
    /** 沉浸式状态栏  */
    private var mImmersionBar: ImmersionBar? = null

    /** 是否加载过布局 */
    private var loaded = false

    /** 登录校验是否通过且布局已初始化 */
    private var viewsReady = false

    /**
     * 加载数据
     */
    protected abstract fun loadData()

    /**
     * 是否懒加载
     *
     * - 懒加载：只有当Fragment可见时才开始加载数据
     * - 非懒加载：直接加载数据
     *
     */
    protected abstract fun isLazyLoad() : Boolean

    /**
     * The default false skips setImmersionBar, so the decor-view layout listener is registered
     * only by subclasses that return true.
     */
    protected open fun useImmersionBar(): Boolean {
        return false
    }
    
    /**
     * 沉浸式状态栏颜色（模式）
     *
     * @return true表示黑色，false表示白色
     */
    private val isStatusBarDarkFont: Boolean
        get() = false


    /**
     * 设置 Loading Popup
     */
    private var loadingPopup: LoadingPopup? = null

    /** Fragment 执行上下文 */
    lateinit var fragmentActivity: FragmentActivity
    /**
     * This alias and the next read the same lateinit field, so both throw
     * UninitializedPropertyAccessException if read before onAttach has run.
     */
    val hostActivity: FragmentActivity get() = fragmentActivity
    val requireFragmentActivity: FragmentActivity get() = fragmentActivity
    /**
     * The JvmName keeps this function's JVM signature apart from the getter generated for the
     * fragmentActivity property, which would otherwise clash.
     */
    @JvmName("fragmentActivityOf")
    fun getFragmentActivity(): FragmentActivity = fragmentActivity

    /**
     * Set in onCreateView and returned by the getView override, so findView and the null-view
     * checks read this field.
     */
    private var mRootView: View? = null

    
    /**
     * Every view lookup and "view == null" test in this class goes through this override rather
     * than through Fragment's own view.
     */
    override fun getView(): View? {
        return mRootView
    }

    /**
     * 获取布局资源Id
     *
     * @return 布局id
     */
    @get:LayoutRes
    protected abstract val layoutId: Int

    /**
     * 获取TitleBar组件的id
     *
     * 如果有此类组件，请正确返回其id，如没有请返回负数
     *
     * @return 负数或标题组件控件id
     */
    @IdRes
    @Suppress("SameReturnValue")
    protected abstract fun getTitleBarId(): Int


    /** 重新加载学生数据 */
    fun resetData() {
        // Only the field is replaced. Nothing here re-runs initViews, loadData or onViewReady.
        student = LocalKvStore.instance.getNowStudent()
    }

    /** 切换学生后重新加载：交给子类的 [onViewReady] */
    fun reloadData() = onViewReady()
    

    /**
     * 懒加载
     */
    private fun lazyLoad() {
        // The loaded flag makes checkLogin, bar setup and initViews run once per fragment
        // view, however many visibility events arrive.
        if (!loaded) {
            // loaded is set before the login check, so a failed check is not retried for this
            // view. viewsReady then stays false and blocks loading until onDestroyView clears both
            // flags.
            loaded = true
            viewsReady = checkLoginState()
            if (viewsReady) {
                setBar()
                initViews()
            }
        }
    }

    /**
     * 子类布局更新及初始化表单工作可在此方法中完成
     */
    protected abstract fun initViews()

    /**
     * 检查登录状态，需要时执行登出操作
     *
     * @return 是否继续初始化
     */
    protected open fun checkLoginState() : Boolean {
        // 需要检查登录且满足登出条件时，执行登出
        if (isLoginRequired() && LocalKvStore.instance.isLogout()) {
            // Returning false stops setBar and initViews, and leaves viewsReady false, which also
            // suppresses loadData and onLazyLoad.
            AppHelper.logout(true)
            return false
        }
        return true
    }

    /**
     * 是否需要管理员登录，若否，则将跳过登录验证，一般登录页面应为否设置
     *
     * @return 如果要设置返回false，默认为true。
     */
    protected open fun isLoginRequired() : Boolean {
        return true
    }

    /**
     * 设置状态栏及标题栏
     */
    @Suppress("SameParameterValue")
    private fun setBar() {
        // Order matters: the immersion bar is set up before the title bar is fitted and before the
        // title-bar listener is attached.
        if (useImmersionBar()) {
            // 设置沉浸式模式，并初始化
            val immersionBar: ImmersionBar = setImmersionBar()
            immersionBar.init()
        }
        // 适配状态栏
        if (getTitleBarId() > 0) {
            // Ids of 0 or below skip this, matching getTitleBarId's contract of returning a
            // negative number when there is no title bar.
            ImmersionBar.setTitleBar(this, findView<View>(getTitleBarId()))
        }
        // 子类设置标题栏
        val mTitleBar: TitleBar? = titleBar
        // titleBar is null when the id is not positive or the view is not a TitleBar, so clicks
        // reach onLeftClick and related callbacks only for a real TitleBar.
        mTitleBar?.setOnTitleBarListener(this)
    }

    /** 当数据未加载时 */
    fun isDataPending() : Boolean {
        // True until the first loadData call. onDestroyView does not clear the flag.
        return !loadData
    }

    /**
     * 可见性更新
     *
     * @param visible 是否可见
     */
    private fun handlerFragmentHidden(visible: Boolean) {
        // The log shows the computed root view, which is null before onCreateView.
        AppLog.info("handlerFragmentHidden: ${javaClass.simpleName} | visible: $visible | view: $view")
        fragmentVisible = visible
        // With lazy loading on, a hidden fragment returns here and loads nothing. With lazy
        // loading off, hiding still falls through to the load or onLazyLoad path. A null root
        // view always returns, because views cannot be initialised before onCreateView has run.
        if (!visible && isLazyLoad() || view == null) return
        // 第一次加载
        lazyLoad()
        // A failed login check ends here, so neither loadData nor onLazyLoad runs.
        if (!viewsReady) return
        // Example: the first visible event calls loadData and sets the flag, and every later
        // visible event, including each onResume, calls onLazyLoad instead.
        if (!loadData) {
            loadData = true
            loadData()
        } else {
            onLazyLoad()
        }
    }

    /**
     * 每次切换到Fragment时都会被调用
     *
     * 注意仅[lazyLoad]方式加载后才会触发此方法
     */
    protected open fun onLazyLoad() {}

    /**
     * Empty here. Because it is an override it stays open, so a subclass can react to decor-view
     * layout passes once immersion mode has registered this fragment.
     */
    override fun onGlobalLayout() {
    }
    
    /**
     * 初始化沉浸式
     */
    private fun setImmersionBar(): ImmersionBar {
        // The decor-view layout listener is added each time this runs. The lazyLoad guard limits
        // that to once per view, and the listener is removed in onDestroyView.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont)
            .keyboardEnable(false, 34)
            
        // 添加 ViewTreeObserver 布局监听
        requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    
        // mImmersionBar was assigned in the statement above, so the assertion holds.
        return mImmersionBar!!
    }

    /**
     * 将控件高度设置为状态栏高度
     *
     * @param viewId 控件id
     */
    protected fun fitStatusBarHeight(@IdRes viewId: Int) {
        // Throws NullPointerException when the id is not in the root view or when called before
        // onCreateView.
        val view = findView<View>(viewId)!!
        val layoutParams = view.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        view.layoutParams = layoutParams
    }

    /**
     * findViewById
     *
     * @param id 布局Id
     * @param <T> 泛型Id所对应控件
     * @return 泛型间接转化控件
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : View?> findView(@IdRes id: Int): T? {
        // Yields null when there is no root view or the id is not found. The cast is unchecked, so
        // a wrong T surfaces as a ClassCastException where the caller uses the result.
        var view: View? = null
        if (this.view != null) {
            view = this.view!!.findViewById<View>(id)
        }
        return view as T?
    }

    /**
     * 获取titleBar控件
     *
     * @return null或者TitleBar实例
     */
    protected val titleBar: TitleBar?
        get() {
            // Each read looks the view up again rather than caching it.
            var titleBar: TitleBar? = null
            if (getTitleBarId() > 0) {
                val view = findView<View>(getTitleBarId())
                if (view is TitleBar) {
                    titleBar = view
                }
            }
            return titleBar
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A layoutId of 0 or less falls back to createView, which returns null unless overridden,
        // leaving the fragment without a root view and skipping all loading.
        mRootView = if (layoutId > 0) {
            inflater.inflate(layoutId, null)
        } else {
            createView(inflater, container)
        }
        return mRootView
    }
    
    /**
     * 创建View
     *
     * @param inflater  [LayoutInflater]
     * @param container [ViewGroup]
     * @return [View] or null。 如果是布局文件则不用复写，返回null即可
     */
    protected open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Prefers the attached activity and otherwise casts the context. The cast throws if the
        // context is not a FragmentActivity.
        fragmentActivity = activity ?: context as FragmentActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including after recreation, before any view exists.
        initManageStartActivity()
    }

    override fun onDestroy() {
        // The popup is dismissed only while it is showing, so a popup never shown or already
        // closed is left alone.
        if (loadingPopup != null && loadingPopup!!.popupWindow != null) {
            if (loadingPopup!!.isShowing) {
                loadingPopup!!.dismiss()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The safe-call chain tolerates a detached activity. Clearing both flags makes the next
        // view repeat the login check, setBar and initViews, while loadData keeps its value.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        loaded = false
        viewsReady = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-lazy fragments always load here, and lazy ones only if a visible event already
        // arrived. Example for a non-lazy fragment: this path calls loadData, then onResume finds
        // the loadData flag set and calls onLazyLoad, so the first display runs both.
        if ((fragmentVisible || !isLazyLoad()) && this.view != null) {
            lazyLoad()
            if (!viewsReady) return
            // markLoaded sets loadData, so a following onResume calls onLazyLoad rather than
            // loading a second time.
            markLoaded()
        }
    }

    /**
     * 可见性提示变化时更新可见状态
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Routes the visibility hint into the shared handler, which can trigger the first load for
        // lazy fragments.
        super.setUserVisibleHint(isVisibleToUser)
        handlerFragmentHidden(isVisibleToUser)
    }

    /**
     * 隐藏状态变化时更新可见状态
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Inverts hidden so that true means visible for the handler.
        handlerFragmentHidden(!hidden)
    }

    override fun onResume() {
        super.onResume()
        // Each resume counts as becoming visible. Once loadData is true, this triggers
        // onLazyLoad, or the first load if it has not happened yet.
        handlerFragmentHidden(true)
        // Page tracking is keyed by the concrete class's simple name and paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    /** 页面参数中传入的功能模块 */
    val function2: Function by lazy { (arguments?.getParcelable<Function>("ec_function")) ?: run {
        // Runs on first access only when the "ec_function" argument is missing. lazy caches the
        // empty fallback, so later reads do not look at the arguments again.
        showErrorToast("获取功能模块异常！")
        Function("", "")
    } }
    
    /** 标记数据已加载并加载数据 */
    private fun markLoaded() {
        // Unlike handlerFragmentHidden, this does not check the flag first, so each new view
        // reaching onViewCreated calls loadData again.
        loadData = true
        loadData()
    }

    /**
     * This is read once, at construction. Later changes to the stored student are only picked up
     * through resetData.
     */
    var student: Student = LocalKvStore.instance.getNowStudent()
        /**
         * The private setter means resetData is the only shown way to change the student after
         * construction.
         */
        private set

    // **************************************
    // **********      共用方法       **********
    // **************************************

    /**
     * 显示带文本的加载弹窗
     *
     * @param loadStr 加载文本,直接显示在加载图内
     */
    fun showLoadingPopupWithMessage(loadStr: String) {
        // A popup that is already showing keeps running with new text. Otherwise a new popup is
        // created and replaces the stored reference.
        if (loadingPopup != null && loadingPopup!!.popupWindow != null) {
            if (loadingPopup!!.isShowing) {
                loadingPopup!!.updateMessage(loadStr)
                return
            }
        }
        // activity may be null here if the fragment is not attached.
        loadingPopup = LoadingPopup(activity, loadStr).showLoading()
    }

    fun showLoadingPopup() {
        // Dismissing first means the new popup does not stack on a visible one, unlike the message
        // variant, which reuses the popup.
        dismissLoadingPopup()
        loadingPopup = LoadingPopup(activity).showLoading()
    }

    /**
     * These and the later aliases forward to the popup methods without adding behaviour.
     */
    fun showLoading() = showLoadingPopup()
    fun hideLoading() = dismissLoadingPopup()
    fun hideLoadingPopup() = dismissLoadingPopup()

    fun dismissLoadingPopup() {
        if (loadingPopup != null && loadingPopup!!.popupWindow != null) {
            if (loadingPopup!!.isShowing) {
                loadingPopup!!.dismiss()
            }
        }
    }

    fun openActivity(cls: Class<*>) {
        // Uses the fragment's context, which is null while the fragment is detached.
        startActivity(Intent(context, cls))
    }
    
    
    /**
     * TitleBar - 左边的 TextView 被点击时回调
     */
    override fun onLeftClick(titleBar: TitleBar) {
        // The Boolean from onBackPressed is discarded here.
        onBackPressed()
    }

    /**
     * Open so subclasses can intercept back handling before BackPressHelper is consulted.
     */
    open fun onBackPressed(): Boolean = BackPressHelper.onBackPressed(this)

    /**
     * TitleBar - 右面的 TextView 被点击时回调
     */
    override fun onRightClick(titleBar: TitleBar) {}
    
    /**
     * TitleBar - 标题 被点击时回调
     */
    override fun onTitleClick(titleBar: TitleBar) {}

    // **************************************
    // **      SmartRefreshLayout控件     **
    // **************************************
    
    /**
     * 开启刷新Layout控件刷新功能
     *
     * @return 是否成功
     */
    fun enableSmartRefreshLayout(): Boolean = enableRefresh()

    fun finishSmartRefreshLayout() = finishRefresh()

    /**
     * Callers get false when no view with id refreshLayout exists.
     */
    protected fun enableRefresh(): Boolean {
        try {
            // A missing refreshLayout view causes a NullPointerException. It is caught and logged,
            // and the method returns false.
            val layoutRefresh: SmartRefreshLayout = findView(R.id.refreshLayout)!!
            // Pull-to-refresh now calls onRefresh below, which is empty until overridden.
            layoutRefresh.setOnRefreshListener(this)
            return true
        } catch (e: Exception) {
            AppLog.error("Enable SmartRefreshLayout Exception: " + e.message)
        }
        return false
    }
    
    /**
     * SmartRefreshLayout - 开始刷新控件刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {}
    
    /**
     * 当用户使用下拉刷新方法时，刷新完数据及UI更新后，结束刷新效果
     */
    protected fun finishRefresh() {
        try {
            // Nothing happens unless a refresh is in progress, so calling this after a non-refresh
            // load is harmless.
            val layoutRefresh: SmartRefreshLayout? = findView(R.id.refreshLayout)
            if (layoutRefresh != null && layoutRefresh.isRefreshing) {
                layoutRefresh.finishRefresh()
            }
        } catch (e: java.lang.Exception) {
            AppLog.error("Finish SmartRefreshLayout Exception: " + e.message)
        }
    }

    /**
     * 隐藏状态层示意图（如果有）
     */
    fun hideStateViews() {
        // Any missing id throws a NullPointerException that is swallowed. Views changed before the
        // throw keep their new visibility, so the state layer is hidden first.
        try {
            val stateView = findView<View>(BaseActivity.stateViewId)
            stateView!!.visibility = View.GONE

            findView<View>(BaseActivity.loadingViewId)!!.visibility = View.GONE
            findView<View>(BaseActivity.emptyViewId)!!.visibility = View.GONE
            findView<View>(BaseActivity.errorViewId)!!.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * 显示加载中的状态层示意图（如果有）
     */
    fun showLoadingView() {
        // Shows the state layer with only the loading child visible. The same partial-update
        // behaviour on missing ids applies.
        try {
            val stateView = findView<View>(BaseActivity.stateViewId)
            stateView!!.visibility = View.VISIBLE

            findView<View>(BaseActivity.loadingViewId)!!.visibility = View.VISIBLE
            findView<View>(BaseActivity.emptyViewId)!!.visibility = View.GONE
            findView<View>(BaseActivity.errorViewId)!!.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * 显示空数据的状态层示意图（如果有）
     */
    fun showEmptyView() {
        // Shows the state layer with only the empty child visible.
        try {
            val stateView = findView<View>(BaseActivity.stateViewId)
            stateView!!.visibility = View.VISIBLE

            findView<View>(BaseActivity.loadingViewId)!!.visibility = View.GONE
            findView<View>(BaseActivity.emptyViewId)!!.visibility = View.VISIBLE
            findView<View>(BaseActivity.errorViewId)!!.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * 显示错误重试的状态层示意图（如果有）
     *
     * @param onErrorRefreshListener 点击重新刷新按钮
     */
    fun showContentView() = hideStateViews()
    /**
     * More aliases: content and gone map to hiding the layer, and the error and retry variants
     * forward the listener to showErrorView.
     */
    fun goneLoadingView() = hideStateViews()
    fun showLoadingViewEmpty() = showEmptyView()
    fun showLoadingErrorView(onErrorRefreshListener: OnErrorRefreshListener) = showErrorView(onErrorRefreshListener)
    fun showRetryView(onErrorRefreshListener: OnErrorRefreshListener) = showErrorView(onErrorRefreshListener)

    /**
     * Each call installs a new click listener on the retry view, replacing the one from the
     * previous call.
     */
    fun showErrorView(onErrorRefreshListener: OnErrorRefreshListener) {
        try {
            val stateView = findView<View>(BaseActivity.stateViewId)
            stateView!!.visibility = View.VISIBLE

            findView<View>(BaseActivity.loadingViewId)!!.visibility = View.GONE
            findView<View>(BaseActivity.emptyViewId)!!.visibility = View.GONE
            findView<View>(BaseActivity.errorViewId)!!.visibility = View.VISIBLE

            // 点击重试：先显示加载中，再回调刷新
            findView<View>(BaseActivity.retryViewId)!!.setOnClickListener {
                // The loading state is shown before the callback, so the callback must later call
                // hideStateViews, showEmptyView or showErrorView to leave it.
                showLoadingView()
                onErrorRefreshListener.onRefresh()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 显示错误提示
     *
     * @param errorStr 错误文本
     */
    fun showErrorToast(errorStr: String) {
        // The error-styled toast from ToastHelper.
        ToastHelper.showError(errorStr)
    }

    /**
     * 显示错误提示 - 带错误码
     *
     * @param errorStr 错误文本
     */
    fun showErrorWithCode(code: Int, errorStr: String) {
        // Example: code 404 and "Not found" produce the text "404 , Not found".
        ToastHelper.showError("$code , $errorStr")
    }

    /**
     * 显示提示信息
     *
     * @param infoStr 提示文本
     */
    fun showWarningToast(infoStr: String) {
        // Despite its name, this uses ToastHelper's info style, and showToast uses the success
        // style.
        ToastHelper.showInfo(infoStr)
    }

    /**
     * 显示成功信息
     *
     * @param infoStr 提示文本
     */
    fun showToast(infoStr: String) {
        ToastHelper.showSuccess(infoStr)
    }

    /**
     * These aliases map onto just three toast styles, error, info and success, plus the two popup
     * methods.
     */
    fun showInfoToast(infoStr: String) = showWarningToast(infoStr)
    fun showSuccessToast(infoStr: String) = showToast(infoStr)
    fun toastInfo(infoStr: String) = showWarningToast(infoStr)
    fun toastError(errorStr: String) = showErrorToast(errorStr)
    fun toastError(code: Int, errorStr: String) = showErrorWithCode(code, errorStr)
    fun showError(code: Int, errorStr: String) = showErrorWithCode(code, errorStr)
    fun showRequestError(code: Int, errorStr: String) = showErrorWithCode(code, errorStr)
    fun showLoadingDialog() = showLoadingPopup()
    fun dismissLoadingDialog() = dismissLoadingPopup()
    fun toastWarning(infoStr: String) = showWarningToast(infoStr)
    fun toastSuccess(infoStr: String) = showToast(infoStr)

    /**
     * 子类可按需覆写：切换学生后由 [reloadData] 调用
     */
    open fun onViewReady() {
    }

}
