package com.lorrovex.hyxs.ui.fragment.homepage

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiException
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class UniversityHomeFragment : BaseVBFragment<FragmentUniversityHomeBinding>() {

    companion object {
        /** 延迟刷新时长（毫秒） */
        private const val DELAY_REFRESH_MS = 5000L

        /** 分享类型 */
        private const val SHARE_TYPE_BILL = 2
    }

    private val viewModel: UniversityHomeViewModel by viewModels()

    override fun getViewBinding(): FragmentUniversityHomeBinding {
        return FragmentUniversityHomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.btnOpenDrawer.setOnClickListener {
            // 更多菜单点击事件
            viewModel.createTaskInfo()
        }

    }

    override fun requestData() {

        viewModel.loadActivityPackages()

        viewModel.createTaskInfo()

    }

    override fun bindingListener() {

        //开通会员 按钮
        binding.llActivity.setOnClickListener {
            // The dialog receives the package list as it stands when tapped, so it reflects
            // whatever loadActivityPackages has delivered by then.
            SelectActivePackageDialog(
                requireActivity(),
                viewModel.activePackages
            ).let { dialog->
                dialog.setSelectActivePackageListener(object : SelectActivePackageDialog.SelectActivePackageListener {
                    override fun onSelectActivePackage(item: ActivePackageInfoBean) {
                        //开通会员
                        viewModel.createMicropayLink(item)
                    }
                })
                dialog.show()
            }
        }

        //分享
        binding.llShare.setOnClickListener {

            viewModel.requestCouPon()

        }

    }

    override fun bindingData() {

        //开通会员 结果
        viewModel.microPayLink.observe(this) { microPayLink ->
            if(microPayLink!=null){
                //微环开通会员 链接

                AppDialogHelper.getInstance().createNativeConfirmDialog(
                    requireContext(),
                    "",
                    "用微鹅或微信扫码打开开通会员H5，跳转中国银联领取优惠券，输入开通会员手机号进行领取",
                    true
                ){

                    openFullScreen(microPayLink,"开通会员")

                }.show()

            }else{
                // A null link is handled as the no-saved-phone case, and only a prompt is shown.
                AppDialogHelper.getInstance().showVipDialog(
                    requireContext(),
                    "当前未保存手机号，请返回我的--嵌入银行卡类--开通会员 微信扫码领取链接领取"
                )
            }
        }

        //优惠券
        viewModel.couPonResultBean.observe(this) {
            AppDialogHelper.getInstance().showShareDialog(
                requireActivity(),
                it.url!!,
                SHARE_TYPE_BILL,
                BASS_COUPON,
                "分期先买单，6期省15%"
            )
        }

    }

    private suspend inline fun <reified T : Any, D : Any?> executeRequest(
        @Suppress("LocalVariableName") noinline context: RequestCallbacks<T>.() -> Unit,
        apiRequest: BaseApiRequest,
        args: Array<out Pair<String, D>> = emptyArray()
    ) {
        val callbacks = RequestCallbacks<T>().apply(context)
        try {
            // onStart runs on the main thread before any network work, so UI loading state can be
            // shown first.
            callbacks.onStart?.let { onStart -> withContext(Dispatchers.Main) { onStart() } }

            val response = when (apiRequest) {
                is ApiRequest -> {
                    // Arguments must be set before the method branch reads function and
                    // parameters.
                    apiRequest.setValue(*args)
                    when (apiRequest.requestMethod) {
                        RequestMethod.GET -> apiService.getByQuery(
                            url = apiRequest.function,
                            params = apiRequest.parameters
                        )

                        // With isAssemblyParameters, the assembled map is sent instead of the raw
                        // parameter map. The PUT branch below makes the same choice.
                        RequestMethod.POST -> apiService.postJson(
                            url = apiRequest.function,
                            params = if (apiRequest.isAssemblyParameters) apiRequest.build() else apiRequest.parameters
                        )

                        // PUT is sent as a multipart upload together with the built file.
                        RequestMethod.PUT -> apiService.uploadMultipart(
                            url = apiRequest.function,
                            params = if (apiRequest.isAssemblyParameters) apiRequest.build() else apiRequest.parameters,
                            file = apiRequest.buildFile()
                        )

                        else -> throw ParamLengthException("Unknown Request Method...")
                    }
                }

                is ApiRequestForOutdated -> {
                    // Outdated requests are always posted as a form, whatever method they declare.
                    val params = apiRequest.setValue(*args)
                        .build() as Map<String, Any>
                    ApiServices.apiService.postFormStreaming(
                        apiRequest.function,
                        params
                    )
                }

                else -> throw ParamLengthException("Unknown Request Body...")
            }

            // This is the HTTP status. It feeds the non-2xx branch, and the body status declared
            // inside the success branch shadows it.
            val code = response.code()
            if (response.isSuccessful) {
                val responseRaw = response.body()
                    ?: throw ApiException(msg = "数据异常")
                val json = JSONObject(responseRaw)
                // The status is read from "code", or from "type" when "code" is absent. A
                // non-numeric value throws in toInt and ends up in the catch below as an onError
                // call with -1.
                val code = if (json.has("code")) json.optString("code").toInt() else {
                    if (json.has("type")) json.optString("type").toInt()
                    else throw ApiException(msg = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    // Body status 0 delivers parsed data, 1 delivers a message, and 12 forces a
                    // logout with no callback. Any other value goes to onError with the server's
                    // own code.
                    when (code) {
                        0 -> {
                            //解析成功
                            callbacks.onParams?.invoke(
                                when(T::class) {
                                    // A String target gets the raw body text, not a re-serialised
                                    // copy.
                                    String::class -> {
                                        responseRaw as T
                                    }

                                    // A missing "data" array becomes an empty one, so callers
                                    // never get a null list. The type and code fields both hold
                                    // the body status.
                                    JsonResponse::class -> {
                                        JsonResponse(
                                            json.optJSONArray("data") ?: JSONArray()
                                        )
                                            .apply {
                                                this.type = code
                                                this.code = code
                                                this.message = json.optString("message")
                                            } as T
                                    }

                                    JSONObject::class -> {
                                        json as T
                                    }

                                    else -> {
                                        // Because T is reified, the TypeToken captures the full
                                        // generic type, including list element types. A null parse
                                        // result is turned into an ApiException, which reaches
                                        // onError.
                                        ApiServices.gson.fromJson<T>(
                                            responseRaw,
                                            object : TypeToken<T>() {}.type
                                        )
                                            ?: throw ApiException(-1, "解析数据异常")
                                    }
                                }
                            )
                        }

                        1 -> {
                            //消息类反馈
                            callbacks.onSuccess?.invoke(
                                json.optString("message") ?: "数据异常", responseRaw
                            )
                        }

                        12 -> {
                            AppHelper.logout(true)
                        }

                        else -> {
                            callbacks.onError?.invoke(
                                code, json.optString("message") ?: "数据异常"
                            )
                        }
                    }
                }
            } else {
                callbacks.onError?.let {
                    withContext(Dispatchers.Main) {
                        // A 5xx response gets a fixed server message. Any other failure uses the
                        // error body text, or the HTTP code when there is no body.
                        val msg = when (code) {
                            in 500..599 -> {
                                "服务器异常: $code"
                            }

                            else -> {
                                response.errorBody()?.toString()
                                    ?: "网络异常：${response.code()}"
                            }
                        }
                        // -1 marks transport or local failures, so they cannot be confused with
                        // status codes sent by the server.
                        it(-1, msg)
                    }
                }
            }
        } catch (throwable: Throwable) {
            AppLog.error(
                "Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}"
            )
            callbacks.onError?.let {
                withContext(Dispatchers.Main) {
                    it(-1, throwable.message ?: "未知错误")
                }
            }

            // Silent callers get the throwable rethrown after onError, so onFinally is skipped for
            // them.
            if (callbacks.isSilent)
                throw throwable
        }

        // onFinally runs after both success and a swallowed failure, on the main thread like every
        // other callback.
        callbacks.onFinally?.let { withContext(Dispatchers.Main) { it() } }
    }

    /**
     * 延迟后刷新
     */
    private fun delayedRefresh(status: Int) {
        lifecycleScope.launch {
            // The wait is 5 seconds. lifecycleScope cancels it if the fragment is destroyed first,
            // so the refresh is then skipped.
            delay(DELAY_REFRESH_MS)
            loadMembershipStatus(status)
        }
    }

}
