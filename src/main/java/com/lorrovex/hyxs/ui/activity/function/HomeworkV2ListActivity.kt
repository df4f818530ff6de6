/*
 * Shows the current student's homework as a paged list, ten items per request, with
 * pull-to-refresh, load-more and tap-to-open details. The pageIndex field is shared state across
 * these paths: refresh and a RESULT_OK return from the detail screen reset it to 0, and load-more
 * increments it. The response handlers check it to decide whether to replace or append rows and
 * whether to show full-screen state views. The title bar's right icon opens the older homework
 * screen when a function with flag "OFF_ZYXX" exists.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.HomeWorkApi
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.HomeworkV2ListData
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.ui.adapter.HomeworkAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class HomeworkV2ListActivity : BaseBindActivity<RefreshListBinding>(), OnLoadMoreListener, OnItemClickListener {

    companion object

    private val homeworkAdapter = HomeworkAdapter()
    /**
     * Zero-based page number sent with every request; a value of 0 tells the handlers to treat the
     * result as a fresh list.
     */
    private var pageIndex = 0

    override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    /**
     * pageIndex starts at 0, so the first load replaces the empty adapter contents.
     */
    override fun initData() {
        showLoadingView()
        loadHomeworkList()
    }

    override fun initView() {

        setTitle(function.moduleTitle)

        titleBar?.setRightIcon(R.mipmap.ic_title_homework)

        viewBinding.list.layoutManager = LinearLayoutManager(this@HomeworkV2ListActivity)
        viewBinding.list.adapter = homeworkAdapter
        // This activity receives both load-more and item-click events from the adapter.
        homeworkAdapter.loadMoreModule.setOnLoadMoreListener(this)
        homeworkAdapter.setOnItemClickListener(this)

        enableRefreshLayout()
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)

        // 切换到旧版作业信息
        if (FunctionHelper.findFunctionByFlag("OFF_ZYXX") != null) {
            // The current function is forwarded under "ec_function" so the older screen opens for
            // the same module.
            val intent = Intent(this@HomeworkV2ListActivity, HomeworkActivity::class.java)
            intent.putExtra("ec_function", function)
            startActivity(intent)
            showMessage("已切换到旧版作业信息")
        } else {
            showErrorToast("获取旧版作业信息异常")
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes handleListResponse call setList, replacing the rows instead of
        // appending to them.
        pageIndex = 0
        loadHomeworkList()
    }

    override fun onLoadMore() {
        // pageIndex is bumped before the request; an errored page restores the previous value,
        // so the next load-more asks for the same page again.
        pageIndex++
        loadHomeworkList()
    }

    private fun loadHomeworkList() {
        // The last two arguments are pageIndex and page size 10; student.relKey, "" and "02" are
        // passed as they stand.
        lifecycleScope.apiRequest<ApiResponse<DataList<HomeworkV2ListData>>>(HomeWorkApi.getHomeWorkSearch(), student.relKey, "", "02", pageIndex, 10) {
            bindRequestCallbacks(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1039 is the request code used in onItemClick, so only a RESULT_OK return from the detail
        // screen reloads page 0.
        if (requestCode == 1039 && resultCode == Activity.RESULT_OK) {
            pageIndex = 0
            loadHomeworkList()
        }
    }

    private fun bindRequestCallbacks(callbacks: RequestCallbacks<ApiResponse<DataList<HomeworkV2ListData>>>) {
        callbacks.onParams                 = this::handleListResponse
        callbacks.onSuccess                = this::handleListFailure
        callbacks.onError                  = this::handleRequestError
        callbacks.onFinally                = this::dismissLoading
    }

    /**
     * For example, after a refresh pageIndex is 0 and the rows are replaced; one load-more makes
     * it 1 and the new rows are appended. loadMoreComplete then re-arms load-more.
     */
    private fun handleListResponse(response : ApiResponse<DataList<HomeworkV2ListData>>) {

        if (pageIndex == 0) {
            homeworkAdapter.setList(response.data.list)
        } else {
            homeworkAdapter.addData(response.data.list)
        }

        hideStateViews ()
        homeworkAdapter.loadMoreModule.loadMoreComplete()
    }

    /**
     * Only page 0 shows the message and clears the loading UI; every page calls loadMoreEnd, which
     * stops further load-more requests.
     */
    private fun handleListFailure(message: String, detail: String) {

        if (pageIndex == 0) {
            showInfoToast(message)
            hideStateViews()
            dismissLoadingPopup()
        }

        homeworkAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun handleRequestError(code: Int, error: String) {

        showErrorWithCode(code, error)
        // The error view's retry reloads page 0, because it is only shown when pageIndex is 0.
        if (pageIndex == 0) showErrorView { retryLoad() }
        if (pageIndex > 0) pageIndex--

        homeworkAdapter.loadMoreModule.loadMoreFail()
    }

    private fun retryLoad() = loadHomeworkList()

    private fun dismissLoading() {
        finishRefreshLayout ()
    }

    override fun onItemClick(baseAdpater: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val intent = Intent(this@HomeworkV2ListActivity, HomeworkV2DetailsActivity::class.java)
        // The clicked item goes under "homework_flag"; request code 1039 lets onActivityResult
        // recognise the return.
        intent.putExtra("homework_flag", homeworkAdapter.data[position])
        startActivityForResult(intent, 1039)

    }

    override fun onDestroy() {
        // Stops any running refresh animation before the activity is torn down.
        finishRefreshLayout ()
        super.onDestroy()
    }
}
