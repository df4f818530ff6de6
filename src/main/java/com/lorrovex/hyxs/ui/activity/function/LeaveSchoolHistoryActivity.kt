/*
 * Shows a paged list of a student's leave-school records, either the LEAVE_IN kind or the
 * LEAVE_OUT kind, chosen by the LeaveType passed in the intent. shouldInit reads that type,
 * initView attaches the matching adapter, and initData sends the matching request. Both request
 * paths share pageIndex. Refresh resets it to 0 and load-more increments it. The result handlers
 * then use it to decide whether rows are replaced or appended, and whether errors show across the
 * whole screen or only in the load-more footer.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.LeaveSchoolApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.LeaveSchoolIn
import com.lorrovex.hyxs.databean.LeaveSchoolOut
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.activity.function.LeaveSchoolManageActivity.LeaveType
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ImagePopup
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Implements OnLoadMoreListener so that the attached adapter's load-more module can call
 * onLoadMore when the list is scrolled to its end.
 */
class LeaveSchoolHistoryActivity : BaseBindActivity<RefreshListBinding>(),
    OnLoadMoreListener {
    /**
     * Set only in shouldInit. initView, initData and the title all read it, so using it before
     * shouldInit succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var leaveType: LeaveType

    /**
     * Both adapters are built up front, but only the one matching leaveType is attached to the
     * list and filled by its loader.
     */
    private val leaveInAdapter = LeaveInAdapter()
    private val leaveOutAdapter = LeaveOutAdapter()

    /**
     * Zero-based page number sent with every request. The value 0 marks the first page, and
     * several handlers branch on that.
     */
    private var pageIndex = 0

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // The safe cast gives null when the extra is missing or is not a LeaveType. The screen
        // then shows a toast and refuses to initialise instead of crashing.
        val arg = intent?.getSerializableExtra("extra_type") as? LeaveType
        arg ?: run {
            showErrorToast("数据异常")
            return false
        }

        leaveType = arg

        return super.shouldInit()
    }

    override fun initData() {
        super.initData()

        when (leaveType) {
            LeaveType.LEAVE_IN -> loadLeaveIn()
            LeaveType.LEAVE_OUT -> loadLeaveOut()
        }
    }

    override fun initView() {
        setTitle("${leaveType.label}记录")
        binding.list.layoutManager = LinearLayoutManager(this)
        val adapter = when (leaveType) {
            LeaveType.LEAVE_IN -> leaveInAdapter.apply { attachActivity(this@LeaveSchoolHistoryActivity) }
            LeaveType.LEAVE_OUT -> leaveOutAdapter.apply { attachActivity(this@LeaveSchoolHistoryActivity) }
        }
        // Registering this activity means reaching the bottom of the list increments pageIndex and
        // reloads through initData.
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.list.adapter = adapter
        enableRefreshLayout()
    }

    private fun loadLeaveIn() {
        val request = LeaveSchoolApi.getLeaveListRequest()
        // The typed response handler is bound to onParams, and the (message, rawData) handler is
        // bound to onSuccess. Each function reference must match the parameter types that
        // apiRequest declares for that hook.
        lifecycleScope.apiRequest<ApiResponse<DataList<LeaveSchoolIn>>>(
            request,
            student.relKey,
            student.teaKey,
            "",
            "",
            "",
            pageIndex,
            20
        ) {
            onStart = ::startLeaveInLoading
            onParams = ::handleLeaveInSuccess
            onSuccess = ::handleLeaveInMessage
            onError = ::handleLeaveInFailure
            onFinally = ::finishLeaveInRequest
        }
    }

    private fun startLeaveInLoading() {
        showFirstPageLoading()
    }

    private fun handleLeaveInSuccess(response: ApiResponse<DataList<LeaveSchoolIn>>) {
        applyLeaveData(leaveInAdapter, response)
    }

    private fun handleLeaveInMessage(message: String, rawData: String) {
        showLoadError(leaveInAdapter, message)
    }

    private fun handleLeaveInFailure(code: Int, message: String) {
        onRequestFailure(leaveInAdapter, code, message)
    }

    private fun finishLeaveInRequest() {
        hideLoading()
    }

    private fun loadLeaveOut() {
        val request = LeaveSchoolApi.getLeaveDetailRequest()
        lifecycleScope.apiRequest<ApiResponse<DataList<LeaveSchoolOut>>>(
            request,
            student.relKey,
            student.teaKey,
            "",
            "",
            "",
            pageIndex,
            20
        ) {
            onStart = ::startLeaveOutLoading
            onParams = ::handleLeaveOutSuccess
            onSuccess = ::handleLeaveOutMessage
            onError = ::handleLeaveOutFailure
            onFinally = ::finishLeaveOutRequest
        }
    }

    private fun startLeaveOutLoading() {
        showFirstPageLoading()
    }

    private fun handleLeaveOutSuccess(response: ApiResponse<DataList<LeaveSchoolOut>>) {
        applyLeaveData(leaveOutAdapter, response)
    }

    private fun handleLeaveOutMessage(message: String, rawData: String) {
        showLoadError(leaveOutAdapter, message)
    }

    private fun handleLeaveOutFailure(code: Int, message: String) {
        onRequestFailure(leaveOutAdapter, code, message)
    }

    private fun finishLeaveOutRequest() {
        hideLoading()
    }

    /**
     * Overridden so that the finally hook of each request stops the pull-to-refresh animation.
     */
    override fun hideLoading() {
        finishRefreshLayout()
    }

    private fun showFirstPageLoading() {
        // Only the first page replaces the screen with a loading view. Later pages rely on the
        // load-more footer.
        if (pageIndex == 0) {
            showLoadingView()
        }
    }

    private fun showLoadError(adapter: BaseQuickAdapter<*, *>, message: String) {
        // On the first page the message is shown as a toast. On a later page loadMoreEnd marks the
        // list as finished, so the footer stops asking for more.
        if (pageIndex == 0) {
            showInfoToast(message)
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun <T> applyLeaveData(
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        response: ApiResponse<DataList<T>>
    ) {
        // With pageIndex 0 the adapter's rows are replaced by the response list, as after a
        // refresh. With pageIndex 2 the list is appended to the rows already shown.
        if (pageIndex == 0) {
            adapter.setNewInstance(response.data.list)
        } else {
            adapter.addData(response.data.list)
        }
        // Resets the footer from its loading state so that scrolling can trigger the next page.
        adapter.loadMoreModule.loadMoreComplete()

        hideStateViews()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Reset before initData so the response replaces the list instead of being appended to
        // stale rows.
        pageIndex = 0
        initData()
    }

    override fun onLoadMore() {
        // Incremented before the request so it asks for the next page. If the request fails,
        // onRequestFailure steps it back.
        pageIndex++
        initData()
    }

    /**
     * A first-page failure shows a retryable error view that reloads the same page. A later-page
     * failure marks load-more as failed and steps pageIndex back, so a retry requests the same page.
     */
    private fun onRequestFailure(adapter: BaseQuickAdapter<*, *>, code: Int, message: String) {
        showErrorWithCode(code, message)
        if (pageIndex == 0) {
            showErrorView {
                initData()
            }
        } else {
            pageIndex--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Binds one LeaveSchoolIn per row. The activity it holds is used only to open the signature
     * popup, so the tap does nothing until attachActivity has been called.
     */
    private class LeaveInAdapter : BaseQuickAdapter<LeaveSchoolIn, BaseViewHolder>(R.layout.item_leaveschool_in), LoadMoreModule {
        init {
            // Enabled in init so that the footer is active as soon as the adapter is attached.
            loadMoreModule.isEnableLoadMore = true
        }

        private var activity: Activity? = null

        fun attachActivity(activity: Activity) {
            this.activity = activity
        }

        override fun convert(holder: BaseViewHolder, item: LeaveSchoolIn) {
            holder.setText(R.id.nameTV, item.userName)
                .setText(R.id.weekTV, "${item.weeks}周(留校登记)")
                .setText(R.id.levelTV, item.typeName)
                .setText(R.id.dormitoryTV, item.dormitory)
                .setText(R.id.phoneTV, "联系电话: ${item.phone}")
                .setText(R.id.parentPhoneTV, "家长电话: ${item.parentPhone}")
                .setText(R.id.remarkTV, item.remark)

            // Loads the avatar by the item's userKey with a circular transform.
            GlideHelper.loader.loadUserAvatar(item.userKey, holder.getView(R.id.avatarIV), true, GlideHelper.TransformType.CIRCLE)

            // Set on every bind, which replaces any earlier listener, so a recycled row always
            // opens the signature of the item now bound to it.
            holder.getView<TextView>(R.id.signTV).setOnClickListener { onSignImageClick(item, it) }
        }

        private fun onSignImageClick(item: LeaveSchoolIn, v: View) {
            activity?.let { ImagePopup(it).showImage("查看签名", item.signImage) }
        }
    }

    /**
     * Same structure as LeaveInAdapter. These rows show leave and return times instead of the
     * dormitory, and the week text uses the leave-school label.
     */
    private class LeaveOutAdapter : BaseQuickAdapter<LeaveSchoolOut, BaseViewHolder>(R.layout.item_leaveschool_out), LoadMoreModule {
        init {
            loadMoreModule.isEnableLoadMore = true
        }

        private var activity: Activity? = null

        fun attachActivity(activity: Activity) {
            this.activity = activity
        }

        override fun convert(holder: BaseViewHolder, item: LeaveSchoolOut) {
            holder.setText(R.id.nameTV, item.userName)
                .setText(R.id.weekTV, "${item.weeks}周(离校登记)")
                .setText(R.id.levelTV, item.typeName)
                .setText(R.id.phoneTV, "联系电话: ${item.phone}")
                .setText(R.id.parentPhoneTV, "家长电话: ${item.parentPhone}")
                .setText(R.id.leaveSchoolTV, "离校时间: ${item.leaveTime}")
                .setText(R.id.returnSchoolTV, "返校时间: ${item.toTime}")
                .setText(R.id.remarkTV, item.remark)

            GlideHelper.loader.loadUserAvatar(item.userKey, holder.getView(R.id.avatarIV), true, GlideHelper.TransformType.CIRCLE)

            holder.getView<TextView>(R.id.signTV).setOnClickListener { onSignImageClick(item, it) }
        }

        private fun onSignImageClick(item: LeaveSchoolOut, v: View) {
            activity?.let { ImagePopup(it).showImage("查看签名", item.signImage) }
        }
    }
}
