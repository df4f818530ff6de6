/*
 * Shows a bottom popup that first makes the user read a set of agreement web pages and then
 * collects and uploads a drawn signature. The agreements feed the tab titles and the
 * WebPageFragment pages of a ViewPager2 synced to a MagicIndicator, and the confirm button stays
 * locked through a five-second countdown. The AtomicBoolean `submitting` tracks which pane is
 * showing: the first confirm click switches to the signature pane, and the second one sends the
 * request. The request runs on Dispatchers.IO. Its response code picks the callback, which runs on
 * the main thread, and the signature file is deleted and the controls reset in onFinally.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrovex.hyxs.databinding.PopupUserAgreementBinding
import app.view.ext.bindMagicIndicator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.app.ui.fragment.WebPageFragment
import com.lorrovex.hyxs.api.AccountManagerApi
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiService
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.UserAgreement
import com.lorrovex.hyxs.databean.major.Student
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.ToastHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.json.JSONArray
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow
import retrofit2.Response
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Modal popup bound to one activity; the agreements list drives the tabs, the pages and the type
 * list sent with the signature, and `student` supplies the user key.
 */
class SignAgreementPopup(
    private  val activity: AppCompatActivity,
    private  val agreements: List<UserAgreement>,
    private  val student: Student,
) : BasePopupWindow(activity) {

    init {
        // Caps the popup at 90% of the value from ScreenUtils.getAppScreenHeight(); the pager below takes 70% of it,
        // leaving room for the tabs and button.
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.9f).toInt())
        // The `let` simply yields Priority.HIGH; outside taps and the back key are disabled on the
        // next lines, so the popup can only close through its own buttons.
        setPriority(activity.let { Priority.HIGH })
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOverlayMask(true)
        setContentView(createPopupById(R.layout.popup_user_agreement))

    }

    // viewBinding
    private lateinit var viewBinding: PopupUserAgreementBinding

    /**
     * True while the signature pane is showing, false on the agreement pane; updateViewState keeps
     * it in step with the visible views.
     */
    private val submitting = AtomicBoolean(false)

    /**
     * 创建适配器
     */
    private fun createAdapter(list: List<Fragment>): FragmentStateAdapter =
        AgreementPageAdapter(list, activity)


    /**
     * Returns the prebuilt fragment instances in order rather than creating new ones, so page
     * position i shows agreements[i].
     */
    private class AgreementPageAdapter(
        private val pages: List<Fragment>,
        activity: AppCompatActivity,
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return pages[position]
        }

        override fun getItemCount(): Int {
            return pages.size
        }
    }

    /**
     * 创建导航视图
     */
    private fun createNavigator(list: List<String>): CommonNavigator =
        CommonNavigator(context).apply {
            adapter = AgreementTitleAdapter(list)
        }

    /**
     * On the signature pane, back returns to the agreement pages, restores the confirm label and
     * clears `submitting` before deferring to the base class.
     */
    override fun onBackPressed(): Boolean {
        if (submitting.get()) {
            updateViewState(true,"同意并签署用户协议")
        }
        return super.onBackPressed()

    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(300L))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(300L))
            .toShow()
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        viewBinding = PopupUserAgreementBinding.bind(contentView)
        viewBinding.tvCancel.setOnClickListener(this::onCancelClick)
        viewBinding.tvConfirm.setOnClickListener(this::onSignClick)

        viewBinding.apply {
            // 创建要显示的页面
            val titles = agreements.map { it.title }
            // One WebPageFragment per agreement address; the list size is also used as the preload
            // limit, and ViewPager2 rejects a limit of 0, so at least one agreement is needed.
            val pages = agreements.map { WebPageFragment.newInstance(it.address) }
            // 设置导航视图
            miTab.navigator = createNavigator(titles)
            // The height is written back through `layoutParams` so the change is applied; with a
            // 2000 px app screen the pager gets 1400 px.
            vWebContainer.layoutParams.run {
                height = (ScreenUtils.getAppScreenHeight() * 0.7f).toInt()
                vWebContainer.layoutParams = this
            }

            // 禁止滑动切换页面
            vWebContainer.isUserInputEnabled = false
            // 设置预加载的页数
            vWebContainer.offscreenPageLimit = pages.size
            // 设置页面适配器
            vWebContainer.adapter = createAdapter(pages)
            // 绑定 ViewPager 并同步切换
            vWebContainer.bindMagicIndicator(miTab)
        }
    }

    /**
     * Launched on the activity's lifecycleScope, so the countdown stops if the activity is
     * destroyed before it ends.
     */
    override fun showPopupWindow() {
        super.showPopupWindow()
        updateViewState(true)
        activity.lifecycleScope.launch {
            viewBinding.tvConfirm.apply {
                setBackgroundResource(R.drawable.bg_shape_rectangle_border_rounded_accent_boundary)
                isEnabled = false
                visibility = View.VISIBLE

            }
            // Shows 5, 4, 3, 2, 1 one second apart, so confirm is enabled about five seconds after
            // showing.
            for (i in 5 downTo 1) {
                viewBinding.tvConfirm.text = "请阅读用户协议 $i"
                delay(1000L)
            }
            viewBinding.tvConfirm.apply {
                setBackgroundResource(R.drawable.bg_shape_rectangle_border_rounded_accent)
                text = ("同意并签署用户协议")
                isEnabled =  true
            }
        }


    }

    /**
     * 取消签名(取消)
     */
    private fun onCancelClick(view: View) {
        // Declining the agreement also closes the host activity.
        dismiss()
        activity.finish()
    }

    /**
     * 提交签名
     */
    private fun onSignClick(view: View){
        // getAndSet returns the previous value, so the first click (false) switches to the
        // signature pane and a click while already there submits.
        if (submitting.getAndSet(true)) {
            submitSignature()
        } else {
            updateViewState(false)
        }
    }

    /**
     * A null `text` gives an empty label on the agreement pane and "提交签署" on the signature pane.
     */
    private fun updateViewState(showAgreement: Boolean, text: String? = null) {
        viewBinding.vWebContainer.visibility = if (showAgreement) View.VISIBLE else View.GONE
        viewBinding.miTab.visibility = if (showAgreement) View.VISIBLE else View.GONE
        viewBinding.vSign.visibility =
            if (!showAgreement) View.VISIBLE else View.GONE
        submitting.set(!showAgreement)
        viewBinding.tvConfirm.text = text ?: if (showAgreement) "" else "提交签署"
    }


    /**
     * Marks the controls busy first; each early return below undoes that before leaving.
     */
    private fun submitSignature() {
        updateSubmitButton(true)
        if (viewBinding.packSign.isEmpty()) {
            ToastHelper.showInfo("请在签名处签名")
            updateSubmitButton(false)
            return
        }

        // A null file ends the submit and re-enables the controls.
        val file = viewBinding.packSign.file ?: run {
            updateSubmitButton(false)
            return
        }

        // 执行业务流程

        val apiRequest = AccountManagerApi.getAccountTypeUpdateRequest()
        apiRequest.setFiles(listOf(file))
        // Arguments passed to setValue in order: the user key, then the agreement types
        // comma-joined, e.g. "a" and "b" become "a,b".
        val agrs =
            arrayOf<Any?>(student.userKey, agreements.joinToString(",") { it.type })
        // Receiver lambda that sendSignature applies to a fresh RequestCallbacks, wiring in the
        // handlers that own this file.
        val cb: (RequestCallbacks<Any>.() -> Unit) = { buildRequest(file, this) }

        activity.lifecycleScope.launch(Dispatchers.IO) {
            sendSignature(cb, apiRequest, agrs, ApiServices.getRestfulService())
        }
    }

    /**
     * Builds and sends the request based on the request's runtime type, then maps the HTTP and
     * JSON result onto the callbacks, switching each callback to the main thread.
     */
    private suspend fun sendSignature(
        apiBuilder: RequestCallbacks<Any>.() -> Unit,
        apiRequest: BaseApiRequest,
        os: Array<Any?>,
        api: ApiService,
    ) {
        val callbacks = RequestCallbacks<Any>().apply(apiBuilder)
        try {
            callbacks.onStart?.let { onStart ->
                withContext(Dispatchers.Main) {
                    onStart.invoke()
                }
            }
            var apiRsp: Response<String>? = null
            when (apiRequest) {
                is ApiRequest -> {
                    apiRequest.setValue(*os)
                    apiRsp = when (apiRequest.requestMethod) {
                        RequestMethod.GET -> api.getByQuery(apiRequest.function, apiRequest.parameters)
                        // The PUT branch is the only one that sends `buildFile()`, i.e. the files
                        // set by setFiles.
                        RequestMethod.PUT -> api.uploadMultipart(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters,
                            apiRequest.buildFile()
                        )

                        RequestMethod.POST -> api.postJson(
                            apiRequest.function,
                            if (apiRequest.isAssemblyParameters) apiRequest.build<Any>() else apiRequest.parameters
                        )

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {

                    // Legacy requests build a form map and go through getApiService() rather than
                    // the `api` argument.
                    val parameters = apiRequest.setValue(*os).build() as Map<String, Any>
                    apiRsp = ApiServices.getApiService()
                        .postFormStreaming(apiRequest.function, parameters)

                }

                else -> {
                    throw ParamLengthException("Unknown Request Body...")
                }
            }

            if (apiRsp!!.isSuccessful) {
                val data = apiRsp.body() ?: throw ApiException2(message = "数据异常")

                val jsonObject = JSONObject(data)
                // The status is read from "code", or from "type" if "code" is absent; a
                // non-numeric value makes toInt throw, which the catch below reports through
                // onError.
                val dataType: Int = if (jsonObject.has("code")) {
                    jsonObject.optString("code").toInt()
                } else if (jsonObject.has("type")) {
                    jsonObject.optString("type").toInt()
                } else {
                    throw ApiException2(message = "数据异常")
                }
                withContext(Dispatchers.Main) {
                    parseResponse(dataType, callbacks, data, jsonObject)
                }

            } else {
                callbacks.onError?.let { onError ->
                    withContext(Dispatchers.Main) {
                        // 将 Error 处理丢到主线程处理
                        onError.invoke(-1, apiRsp.run {
                            // 5xx codes get a fixed server message; other codes use the error body
                            // text, or a network message with the code when there is no body.
                            when (this.code()) {
                                in 500..599 -> "服务器异常: ${this.code()}"
                                else -> this.errorBody()?.string() ?: "网络异常：${this.code()}"
                            }
                        })
                    }
                }
            }
        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            callbacks.onError?.let { onError ->
                withContext(Dispatchers.Main) {
                    onError.invoke(-1, throwable.message ?: "未知错误")
                }
            }
            // Rethrowing leaves the function before the onFinally step below.
            if (callbacks.isSilent) {
                throw throwable
            }
        }


        // Runs after both the HTTP-success and HTTP-failure paths and after a caught, non-rethrown
        // error.
        callbacks.onFinally?.let { onFinally ->
            withContext(Dispatchers.Main) {
                onFinally.invoke()
            }
        }

    }

    private fun buildRequest(file:File,apiRequest: RequestCallbacks<Any>) {
        // Status 0 hands over the raw response string; onSubmitSuccess toasts the parsed message
        // and dismisses the popup.
        apiRequest.onParams = { onSubmitSuccess( apiRequest,it as String)}
        // Status 1 arrives as onSuccess but is forwarded to onError with code 1, so it shows as an
        // error toast.
        apiRequest.onSuccess = { message, _ ->
            notifyMessage(apiRequest, message)
        }
        apiRequest.onError = { _, errMsg ->
            onRequestError(errMsg)
        }
        // Deletes the signature file and re-enables the controls after every request that reaches
        // onFinally.
        apiRequest.onFinally = {
            cleanupFile(file)
        }
    }

    private fun onRequestError(errMsg: String) {
        ToastHelper.showError(errMsg)
    }

    private fun cleanupFile(file: File) {
        file.delete()
        updateSubmitButton(false)
    }

    private fun onSubmitSuccess(callbacks: RequestCallbacks<Any>, message: String) {
        ToastHelper.showSuccess(callbacks.parseMessage(message))
        dismiss()
    }

    private fun notifyMessage(callbacks: RequestCallbacks<Any>, message: String) {
        callbacks.onError?.invoke(1, message)
    }

    /**
     * While busy, the signature pad, cancel and confirm are all disabled, so the signature cannot
     * change during an upload.
     */
    private fun updateSubmitButton(busy: Boolean) {
        viewBinding.packSign.isEnabled = !busy
        viewBinding.tvCancel.isEnabled = !busy
        viewBinding.tvConfirm.isEnabled = !busy
        viewBinding.tvConfirm.setBackgroundResource(if (busy) R.drawable.bg_shape_rectangle_border_rounded_accent_boundary else R.drawable.bg_shape_rectangle_border_rounded_accent)
        viewBinding.tvConfirm.text = if (busy) "提交签署中..." else "提交签署"
    }

    /**
     * The reified T picks the conversion: the raw string, a JsonResponse built from the "data"
     * array, the JSONObject itself, or Gson parsing for any other type; with no onParams handler
     * nothing happens.
     */
    private inline fun <reified T : Any> deliverParams(
        callbacks: RequestCallbacks<Any>,
        data: String,
        jsonObject: JSONObject,
        dataType: Int
    ) {
        val parseSucceed = callbacks.onParams ?: return
        val result = when (T::class) {
            String::class -> {
                data as T
            }
            JsonResponse::class -> JsonResponse(
                data = jsonObject.optJSONArray("data") ?: JSONArray()
            ).apply {
                type = dataType
                code = dataType
                message = jsonObject.optString("message")
            } as T
            JSONObject::class -> jsonObject as T
            else -> ApiServices.getGson().fromJson<T>(
                data,
                object : TypeToken<T>() {}.type
            ) ?: throw ApiException2(-1, "解析数据异常")
        }
        parseSucceed.invoke(result)
    }

    @Throws(ApiException2::class)
    private fun parseResponse(
        dataType: Int,
        callbacks: RequestCallbacks<Any>,
        data: String,
        jsonObject: JSONObject
    )  {
        // 0 delivers the parameters, 1 goes to onSuccess, 12 logs the user out, and any other
        // value goes to onError with that value as the code.
        when (dataType) {
            // 成功
            0 -> {
                deliverParams<String>(callbacks, data, jsonObject, dataType)
            }
            // 错误
            1 -> {
                callbacks.onSuccess?.invoke(
                    jsonObject.optString("message") ?: "数据异常", data
                )
            }
            // Ends the session instead of reporting a message; no callback is called for this
            // status.
            12 -> AppHelper.logout(true)

            else -> {
                callbacks.onError?.invoke(
                    dataType,
                    jsonObject.optString("message") ?: "数据异常"
                )
            }
        }
    }


    /**
     * 内部导航指示器适配器
     */
    private inner class AgreementTitleAdapter(
        private val titles: List<String>
    ) : CommonNavigatorAdapter() {
        /**
         * Inner class so the click handler can reach viewBinding and the activity's colors.
         */
        override fun getCount(): Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
            setColors(
                ContextCompat.getColor(activity, R.color.colorAccent)
            )
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ColorTransitionPagerTitleView(context).apply {
                text = titles[index]
                normalColor = ContextCompat.getColor(activity, R.color.greyFont)
                selectedColor = ContextCompat.getColor(activity, R.color.blackFont)
                setOnClickListener {
                    selectTab(index, it)
                }
            }

        /**
         * 切换到点击的页面
         */
        private fun selectTab(index: Int, realTabView: View) {
            // With swiping disabled on the pager, tab clicks are the only way to change page;
            // bindMagicIndicator keeps the indicator in sync.
            viewBinding.vWebContainer.currentItem = index
        }
    }

}
