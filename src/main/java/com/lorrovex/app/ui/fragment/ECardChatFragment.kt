/*
 * Shows a paged message history for the device selected in the activity-shared view model, and
 * sends new text messages to that device. A device change resets pageIndex to zero and reloads;
 * each load-more event advances the page, and results replace the list on page zero and append to
 * it otherwise. Loading and sending both build a positional parameter array, run performRequest on
 * the IO dispatcher, and get results through RequestCallbacks that run on the main thread.
 * performRequest reads a numeric "code" or "type" field from the body and routes 0 to onParams, 1
 * to onSuccess, 12 to logout and any other value to onError.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.databinding.FragmentECardMessageBinding
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiException2
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiRequestForOutdated
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.BaseApiRequest
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.ParamLengthException
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.RequestMethod
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardMessage
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity.ECardViewModel
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class ECardChatFragment : BaseBindFragment<FragmentECardMessageBinding>() {

    /**
     * Load-more is switched on in the adapter's init; onListLoaded replaces the adapter's data for
     * page zero and appends it for later pages.
     */
    private var messageAdapter:  MessageAdapter = MessageAdapter()

    private var cursorTime = ""

    private var cursorId = ""

    /**
     * 当前页索引
     */
    private var pageIndex = 0

    /**
     * Scoped to the host activity, so a selectedDevice change made there reaches this fragment
     * through the observer registered in initViews.
     */
    private val viewModel:  ECardViewModel by activityViewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentECardMessageBinding {
        return FragmentECardMessageBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
        viewBinding.rvMain.apply {
            // With reverseLayout set to true, adapter index 0 sits at the bottom, so a sent
            // message inserted at index 0 appears at the bottom and the highest indexes appear at
            // the top.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)

            adapter = messageAdapter
        }

        messageAdapter.loadMoreModule.apply {
            setOnLoadMoreListener { onLoadMore() }
        }

        viewBinding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the button background changes here; text made only of spaces still turns it
                // active, and the trim in sendMessage rejects that text.
                viewBinding.tvSend.setBackgroundResource(if (s?.length ?: 0 > 0) R.drawable.btn_app else R.drawable.btn_deep_gray)
            }
        })
        viewBinding.etMessage.setOnEditorActionListener { v, actionId, event -> handleEditorAction(v, actionId, event) }
        viewBinding.tvSend.setOnClickListener { onSendClick(it) }

        // Every emission resets paging and reloads, whichever device it carries.
        viewModel.selectedDevice.observe(this) { device -> onDeviceChanged(device) }
    }

    /**
     * Returns true only when it has sent, which requires a send action with a non-null ACTION_DOWN
     * event; any other action or event is left to default handling.
     */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (event?.action == KeyEvent.ACTION_DOWN) {
                sendMessage()
                return true
            }
        }
        return false
    }

    private fun onSendClick(v: View) {
        sendMessage()
    }

    /**
     * The device argument is not used; loadMessages reads the view model's current value. The
     * reset to 0 makes the next result replace the list.
     */
    private fun onDeviceChanged(device:  ECardDevice?) {
        pageIndex = 0
        loadMessages()
    }

    private fun loadMessages() {
        requestMessageList(viewModel.selectedDevice.value)
    }

    private fun requestMessageList(device: ECardDevice?) {
        if (device == null) {
            showEmptyView()
            return
        }

        val apiRequest = ECardApi.getCardHistoryRequest()
        // These values are positional and are applied by request.setValue in onREG, so inserting
        // or reordering an entry shifts every later field; the last two are the page index and a
        // page size of 20.
        val params = arrayOf(

            student.relKey,
            //当前模块ID
            bindActivity.function.moduleKey,

            device.imei,

            "0",
            cursorTime,
            cursorId,
            //当前加载分页数
            pageIndex,
            //预计加载数量
            20
        )
        // Runs the network call off the main thread; performRequest switches back to Main for each
        // callback.
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<Any>().apply {
                // The full loading view appears only for the first page; later pages use the
                // adapter's load-more footer.
                onStart = {
                    if (pageIndex == 0) {
                        showLoadingView()
                    }
                }
                onParams = { response ->
                    @Suppress("UNCHECKED_CAST")
                    onListLoaded(response as ApiResponse<DataList<ECardMessage>>)
                }
                // Code 1 ends up here: page 0 shows the message and the empty view, while a later
                // page marks load-more as ended.
                onSuccess = { msg, json ->
                    onListError(msg)
                }
                // Reached for unlisted codes, HTTP failures and caught exceptions.
                onError = { code, msg ->
                    onListFailed(code, msg)
                }
                onFinally = {
                    finishRefresh()
                }
            }
            // The parser runs inside performRequest on Main and only for code 0; anything it
            // throws is caught there and reported through onError.
            performRequest(apiRequest, params, callbacks) { json -> parseMessageList(json) }
        }
    }

    /**
     * Gson gives null for empty input, which becomes ApiException2 with code -1; performRequest's
     * catch turns that into onError.
     */
    private fun parseMessageList(json: String): ApiResponse<DataList<ECardMessage>> {
        val type = object : TypeToken<ApiResponse<DataList<ECardMessage>>>() {}.type
        val response = ApiServices.gson.fromJson<ApiResponse< DataList<ECardMessage> >>(json, type)
        return response ?: throw ApiException2(-1, "解析数据异常")
    }

    private fun onListLoaded(response:  ApiResponse< DataList<ECardMessage> >) {
        if (pageIndex == 0) {
            messageAdapter.setNewInstance(response.data.list)
        } else {
            messageAdapter.addData(response.data.list)
        }

        // loadMoreComplete re-arms the load-more trigger for the next page.
        messageAdapter.loadMoreModule.loadMoreComplete()
        hideStateViews()
    }

    private fun onListError(msg: String) {
        if (pageIndex == 0) {

            showWarningToast(msg)
            showEmptyView()

        } else {
            messageAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * A failed later page steps pageIndex back, so the next load-more asks for the same page
     * again. For example, if page 2 fails, pageIndex returns to 1 and the next onLoadMore requests
     * 2 again.
     */
    private fun onListFailed(code: Int, msg: String) {

        showErrorWithCode(code, msg)

        if (pageIndex == 0) {
            showErrorView { retryLoad() }
        } else {
            pageIndex -= 1
            messageAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Reloads with the current pageIndex. The error view that calls this is shown only when
     * pageIndex is 0.
     */
    private fun retryLoad() {
        loadMessages()
    }

    /**
     * Example: after the first page pageIndex is 0, so the first load-more requests page 1.
     */
    private fun onLoadMore() {
        pageIndex += 1
        loadMessages()
    }

    private fun sendMessage() {
        val message = viewBinding.etMessage.text.toString().trim()
        // The text is trimmed before both the blank check and the send, so leading and trailing
        // whitespace is never sent.
        if (message.isBlank()) {
            showWarningToast("请输入发送类容")
            return
        }

        // With no selected device, the method stops with an error toast and no request is made.
        val imei = viewModel.selectedDevice.value?.imei ?: run {
            showErrorToast("设备信息异常")
            return
        }

        val apiRequest = ECardApi.getCardMessageRequest()
        val params = arrayOf(

            student.relKey,
            //当前模块ID
            bindActivity.function.moduleKey,

            imei,
            message
        )
        lifecycleScope.launch(Dispatchers.IO) {
            val callbacks = RequestCallbacks<Any>().apply {
                onStart = {
                    showLoadingPopup()
                }
                // The identity parser hands the raw body string to parseMessage for the toast. The
                // sent text is then added locally at index 0, stamped with the current time,
                // instead of reloading the history. post defers the scroll until the insertion has
                // been laid out.
                onParams = { response ->
                    showToast(parseMessage(response as String))
                    messageAdapter.addData(0, ECardMessage(message, TimeUtils.getNowString()))
                    viewBinding.etMessage.setText("")
                    viewBinding.rvMain.post { viewBinding.rvMain.scrollToPosition(0) }
                }
                // Forwards code 1 to onError with code 1, so it is shown like any other failure.
                // onError is read when this runs, after the assignment below.
                onSuccess = { msg, json ->
                    onError?.invoke(1, msg)
                }
                onError = { code, msg ->
                    showErrorWithCode(code, msg)
                }
                // Clears the popup that onStart opened.
                onFinally = {
                    showSendFinished()
                }
            }
            performRequest(apiRequest, params, callbacks) { json -> json }
        }
    }

    /**
     * Runs onStart, the request, code dispatch and then onFinally, each callback on Main. A caught
     * throwable is logged and passed to onError. When isSilent is set the throwable is rethrown,
     * and onFinally is then skipped.
     */
    private suspend fun performRequest(
        request: BaseApiRequest, params: Array<out Any?>, callbacks: RequestCallbacks<Any>,
        parseJson: (String) -> Any
    ) {

        try {
            callbacks.onStart?.let { block ->
                withContext(Dispatchers.Main) {
                    block()
                }
            }

            val response = onREG(request, params)
            val rspCode = response.code()

            if (response.isSuccessful) {
                //用于保存返回包括code等的数据
                val dataJson = response.body() ?: throw ApiException2(message = "数据异常")
                // A body that is not a JSON object throws here and lands in the catch.
                val resJson = JSONObject(dataJson)

                // "code" takes priority over "type". optString turns numbers into text, so
                // {"code":0} and {"code":"0"} both give 0. A non-numeric value makes toInt throw,
                // which the catch below handles.
                val resCode = when {
                    resJson.has("code") -> resJson.optString("code").toInt()
                    resJson.has("type") -> resJson.optString("type").toInt()
                    else -> throw ApiException2(message = "数据异常")
                }

                withContext(Dispatchers.Main) {
                    when (resCode) {
                        0 -> callbacks.onParams?.invoke(parseJson(dataJson))
                        1 -> callbacks.onSuccess?.invoke(resJson.optString("message") ?: "数据异常", dataJson)
                        // Code 12 runs none of the result callbacks; only onFinally follows.
                        12 -> AppHelper.logout(true)
                        else -> callbacks.onError?.invoke(resCode, resJson.optString("message") ?: "数据异常")
                    }
                }

            } else {
                callbacks.onError?.let { block ->
                    withContext(Dispatchers.Main) {
                        // A 5xx status gets a fixed message with the status, for example 503 gives
                        // "服务器异常: 503". Any other failure uses the error body text, or the status
                        // code when there is no body.
                        val errMsg = if (rspCode in 500 until 600) "服务器异常: $rspCode"
                        else response.errorBody()?.string() ?: "网络异常：${response.code()}"
                        block(-1, errMsg)
                    }
                }
            }

        } catch (throwable: Throwable) {
            AppLog.error("Api request throwable: [${throwable.javaClass.simpleName}]${throwable.message}")
            callbacks.onError?.let { block ->
                withContext(Dispatchers.Main) {
                    block(-1, throwable.message ?: "未知错误")
                }
            }
            if (callbacks.isSilent)
                throw throwable
        }

        callbacks.onFinally?.let { block ->
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    //按请求方式发起请求
    private suspend fun onREG(request: BaseApiRequest, params: Array<out Any?>): Response<String> {
        // For ApiRequest, params go through setValue, and requestMethod selects a GET query, a
        // POST JSON body or a PUT multipart upload. isAssemblyParameters chooses the built object
        // over the raw parameters. ApiRequestForOutdated posts a form body. Any other request type
        // or method throws ParamLengthException, which performRequest catches.
        return if (request is ApiRequest) {
            request.setValue(*params)
            val client = ApiServices.getRestfulService()
            when (request.requestMethod) {
                RequestMethod.GET -> client.getByQuery(request.function, request.parameters)
                RequestMethod.POST ->
                    client.postJson(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters
                    )

                RequestMethod.PUT -> {
                    client.uploadMultipart(
                        request.function,
                        if (request.isAssemblyParameters) request.build<Any>() else request.parameters,
                        request.buildFile()
                    )
                }
                else -> throw ParamLengthException("Unknown Request Method...")
            }
        } else if (request is ApiRequestForOutdated) {
            val service = ApiServices.getApiService()
            @Suppress("UNCHECKED_CAST")
            val body = request.setValue(*params).build() as Map<String, Any>
            service.postFormStreaming(request.function, body)
        } else throw ParamLengthException("Unknown Request Body...")
    }

    private fun showSendFinished() {
        dismissLoadingPopup()
    }

    /**
     * 消息适配器
     */
    private class  MessageAdapter : BaseQuickAdapter<ECardMessage,BaseViewHolder> (R.layout.adapter_ecard_chart_message),
        LoadMoreModule {

        init {
            loadMoreModule.isEnableLoadMore = true
        }

        override fun convert(holder: BaseViewHolder, item: ECardMessage) {
            convertMessage(holder, item)
        }

        protected open fun convertMessage(holder: BaseViewHolder, item: ECardMessage) {
            // Binds the message time to tv_date and its content to tv_message.
            holder.setText(R.id.tv_date, item.time)
                .setText(R.id.tv_message, item.content)
        }
    }

    companion object {
        /**
         * 返回当前类的一个实例
         */
        fun createInstance(): ECardChatFragment {
            val fragment = ECardChatFragment()
            // The arguments bundle is empty; it carries no values.
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
