/*
 * Shows a paged list of student punishment records with pull-to-refresh, and opens a details
 * screen for a tapped record. initData loads page 0 behind a loading view. Pull-to-refresh, a
 * matching result from the details screen, and load-more all go through loadData, and they share
 * pageNum as the page being requested. Page 0 replaces the list and uses full-screen empty or
 * error views, while later pages append and report through the adapter's load-more module.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ViolateApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.ui.adapter.PunishmentAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 学生处罚
 */
class StudentPunishmentActivity : BaseBindActivity<RefreshListBinding>(), OnItemClickListener, OnLoadMoreListener {

  private val adapter = PunishmentAdapter()
  /**
   * Zero-based index of the page most recently requested; loadData and its callbacks read it to
   * decide between replacing and appending.
   */
  private var pageNum = 0

  override fun createViewBinding(): RefreshListBinding {
    return RefreshListBinding.inflate(layoutInflater)
  }

  override fun initData() {
    loadData(true)
  }

  override fun initView() {
    val moduleTitle = function.moduleTitle
    // Falls back to a fixed title when the module's title is blank.
    setTitle(if (moduleTitle.isBlank()) "学生处罚" else moduleTitle)

    viewBinding.list.layoutManager = LinearLayoutManager(context)
    viewBinding.list.adapter = adapter

    adapter.setOnItemClickListener(this)
    // With load-more on, the adapter calls onLoadMore when the list reaches its end.
    adapter.loadMoreModule.isEnableLoadMore = true
    adapter.loadMoreModule.setOnLoadMoreListener(this)

    enableRefreshLayout()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    super.onRefresh(refreshLayout)
    reload()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 2138 matches the request code used in onItemClick, so only that details screen, returning
    // result code 2257, triggers a reload from page 0.
    if (requestCode == 2138 && resultCode == 2257) {
      reload()
    }
  }

  override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    // The tapped row's item is cast to StudentPunishment and passed under the
    // "extra_student_punishment" key.
    startActivityForResult(
      Intent(this, StudentPunishmentDetailsActivity::class.java).putExtra(
        "extra_student_punishment", this@StudentPunishmentActivity.adapter.data[position] as StudentPunishment
      ), 2138
    )
  }

  override fun onLoadMore() {
    // pageNum is raised before the request, so onParams, onSuccess and onError read the page that
    // was asked for.
    pageNum++
    loadData(false)
  }

  private fun reload() {
    // Resetting to page 0 makes onParams replace the list rather than append, and makes empty or
    // failed results use the full-screen state views.
    pageNum = 0
    loadData(false)
  }

  private fun loadData(isShowLoading: Boolean) {
    // Parameters: relKey, type, teaKey, page index, page size
    lifecycleScope.apiRequest<ApiResponse<DataList<StudentPunishment>>>(
      ViolateApi.getViolateList(), student.relKey, 2, student.teaKey, pageNum, 10
    ) {
      onStart = { if (isShowLoading) showLoadingView() }
      // Fills the adapter, then marks the current load-more round complete and clears any state
      // view.
      onParams = {
        if (pageNum == 0) {
          adapter.setNewInstance(it.data.list)
        } else {
          adapter.addData(it.data.list)
        }

        adapter.loadMoreModule.loadMoreComplete()
        hideStateViews()
      }
      // On page 0, onSuccess shows the empty view; on later pages it stops load-more, passing false
      // to loadMoreEnd.
      onSuccess = { _, _ ->
        if (pageNum == 0) {
          showEmptyView()
        } else {
          adapter.loadMoreModule.loadMoreEnd(false)
        }
      }
      onError = { code, error ->
        if (pageNum == 0) {
          // The retry reruns loadData with the same loading flag while pageNum is still 0.
          showErrorView { loadData(isShowLoading) }
          showErrorWithCode(code, error)
        } else {
          // Rolling back lets the next load-more ask for the failed page again: if page 3 fails,
          // pageNum returns to 2 and the next onLoadMore requests 3.
          pageNum--
          adapter.loadMoreModule.loadMoreFail()
        }
      }
      // Stops the refresh layout's indicator, closing a pull-to-refresh started by onRefresh.
      onFinally = { finishRefreshLayout() }
    }
  }

  companion object
}
