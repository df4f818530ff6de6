/*
 * Shows the message history of the e-card device currently selected in the activity's shared view
 * model, and sends new messages to it. Whenever the selected device changes, the list restarts at
 * page 0. Scrolling to the end requests the next page, which is appended to the list. Sending
 * trims the typed text, requires a selected device, and posts the text with that device's imei;
 * the list is not reloaded afterwards.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardMessage
import com.lorrovex.hyxs.databinding.FragmentECardMessageBinding
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment

class ECardMessageFragment
    : BaseBindFragment<FragmentECardMessageBinding>() {

    companion object {
        fun newInstance(): ECardMessageFragment {
            val args = Bundle()
            val fragment = ECardMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Shared with the hosting activity, so a device selection made outside this fragment drives
    // what it loads.
    private val viewModel: ECardManageActivity.ECardViewModel by activityViewModels()
    // Zero-based page number sent with each request; 0 replaces the list and any higher value
    // appends to it.
    internal var index = 0
    internal var adapter = ECardMessageAdapter()


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentECardMessageBinding {
        return FragmentECardMessageBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
        // With reverseLayout set to true, the first item is drawn at the bottom and later items
        // stack upward. Pages appended by load-more therefore appear above the earlier ones.
        viewBinding.rvMain.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        viewBinding.rvMain.adapter = adapter.apply {
            // The page number is bumped before loading so the request asks for the next page
            // rather than repeating the current one.
            loadMoreModule.setOnLoadMoreListener { index++;loadData() }
        }
        viewBinding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This only changes the button's look. A field holding only spaces still turns the
                // button blue, but sendMessage rejects it after trimming.
                viewBinding.tvSend.setBackgroundResource(if ((s?.length ?: 0) > 0) R.drawable.bg_gradient_blue_button_8 else R.drawable.bg_radius_gray_8)
            }
        })
        viewBinding.etMessage.setOnEditorActionListener { _, actionId, event ->
            // Soft keyboards usually deliver the send action without a key event
            if (actionId == EditorInfo.IME_ACTION_SEND && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                sendMessage()
                true
            } else false
        }
        viewBinding.tvSend.setOnClickListener { sendMessage() }
        // Resetting index to 0 makes the next success call setList, which replaces the previous
        // device's messages instead of appending to them.
        viewModel.selectedDevice.observe(this) {
            index = 0
            loadData()
        }
    }

    private var startTime: String = ""
    private var endTime: String = ""
    public override fun loadData() {
        loadMessage(viewModel.selectedDevice.value)
    }

    // The input is cleared in onStart, before the result is known, so the typed text is gone even
    // when sending fails.
    private fun sendMessage() {
        val content = viewBinding.etMessage.text.toString().trim()
        if (content.isBlank()) return toastInfo("请输入发送类容")
        val imei = viewModel.selectedDevice.value?.imei ?: return toastError("设备信息异常")
        lifecycleScope.apiRequest<String>(
            ApiServiceAddress.ECard.SEND_MESSAGE,
            student.relKey, bindActivity.function.moduleKey, imei, content
        ) {
            onStart {
                toastInfo("发送信息中...")
                viewBinding.etMessage.text?.clear()
            }
            onSuccess { toastSuccess("发送成功") }
            onLoadEnd { message, _ -> onFailed?.invoke(1, message) }
            onFailed { _, msg -> toastError(msg) }
            onFinish { toastInfo("请稍后再查看消息") }
        }
    }

    private fun loadMessage(eCardDevice: ECardDevice?) {
        // Without a selected device, no request is made and the empty view is shown.
        if (eCardDevice == null) return showLoadingViewEmpty()
        // Asks for page index with 20 messages per page.
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardMessage>>>(
            ApiServiceAddress.ECard.GET_ECARD_MESSAGE,
            student.relKey,
            bindActivity.function.moduleKey,
            eCardDevice.imei, "0", startTime, endTime, index, 20
        ) {
            onStart {  }
            onSuccess { e ->
                adapter.apply {
                    loadMoreModule.isEnableLoadMore = true
                    if (index == 0) setList(e.data.list) else addData(e.data.list)
                    // Turns load-more off when the loaded rows do not fill the screen, so a short
                    // first page does not immediately ask for more.
                    loadMoreModule.checkDisableLoadMoreIfNotFullPage()
                }
                // Example: current_page 3 with last_page 3 marks the end, so scrolling no longer
                // requests page 4.
                if (e.data.current_page >= e.data.last_page) adapter.loadMoreModule.loadMoreEnd()
            }
            onLoadEnd { message, _ -> toastError(message ?: "数据异常"); showErrorView { loadData() } }
            onFailed { _, msg -> toastError(msg); showErrorView { loadData() } }
            // Runs after success or failure, so the load-more spinner is cleared even when a
            // request errors.
            onFinish { adapter.loadMoreModule.loadMoreComplete() }
        }
    }

    // Binds each message's time and content. Implementing LoadMoreModule gives the adapter the
    // loadMoreModule that the fragment drives.
    internal class ECardMessageAdapter : BaseQuickAdapter<ECardMessage, BaseViewHolder>(R.layout.item_e_card_messsage),
        LoadMoreModule {

        init {
            loadMoreModule.isEnableLoadMore = true
        }

        override fun convert(holder: BaseViewHolder, item: ECardMessage) {
            holder.setText(R.id.tv_time, item.time).setText(R.id.tv_content, item.content)
        }

    }
}
