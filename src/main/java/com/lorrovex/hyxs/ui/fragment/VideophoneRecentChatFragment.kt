/*
 * Shows the student's recent videophone chats in one RecyclerView and opens a chat when a row is
 * tapped. initViews connects the list to a ChatRecentListAdapter in device mode. loadData fetches
 * the chats with the student's relKey and userKey and replaces the adapter's contents. A tap
 * starts ChatActivity with REQ_IN_CHAT and clears that row's unread count at once. An OK result on
 * return calls loadData again.
 */
package com.lorrovex.hyxs.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.ChatRecentList
import com.lorrovex.hyxs.ui.activity.common.ChatActivity
import com.lorrovex.hyxs.ui.adapter.ChatRecentListAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment

class VideophoneRecentChatFragment(
    private val isRegEventBus:Boolean = false,
    override val layoutId:Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId:Int = 0,
    private val isLazyLoad:Boolean = true
):BaseFragment(),OnItemClickListener{
    /**
     * One adapter lives as long as the fragment, so every reload swaps the rows of the same
     * adapter that initViews attached.
     */
    private val adapter = ChatRecentListAdapter()


    override fun getTitleBarId(): Int = this.titleBarId

    override fun isLazyLoad(): Boolean = this.isLazyLoad

    fun isRegEventBus() = this.isRegEventBus

    override fun initViews() {
        view!!.findViewById<RecyclerView>(R.id.rvMain).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rvMain).adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.isDevice = true
    }

    override fun loadData() {
        lifecycleScope.apiRequest<ApiResponse<ChatRecentList>>(
            ApiServiceAddress.Videophone.GET_CHAT_LIST,
            student.relKey, student.userKey, 1
        ) {
            onSuccess {
                // toMutableList gives the adapter a new mutable copy of chatGroups, and
                // setNewInstance replaces any earlier rows instead of appending to them.
                adapter.setNewInstance(it.data.chatGroups.toMutableList())
            }
            onLoadEnd { message, _ -> toastInfo(message) }
            onFailed { code, error -> toastError(code, error) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the recent chats after returning from a chat
        if(requestCode == REQ_IN_CHAT && resultCode == Activity.RESULT_OK)
            loadData()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // The chat partner is whichever side is not the current user. If the student is the
        // sender, the chat opens with toKey and toName; otherwise it opens with fromKey and
        // fromName.
        if(student.userKey == item.fromKey){
            ChatActivity.startFromActivity(fragmentActivity!!,true,item.toKey,item.toName,1,REQ_IN_CHAT)
        }else{
            ChatActivity.startFromActivity(fragmentActivity!!,true,item.fromKey
,item.fromName,1,REQ_IN_CHAT)
        }
        // Setting unRead to 0 and passing the item back through setData redraws only this row,
        // before the reload that follows a return from the chat.
        item.unRead = 0
        adapter.setData(position,item)
    }

    companion object{
        const val REQ_IN_CHAT = 1508
        @JvmStatic
        fun newInstance() = VideophoneRecentChatFragment().apply {
            arguments = Bundle()
        }
    }
}
