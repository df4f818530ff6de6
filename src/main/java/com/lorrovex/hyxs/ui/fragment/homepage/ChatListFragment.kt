/*
 * Shows the user's recent chat conversations in a list and opens a chat screen with the other
 * party when a row is tapped. Loading starts lazily and runs through loadChatList, which fills
 * ChatGroupAdapter from the API response or shows an error view with a retry. The same load runs
 * again on an "et_chat_push" event and when a chat screen returns RESULT_OK for REQUEST_CODE. The
 * adapter is created with the fragment and shared by loading, clicking and refreshing.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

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
import com.drake.channel.receiveEvent
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.VideophoneApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ChatRecentList
import com.lorrovex.hyxs.ui.activity.common.ChatActivity
import com.lorrovex.hyxs.ui.activity.common.ChatContactActivity
import com.lorrovex.hyxs.ui.activity.common.ChatContactSearchActivity
import com.lorrovex.hyxs.ui.adapter.ChatGroupAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import app.binding.SplitListBinding

class ChatListFragment : BaseBindFragment<SplitListBinding>(), OnItemClickListener {
	companion object {
		/**
		 * Tags chat screens started from onItemClick, so onActivityResult reloads only for their
		 * results.
		 */
		private const val REQUEST_CODE: Int = 2855

		fun newInstance(): ChatListFragment = ChatListFragment().apply {
			arguments = Bundle().apply {}
		}
	}

	private val chatAdapter = ChatGroupAdapter()

	override fun isLazyLoad(): Boolean = true

	override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): SplitListBinding {
		return SplitListBinding.inflate(inflater, container, false)
	}

	override fun getTitleBarId(): Int {
		return R.id.title
	}

	override fun onLazyLoad() {
		// Skips the lazy load when isDataPending() reports true.
		if (isDataPending()) return
		loadData()
	}

	override fun loadData() {
		showLoadingView()
		loadChatList()
	}

	private fun loadChatList() {
		val data = VideophoneApi.getVideophoneDevice()
		// The loading view from loadData is replaced here by the list, the empty view or the error
		// view. A retry calls loadChatList directly, so the loading view is not shown again.
		lifecycleScope.apiRequest<ApiResponse<ChatRecentList>>(data, student.relKey, student.userKey, 0) {
			// The adapter's list is replaced as a whole with a mutable copy of chatGroups.
			onParams {
				hideStateViews()
				// 设置数据源
				chatAdapter.setNewInstance(it.data.chatGroups.toMutableList())
			}
			onSuccess { _, _ ->
				showEmptyView()
			}
			onError { code, message ->
				showErrorWithCode(code, message)
				showErrorView { loadChatList() }
			}
		}
	}

	override fun initViews() {
		// 列表初始化
		viewBinding.list.layoutManager = LinearLayoutManager(context)
		viewBinding.list.adapter = chatAdapter
		chatAdapter.hideEasemobId = false
		// 消息选项点击事件
		chatAdapter.setOnItemClickListener(this)
		// 默认空数据视图
		chatAdapter.setEmptyView(R.layout.trigger_empty_chat)

		viewBinding.rightPanel.setOnClickListener(this::openContactList)
		viewBinding.title.setOnClickListener(this::openContactSearch)

		// 收到聊天推送时刷新列表
		receiveEvent<String>("et_chat_push") {
			// Push events are ignored while isDataPending() is true. Otherwise they reload without
			// showing the loading view.
			if (!isDataPending()) loadChatList()
		}
	}

	private fun openContactList(view: View?) {
		openActivity(ChatContactActivity::class.java)
	}

	private fun openContactSearch(view: View?) {
		openActivity(ChatContactSearchActivity::class.java)
	}

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val group = chatAdapter.getItem(position)
		// The peer is the side that is not the current user. For example, with fromKey "a", toKey
		// "b" and userKey "a", the chat opens with "b" and toName. With userKey "b", it opens with
		// "a" and fromName.
		when (student.userKey) {
			group.fromKey -> if (group.toKey.isBlank() || group.toName.isBlank()) {
				showWarningToast("用户数据异常")
			} else {
				ChatActivity.startFromFragment(
						this@ChatListFragment, false,
						group.toKey, group.toName, 0, REQUEST_CODE
				)
			}
			else -> if (group.fromName.isBlank()) {
				showWarningToast("用户数据异常")
			} else {
				ChatActivity.startFromFragment(
						this@ChatListFragment, false,
						group.fromKey, group.fromName, 0, REQUEST_CODE
				)
			}
		}
		// 清除未读数并刷新该项
		group.unRead = 0
		// This runs even when a warning toast was shown and no chat opened. setData writes the
		// item back at the same position so its row redraws.
		chatAdapter.setData(position, group)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 重新加载聊天列表
		if (REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) loadChatList()
	}

}
