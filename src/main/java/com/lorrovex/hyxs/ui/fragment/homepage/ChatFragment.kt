/*
 * Shows the current student's recent chat conversations in a list and opens a chat with the other
 * party when a row is tapped. The list is fetched from the chat-list endpoint using the student's
 * relKey and userKey. A fetch happens on view ready or through loadData, and again on an
 * "et_chat_push" event when isDataPending() is false. It also refetches after ChatActivity,
 * started with REQ_IN_CHAT, returns RESULT_OK.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drake.channel.receiveEvent
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.ChatRecentList
import com.lorrovex.hyxs.ui.activity.common.ChatActivity
import com.lorrovex.hyxs.ui.activity.common.ChatContactActivity
import com.lorrovex.hyxs.ui.activity.common.ChatContactSearchActivity
import com.lorrovex.hyxs.ui.adapter.ChatRecentListAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 消息
 */
class ChatFragment(
    private val isRegEventBus: Boolean = true,
    override val layoutId: Int = R.layout.main_chat_homepage,
    private val titleBarId: Int = R.id.vChatTitleNormal,
    private val isLazyLoad: Boolean = true,
): BaseFragment(), OnItemClickListener {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad
    /**
     * Views are looked up again on every access through requireView(), so these accessors only
     * work while the fragment's view exists.
     */
    private val rvChat get() = requireView().findViewById<RecyclerView>(R.id.rvChat)
    private val tvSearch get() = requireView().findViewById<TextView>(R.id.tvSearch)
    private val vMenuContent get() = requireView().findViewById<LinearLayout>(R.id.vMenuContent)

    companion object {
        fun newInstance(): ChatFragment {
            val args = Bundle()
            val fragment = ChatFragment()
            fragment.arguments = args
            return fragment
        }
        // Request code passed to ChatActivity and matched in onActivityResult to decide whether to
        // refresh the list.
        const val REQ_IN_CHAT = 2855
    }
    fun isRegEventBus(): Boolean = isRegEventBus

    private val adapter = ChatRecentListAdapter()

    override fun initViews() {
        rvChat.layoutManager = LinearLayoutManager(context)
        rvChat.adapter = adapter
        adapter.isDevice = false
        adapter.setOnItemClickListener(this)
        adapter.setEmptyView(R.layout.layout_empty)
        vMenuContent.setOnClickListener {
            openActivity(ChatContactActivity::class.java)
        }
        tvSearch.setOnClickListener {
            openActivity(ChatContactSearchActivity::class.java)
        }
        // 收到聊天推送时刷新列表
        receiveEvent<String?>("et_chat_push") {
            if (!isDataPending()) {
                getChatList()
            }
        }
    }

    override fun loadData() {
        showLoadingView()
        getChatList()
    }

    // 获取消息列表
    private fun getChatList() {
        // The request carries relKey, userKey and a literal 0. On success, the adapter's whole
        // list is replaced with the returned chatGroups. On failure, an error toast is shown along
        // with an error view whose retry callback reruns this same request.
        lifecycleScope.apiRequest<ApiResponse<ChatRecentList>>(
            ApiServiceAddress.Videophone.GET_CHAT_LIST,
            student.relKey, student.userKey, 0
        ) {
            onSuccess {
                goneLoadingView()
                adapter.setNewInstance(it.data.chatGroups.toMutableList())
            }
            onLoadEnd { _, _ ->
                showLoadingViewEmpty()
            }
            onFailed { code, error ->
                toastError(code, error)
                showLoadingErrorView { getChatList() }
            }
        }
    }


    override fun onViewReady() {
        if(isDataPending()){
            return
        }
        loadData()
    }

    /**
     * The other party is chosen by who sent the row's message. If userKey equals fromKey, the chat
     * opens with toKey and toName; otherwise it opens with fromKey and fromName. For example, with
     * userKey "a", fromKey "a" and toKey "b", the chat opens with "b".
     */
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (student.userKey == item.fromKey){
            if (item.toKey.isBlank() || item.toName.isBlank()) {
                toastInfo("用户数据异常")
            }else{
                ChatActivity.startFromFragment(this@ChatFragment, false, item.toKey, item.toName, 0, REQ_IN_CHAT)
            }
        } else {
            if (item.fromName.isBlank()) {
                toastInfo("用户数据异常")
            }else{
                ChatActivity.startFromFragment(this@ChatFragment, false, item.fromKey, item.fromName, 0, REQ_IN_CHAT)
            }
        }
        // The unread count is cleared and the row rebound even when the blank-field check stopped
        // the chat from opening.
        item.unRead = 0
        adapter.setData(position, item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the chat started with REQ_IN_CHAT triggers a refetch; any
        // other result leaves the list unchanged.
        if(requestCode == REQ_IN_CHAT && resultCode == Activity.RESULT_OK){
            getChatList()
        }
    }

}
