/*
 * Lists the current student's videophone device contacts in a RecyclerView and opens a chat when
 * an entry is tapped. initViews attaches the adapter and registers the fragment as its click
 * listener. loadData fetches the contacts by student.relKey and replaces the adapter's list with
 * the result. When a chat started from here returns RESULT_OK under REQ_IN_CHAT, the list is
 * fetched again.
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
import com.lorrovex.hyxs.api.ApiServiceAddressForOutdated
import com.lorrovex.hyxs.databean.VideophoneDeviceData
import com.lorrovex.hyxs.ui.activity.common.ChatActivity
import com.lorrovex.hyxs.ui.adapter.VideophoneDeviceAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment

class VideophoneDeviceListFragment(
    private val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment(), OnItemClickListener {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad

    companion object {
        const val REQ_IN_CHAT = 1533
        @JvmStatic
        fun newInstance(): VideophoneDeviceListFragment {
            val args = Bundle()
            // Relies on the constructor defaults: lazy loading on, no title bar id, and an empty
            // arguments bundle.
            val fragment = VideophoneDeviceListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter = VideophoneDeviceAdapter()

    override fun initViews() {
        // The view!! calls assume initViews runs only after the fragment's view exists, otherwise
        // they throw.
        view!!.findViewById<RecyclerView>(R.id.rvMain).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rvMain).adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        lifecycleScope.apiRequest<ApiResponse<MutableList<VideophoneDeviceData>>>(
            ApiServiceAddressForOutdated.GetAppContacts,
            student.relKey
        ) {
            onSuccess { resp ->
                adapter.setNewInstance(resp.data)
            }
            onLoadEnd { msg, _ ->
                toastInfo(msg)
                // The onLoadEnd branch shows its message and passes null, which leaves the list
                // empty.
                adapter.setNewInstance(null)
            }
            onFailed { code, error -> toastError(code, error) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a cancelled chat, only reach super and do not trigger a reload.
        if (requestCode == REQ_IN_CHAT && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The this@ qualifier is needed because the parameter named adapter shadows the field.
        val item = this@VideophoneDeviceListFragment.adapter.getItem(position)
        // Both fields must be non-null before a chat can open; otherwise only a toast is shown.
        if (item.stucard != null && item.stuname != null) {
            // Starting the chat with REQ_IN_CHAT routes its result back to onActivityResult above.
            ChatActivity.startFromActivity(
fragmentActivity!!, true, item.stucard!!, item.stuname!!, 1, REQ_IN_CHAT)
        } else
            toastInfo("用户数据异常")
    }

}
