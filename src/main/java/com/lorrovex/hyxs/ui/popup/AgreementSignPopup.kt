/*
 * Shows a popup that slides up from the bottom, with one tab and one web page per agreement, and
 * sends the student's signature request once a five-second countdown ends. onViewCreated builds
 * the tab navigator and the pager from the same agreements list, so each tab index matches its
 * page index. showPopupWindow runs the countdown that unlocks the confirm button, and a click on
 * it starts submitSignature. submitSignature passes the server's result code to the callbacks set
 * in configureApiRequest. Only code 0 dismisses the popup and runs the callback given to
 * showWithCallback.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrovex.hyxs.databinding.PopupUniversityAgreementBinding
import app.view.ext.bindMagicIndicator
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.databean.UserAgreement
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.app.ui.fragment.WebPageFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow

/**
 * The agreements list supplies both the tab titles and the page addresses, in the same order. The
 * student supplies the userKey that is sent on confirm.
 */
class AgreementSignPopup(
    private val activity: AppCompatActivity,
    private val agreements: List<UserAgreement>,
    private val student: Student,
) : BasePopupWindow(activity) {
    init {
        // The popup is capped at 90% of ScreenUtils.getAppScreenHeight(). If that is 2000, the cap is 1800.
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.9f).toInt())
        setPriority(BasePopupWindow.Priority.HIGH)
        setOverlayMask(true)
        setContentView(createPopupById(R.layout.popup_university_agreement))
    }

    /**
     * Assigned in onViewCreated. The countdown, the submit state and the tab clicks all read it
     * afterwards.
     */
    private lateinit var binding: PopupUniversityAgreementBinding

    /**
     * Stays null if the popup is opened through showPopupWindow directly. In that case a code-0
     * result only shows a toast and dismisses the popup.
     */
    private var successCallback: (()->Unit)? = null
    fun showWithCallback(callback: ()->Unit) {
        successCallback = callback
        showPopupWindow()
    }

    /**
     * The show and dismiss animations are matching 300 ms slides from and to the bottom edge.
     */
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM.duration(300L)).toShow()
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM.duration(300L)).toDismiss()

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopupUniversityAgreementBinding.bind(contentView)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The click can only fire once the countdown has enabled the button. updateSubmitState
        // disables it again while a request is running.
        binding.tvConfirm.setOnClickListener {
            submitSignature()
        }

        val titles = agreements.map { it.title }
        binding.miTab.setNavigator(createNavigator(titles))

        // Each fragment is built once here. The pager adapter returns these same instances by
        // position.
        val fragments = agreements.map { WebPageFragment.newInstance(it.address) }
        binding.vWebContainer.apply {
            layoutParams = layoutParams.apply {
                // The pager gets 70% of the value from ScreenUtils.getAppScreenHeight(), inside the popup's 90% cap, which
                // leaves room for the tabs and the button.
                height = (ScreenUtils.getAppScreenHeight() * 0.7f).toInt()
            }
            // Swiping is turned off, so only the tab clicks set in createNavigator change the
            // page.
            isUserInputEnabled = false
            // Keeps every agreement page alive, so switching tabs does not reload a page that is
            // already open.
            offscreenPageLimit = fragments.size
            adapter = createPageAdapter(fragments)
        }.bindMagicIndicator(binding.miTab)
    }

    /**
     * Each call launches a new countdown in the activity's lifecycleScope. The countdown is
     * cancelled with that scope when the activity is destroyed.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        activity.lifecycleScope.launch {
            // 倒计时结束前不能签署
            binding.tvConfirm.apply {
                setBackgroundResource(R.drawable.btn_gray)
                isEnabled = false
                visibility = View.VISIBLE
                // Shows 5, 4, 3, 2 and 1, each for one second, so the button unlocks after about
                // five seconds.
                for (i in 5.downTo(1)) {
                    text = "请阅读用户协议 $i"
                    delay(1000)
                }
                setBackgroundResource(R.drawable.btn_light_blue)
                text = "同意并签署用户协议"
                isEnabled = true
            }
        }
    }

    private fun createPageAdapter(list: List<Fragment>): FragmentStateAdapter {
        // Wraps the ready-made list. createFragment returns the element at that position instead
        // of building a new fragment.
        class MAdapter(private val fragments: List<Fragment>, activity: AppCompatActivity) : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        return MAdapter(list, activity)
    }

    /** 导航适配器. */
    private fun createNavigator(list: List<String>): CommonNavigator {
        // Builds one title view per entry. The index captured in each click listener ties that tab
        // to the matching pager page.
        class NavigatorAdapter(private val titles: List<String>) : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(ContextCompat.getColor(activity, R.color.colorPrimary))
                }
            }
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    setNormalColor(ContextCompat.getColor(activity, R.color.text_gray))
                    setSelectedColor(ContextCompat.getColor(activity, R.color.text_blue))
                    // Sets the pager's current page. bindMagicIndicator, called in onViewCreated,
                    // keeps the indicator in step with the pager.
                    setOnClickListener { binding.vWebContainer.currentItem = index }
                }
            }
        }

        return CommonNavigator(context).apply {
            adapter = NavigatorAdapter(list)
        }
    }

    /**
     * Locks both buttons while a request is running, so the popup cannot be cancelled or submitted
     * twice. Passing false restores the enabled blue signing state, and onFinally does this after
     * each request that does not rethrow.
     */
    private fun updateSubmitState(submitting: Boolean) {
        binding.tvCancel.isEnabled = !submitting
        binding.tvConfirm.apply {
            isEnabled = !submitting
            setBackgroundResource(if (!submitting) R.drawable.btn_light_blue else R.drawable.btn_gray)
            text = if (!submitting) "同意并签署用户协议" else "提交签署中..."
        }
    }

    /**
     * Wires the result codes from submitSignature. Code 0 arrives in onParams, which shows a
     * success toast, dismisses the popup and runs successCallback. Code 1 arrives in onSuccess,
     * which forwards its message to onError, so it appears as an error toast. Any other code, and
     * every failure, reaches onError directly.
     */
    private fun configureApiRequest(callbacks: RequestCallbacks<Any>) {
        callbacks.onParams = { response ->
            ToastHelper.showSuccess(callbacks.parseMessage(response as String))
            dismiss()
            successCallback?.invoke()
        }
        callbacks.onSuccess = { message, response ->
            callbacks.onError?.invoke(1, message)
        }
        callbacks.onError = { code, message ->
            ToastHelper.showError(message)
        }
        callbacks.onFinally = {
            updateSubmitState(false)
        }
    }

    /**
     * Sets the submitting state before the coroutine starts. The params array holds only the
     * student's userKey, which is spread into the request's setValue.
     */
    private fun submitSignature() {
        updateSubmitState(true)
        val request: BaseApiRequest = UniversityApi.getUniversityUserReset()
        val params = arrayOf<Any?>(student.userKey)
        val service = ApiServices.restfulService
        // The network call runs on the IO dispatcher. Every callback switches to Main through
        // withContext because the callbacks touch views.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<Any>()
            configureApiRequest(callbacks)
            try {
                // configureApiRequest does not set onStart, so this step runs only if
                // RequestCallbacks supplies one itself.
                callbacks.onStart?.let { withContext(Dispatchers.Main) { it() } }
                // The request's class picks the call. An ApiRequest uses its method: GET sends
                // query parameters, POST sends a JSON body, and PUT sends a multipart upload with
                // files. isAssemblyParameters chooses between the built body and the raw
                // parameters. An ApiRequestForOutdated posts its built map as form data.
                val rsp = when (request) {
                    is ApiRequest -> {
                        request.setValue(*params)
                        when (request.requestMethod) {
                            RequestMethod.GET -> service.getByQuery(request.function, request.parameters)
                            RequestMethod.POST -> service.postJson(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                            )
                            RequestMethod.PUT -> service.uploadMultipart(
                                request.function,
                                if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                                request.buildFile()
                            )
                            else -> throw ParamLengthException("Unknown Request Method...")
                        }
                    }
                    is ApiRequestForOutdated -> ApiServices.apiService
                        .postFormStreaming(request.function, request.setValue(*params).build() as Map<String, Any>)
                    else -> throw ParamLengthException("Unknown Request Body...")
                }
                if (rsp.isSuccessful) {
                    // A null body throws. The catch block below then reports it through onError.
                    val bodyText = rsp.body() ?: throw ApiException2(message = "数据异常")
                    val rspJson = JSONObject(bodyText)
                    // "code" takes priority over "type". The value is read as text and then
                    // parsed, so {"code":"0"} and {"code":0} both give 0. Text that is not a
                    // number throws, and the catch block handles it.
                    val code = when {
                        rspJson.has("code") -> rspJson.optString("code").toInt()
                        rspJson.has("type") -> rspJson.optString("type").toInt()
                        else -> throw ApiException2(message = "数据异常")
                    }
                    withContext(Dispatchers.Main) {
                        // For example, {"code":"1","message":"x"} ends up showing "x" as an error
                        // toast through the forwarding in onSuccess.
                        when (code) {
                            0 -> callbacks.onParams?.invoke(bodyText)
                            1 -> callbacks.onSuccess?.invoke(rspJson.optString("message") ?: "数据异常", bodyText)
                            // Code 12 calls AppHelper.logout(true) and fires no callback.
                            12 -> AppHelper.logout(true)
                            else -> callbacks.onError?.invoke(code, rspJson.optString("message") ?: "数据异常")
                        }
                    }
                } else {
                    // Status codes 500 to 599 get a fixed server message. Any other failing status
                    // uses the error body's text, or the status code if there is no body.
                    callbacks.onError?.let { error ->
                        val errorCode = rsp.code()
                        val errorBody = rsp.errorBody()
                        val errorMessage = when (errorCode) {
                            in 500..599 -> "服务器异常: $errorCode"
                            else -> errorBody?.string() ?: "网络异常：${rsp.code()}"
                        }
                        withContext(Dispatchers.Main) { error(-1, errorMessage) }
                    }
                }
            } catch (e: Throwable) {
                // Logs the exception's simple class name together with its message.
                AppLog.error("Api request throwable: [${e::class.java.simpleName}]${e.message}")
                callbacks.onError?.let { error ->
                    withContext(Dispatchers.Main) {
                        // Falls back to a fixed text when the exception has no message.
                        error(-1, e.message ?: "未知错误")
                    }
                }

                // 按回调设置重新抛出异常
                if (callbacks.isSilent) throw e
            }
            // Runs after success, after a handled error status and after a caught exception, and
            // restores the buttons. It is skipped when isSilent makes the catch block rethrow.
            callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
        }
    }
}
