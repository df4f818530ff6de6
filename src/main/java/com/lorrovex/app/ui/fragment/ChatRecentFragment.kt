/*
 * Shows the current student's recent chat conversations in a refreshable list. loadData fetches
 * them through apiRequest and replaces the adapter contents. Tapping a row opens ChatActivity with
 * request code 1508 and clears that row's unread count. A RESULT_OK result for that code triggers
 * a fresh loadData.
 */
package com.lorrovex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.VideophoneApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ChatGroup
import com.lorrovex.hyxs.databean.ChatRecentList
import com.lorrovex.hyxs.ui.activity.common.ChatActivity
import com.lorrovex.hyxs.ui.adapter.ChatGroupAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.PlainRefreshRecyclerBinding

/**
 * 最近会话列表
 */
class ChatRecentFragment : BaseBindFragment<PlainRefreshRecyclerBinding>(), OnItemClickListener {
    /**
     * Always true, and isLazyLoad returns it, so that override always answers true.
     */
    private val loadOnCreate = true

    companion object {
        @JvmStatic
        fun newInstance(): ChatRecentFragment {
            val bundle = Bundle()
            val fragment = ChatRecentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val chatAdapter = ChatGroupAdapter()

    override fun isLazyLoad() = loadOnCreate
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PlainRefreshRecyclerBinding {
        return PlainRefreshRecyclerBinding.inflate(inflater, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1508 matches the request code passed to ChatActivity in onItemClick. Only a chat opened
        // from this list that finishes with RESULT_OK reloads the list.
        if (requestCode == 1508 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val chatGroup = chatAdapter.getItem(position) as ChatGroup
        // Opens the chat with the other party. If the current user sent the last message
        // (fromKey), the peer is toKey; otherwise the peer is fromKey.
        if (student.userKey == chatGroup.fromKey) {
            ChatActivity.startFromFragment(this, true, chatGroup.toKey, chatGroup.toName, 1, 1508)
        } else {
            ChatActivity.startFromFragment(this, true, chatGroup.fromKey, chatGroup.fromName, 1, 1508)
        }
        // The unread count is zeroed locally and the row is redrawn right away, without waiting
        // for a reload.
        chatGroup.unRead = 0
        chatAdapter.setData(position, chatGroup)
    }

    override fun loadData() {
        lifecycleScope.apiRequest<ApiResponse<ChatRecentList>>(VideophoneApi.getVideophoneDevice(), student.relKey, student.userKey, 1) {
            // Replaces the whole list with a mutable copy of chatGroups, so earlier rows do not
            // remain. onSuccess below only shows the returned message as a warning toast.
            onParams = { chatAdapter.setNewInstance(it.data.chatGroups.toMutableList()) }
            onSuccess = { message, _ -> showWarningToast(message) }
            onError = { code, message -> showErrorWithCode(code, message) }
        }
    }

    override fun initViews() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = chatAdapter
        chatAdapter.setOnItemClickListener(this)
        chatAdapter.hideEasemobId = true
    }
}
