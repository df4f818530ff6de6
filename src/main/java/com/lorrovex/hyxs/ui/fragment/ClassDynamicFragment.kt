/*
 * Shows a paged list of class dynamics in a RecyclerView and lets the user comment on or delete
 * entries. Every load goes through loadDynamic, which sends the shared counter index with a page
 * size of 10 and passes the reply to LoadDynamicRequest. Refresh and a successful return from the
 * add screen reset index to 0, while load-more increments it. The adapter routes comment and
 * delete actions from rows into request calls whose handlers receive the positions and callbacks
 * needed to report back.
 */
package com.lorrovex.hyxs.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.DynamicData
import com.lorrovex.hyxs.ui.adapter.DynamicAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClassDynamicFragment(
    val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment(), OnLoadMoreListener {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad
    /**
     * Looked up through requireView on every access, so it throws if read before the view exists
     * or after it is destroyed.
     */
    private val rvMain get() = requireView().findViewById<RecyclerView>(R.id.rv_main)

    companion object {
        // Request code checked in onActivityResult; only a RESULT_OK reply carrying it restarts
        // the list at index 0.
        const val ADD_CLASS_DYNAMIC_FLAG = 1635

        fun newInstance(): ClassDynamicFragment {
            val args = Bundle()
            val fragment = ClassDynamicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    internal var index = 0
    /**
     * Created on first access, which happens in initViews. It registers this fragment as the
     * load-more listener and forwards comment and delete actions from rows to callGoodComment and
     * callDeleteDynamic.
     */
    internal val adapter: DynamicAdapter by lazy {
        DynamicAdapter(fragmentActivity as Activity, false).apply {
            headerWithEmptyEnable = true
            loadMoreModule.setOnLoadMoreListener(this@ClassDynamicFragment)
            setOnCommentSubmitListener(this@ClassDynamicFragment::callGoodComment)
            setOnDeleteDynamicListener(this@ClassDynamicFragment::callDeleteDynamic)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ADD_CLASS_DYNAMIC_FLAG && resultCode == Activity.RESULT_OK) {
            // Reset before reloading so the list starts over rather than continuing from the last
            // loaded page.
            index = 0
            loadData()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initViews() {
        rvMain.layoutManager = LinearLayoutManager(fragmentActivity as Context)
        rvMain.addItemDecoration(
            RecyclerViewDivider
                .builder()
                .color(Color.parseColor("#E6E6E6"))
                .height(1)
                .headerCount(1)
                .build()
        )
        rvMain.adapter = adapter
        enableRefresh()
    }

    /**
     * Keeps the current index, so this reloads whatever index is set, and it is the only path that
     * asks for the loading indicator.
     */
    override fun loadData() {
        loadDynamic(true)
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled when the fragment's lifecycle ends; the
     * returned Job lets callers cancel or wait on it. isShowLoading is true only from loadData and
     * false for refresh and load-more.
     */
    internal fun loadDynamic(isShowLoading: Boolean): Job = lifecycleScope.launch {
        apiRequest<ApiResponse<DataList<DynamicData>>>(
            ApiServiceAddress.Class.GET_CLASS_DYNAMIC,
            student.relKey, student.orgId, index, 10,
            handler = LoadDynamicRequest(isShowLoading, this@ClassDynamicFragment)
        )
    }

    /**
     * isGood picks the code sent: true sends "01", false sends "02". Both positions and call go to
     * the handler, which reports the outcome through call.
     */
    private fun callGoodComment(dynamicKey: String, isGood: Boolean, comment: String, bindPosition: Int, dataPosition: Int, call: (Boolean) -> Unit) {
        lifecycleScope.apiRequest<String>(
            ApiServiceAddress.Class.PUT_COMMENT,
            student.relKey, dynamicKey, if (isGood) "01" else "02", comment,
            handler = GoodCommentHandlerInit(
                isGood,
                this@ClassDynamicFragment,
                dataPosition, call,
                comment, bindPosition
            )
        )
    }

    private fun callDeleteDynamic(dynamicKey: String, call: (Boolean) -> Unit) {
        // The delete request is sent only after the user confirms; on cancel nothing is sent and
        // call is never invoked.
        ShowAlertPopup(fragmentActivity as Context)
            .setTitle("确定删除这条动态？")
            .setConfirmText("确定")
            .setCancelText("取消")
            .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                override fun onConfirm() {
                    lifecycleScope.apiRequest<String>(
                        ApiServiceAddress.Dynamic.DELETE_DYNAMIC,
                        student.relKey, dynamicKey,
                        handler = deleteDynamicOnConfirm(call)
                    )
                }

                override fun onCancel() {

                }
            }).show()
    }

    override fun onLoadMore() {
        // Advances index before the request, so the next page is fetched; a failed request steps
        // it back in LoadDynamicRequest.
        index++
        loadDynamic(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Starts again at index 0 so the refreshed list replaces the old pages instead of
        // appending after them.
        index = 0
        loadDynamic(false)
    }
}
