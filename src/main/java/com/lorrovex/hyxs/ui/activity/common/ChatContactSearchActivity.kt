/*
 * An activity for searching contacts by name, listing the server's matches and opening a chat with
 * a chosen contact. initView sets up the list, footer, empty view, keyboard and two input
 * listeners, and both listeners call search. search trims the input, clears the list, shows a
 * loading popup and starts a request. The request's callbacks then fill the list, report an error
 * and dismiss the popup. The single adapter field is shared by the setup, the search results and
 * the item-click lookup.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.ui.adapter.ContactUserAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.SearchBarBinding2

class ChatContactSearchActivity: BaseBindActivity<SearchBarBinding2>(),
    OnItemClickListener {

    /**
     * One adapter instance holds the current results, so onItemClick can read a tapped row
     * straight from its data.
     */
    private val adapter = ContactUserAdapter()

    override val titleBarId: Int
        get() = R.id.titlebar_tab2

    override fun createViewBinding(): SearchBarBinding2 {
        return SearchBarBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        // 设置列表底部信息
        LayoutInflater.from(context).inflate(R.layout.layout_foot_app_title, null).apply {
            adapter.addFooterView(this)
        }
        // 设置列表空视图
        adapter.setEmptyView(R.layout.layout_empty_cover)
        // 直接弹出输入法
        KeyboardUtils.showSoftInput(binding.editText)
        // 返回按钮点击
        binding.imageView.setOnClickListener {
            onBackClick(it)
        }
        // 按下“搜索”按键时触发
        binding.editText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                search(binding.editText.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // 按下回车键时触发
        binding.editText.setOnKeyListener { _, _, event ->
            if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            {
                search(binding.editText.text.toString())
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    override fun initData() {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the adapter field rather than the callback's adapter parameter, indexing its
        // data by the clicked position.
        val contactUser = this.adapter.data[position]
        // A blank userKey leaves no chat target, so the user gets a toast naming the contact
        // instead of a chat.
        if (contactUser.userKey.isBlank()) {
            showInfoToast("${contactUser.name}暂未注册学苑通")
        } else {
            ChatActivity.startFromActivity(
                activity,
                false,
                contactUser.userKey,
                contactUser.name,
                0
            )
        }
    }

    // 返回按钮点击事件
    private fun onBackClick(view: View?) {
        // 返回
        onBackPressed()
    }

    // 请求搜索结果
    private fun search(inputText: String) {
        // For example, "  Li " becomes "Li", while input of only spaces becomes empty and stops at
        // the toast without a request.
        val keyword = inputText.trim()
        if (keyword.isEmpty()) {
            showInfoToast("请输入联系人姓名")
            return
        }
        // 收起软键盘
        KeyboardUtils.hideSoftInput(this)
        // 清空搜索列表
        adapter.setNewInstance(null)
        // 请求数据
        showLoadingPopup()
        // The request runs in lifecycleScope, so it is cancelled along with the activity, and it
        // sends the user's relKey, the keyword and the orgId.
        lifecycleScope.apiRequest<ApiResponse<DataList<ContactUser>>>(
            DataApi.getDataOrgRequest(),
            userInfo.relKey,
            keyword,
            userInfo.orgId
        ) {
            onParams {
                onSearchSuccess(it)
            }
            onError { code, msg ->
                onSearchFailure(code, msg)
            }
            // Runs after either success or error, so the loading popup is always dismissed.
            onFinally {
                onSearchComplete()
            }
        }
    }

    // 请求成功
    private fun onSearchSuccess(response: ApiResponse<DataList<ContactUser>>) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewInstance(response.data.list)
    }

    // 请求失败
    private fun onSearchFailure(code: Int, message: String) {
        showErrorWithCode(code, message)
    }

    // 请求结束
    private fun onSearchComplete() {
        dismissLoadingPopup()
    }

}
