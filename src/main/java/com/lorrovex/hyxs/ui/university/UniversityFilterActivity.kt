/*
 * Shows a paged list of universities that can be narrowed by three filter popups, each tied to a
 * header text view. initData runs a first load with empty filter codes. Picking an option in any
 * popup resets pageIndex to 0, clears the list and reloads with the codeALLID of every popup's
 * current selection. Scrolling to the end raises pageIndex and requests the next page of 10, and
 * the request callbacks either replace or append rows depending on whether pageIndex is 0. Tapping
 * a row opens the introduction screen with that row's data.
 */
package com.lorrovex.hyxs.ui.university

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.databinding.ActivityUniversityFilterBinding
import app.ui.adapter.UniversityAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.databean.UniversityDataList
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.FilterPopup

class UniversityFilterActivity: BaseBindActivity<ActivityUniversityFilterBinding>(), OnLoadMoreListener, OnItemClickListener {

    /**
     * Zero-based page sent with the next request; onLoadMore raises it before loading, and an
     * error on a later page lowers it again so the same page is asked for next time.
     */
    private var pageIndex = 0
    override val titleBarId: Int = R.id.rootView_
    /**
     * Built lazily so binding.rvCollegeQuery.height is read on first tap, after layout, rather than
     * at construction when the view is not yet measured.
     */
    private val areaPopup by lazy {
        FilterPopup(
            activity,
            "U-XZQH",
            binding.rvCollegeQuery.height,
            binding.tvQueryArea
        )
    }
    private val subjectPopup by lazy {
        FilterPopup(
            activity,
            "U-XXFL",
            binding.rvCollegeQuery.height,
            binding.tvSubjectQuery
        )
    }
    private val tagPopup by lazy {
        FilterPopup(
            activity,
            "U-XXTAG",
            binding.rvCollegeQuery.height,
            binding.tvUniversityQuery
        )
    }
    private val adapter = UniversityAdapter()

    override fun createViewBinding(): ActivityUniversityFilterBinding {
        return ActivityUniversityFilterBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.vToQuery.setOnClickListener {
            val intent = Intent(context, UniversityQueryActivity::class.java)
            intent.putExtra("ec_type", true)
            startActivity(intent)
        }

        // All three headers share processQueryTag, so a choice in one popup reloads using the
        // selections held by all three popups.
        binding.tvQueryArea.setOnClickListener { areaPopup.showWithCallback(binding.vQuery){ processQueryTag(it) } }

        binding.tvSubjectQuery.setOnClickListener { subjectPopup.showWithCallback(binding.vQuery){ processQueryTag(it) } }

        binding.tvUniversityQuery.setOnClickListener { tagPopup.showWithCallback(binding.vQuery){ processQueryTag(it) } }

        binding.rvCollegeQuery.layoutManager = LinearLayoutManager(context)
        binding.rvCollegeQuery.adapter = adapter

        // This activity is the load-more listener, so onLoadMore fires when the list reaches its
        // end.
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setEmptyView(R.layout.view_empty_list)
        adapter.setOnItemClickListener(this)
    }

    /**
     * The first load uses full-screen loading and state views instead of the loading popup.
     */
    override fun initData() { loadData(true) }

    // A fast load ignores the selected filters
    private fun loadData(isFastLoad: Boolean = false) {
        // Each filter argument becomes an empty string when fast loading or when its popup has no
        // selection; pageIndex is sent unchanged with a page size of 10.
        lifecycleScope.apiRequest<ApiResponse<UniversityDataList>>(
            UniversityApi.getUniversityQuery(),
            if (isFastLoad) "" else areaPopup.selectedCode?.codeALLID ?: "",
            if (isFastLoad) "" else subjectPopup.selectedCode?.codeALLID ?: "",
            if (isFastLoad) "" else tagPopup.selectedCode?.codeALLID ?: "",
            "",
            pageIndex,
            10
        ) { configureRequest(isFastLoad, this) }
    }

    /**
     * isFastLoad picks full-screen state views or the loading popup for each outcome, and
     * onFinally dismisses the popup whatever the result.
     */
    private fun configureRequest(isFastLoad: Boolean, apiRequest: RequestCallbacks<ApiResponse<UniversityDataList>>) {
        apiRequest.onStart = { if (isFastLoad) showLoadingView() else showLoadingPopup() }
        apiRequest.onParams = { handleLoadSuccess(isFastLoad, it) }
        apiRequest.onSuccess = { message, _ -> handleLoadFailure(isFastLoad, message) }
        apiRequest.onError = { code, error -> handleLoadError(isFastLoad, code, error) }
        apiRequest.onFinally = { dismissLoadingPopup() }
    }

    private fun handleLoadSuccess(isFastLoad: Boolean, response: ApiResponse<UniversityDataList>) {
        if(isFastLoad) hideStateViews()
        // With pageIndex 0 the list is replaced, so old rows go away on a first load or a filter
        // change; for the second page (pageIndex 1) the rows are appended.
        if (pageIndex == 0) {
            adapter.setNewInstance(response.data.list)
        } else {
            adapter.addData(response.data.list)
        }
        adapter.loadMoreModule.loadMoreComplete()
    }

    private fun handleLoadFailure(isFastLoad: Boolean, message: String) {
        if(isFastLoad) {
            showEmptyView()
            showInfoToast(message)
        }
        // Marks the list as having no more pages, so load-more stops firing until the adapter is
        // reset.
        adapter.loadMoreModule.loadMoreEnd(false)
    }

    private fun handleLoadError(isFastLoad: Boolean, code: Int, error: String) {
        showErrorWithCode(code, error)
        if (isFastLoad) {
            // retryLoad calls loadData(true), which sends empty filters and the current pageIndex.
            showErrorView(::retryLoad)
        } else {
            // Undoing the increment from onLoadMore makes the next load-more ask for the failed
            // page again: if page 3 fails, pageIndex drops back to 2 and the next scroll retries
            // 3.
            if (pageIndex > 0) pageIndex--
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun retryLoad() = loadData(true)

    private fun processQueryTag(codeBS: CodeBS) {
        pageIndex = 0
        adapter.setNewInstance(null)
        loadData()
    }

    /**
     * Reads the row from this activity's adapter, which is the one bound to the list and given
     * this listener.
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this, UniversityIntroductionActivity::class.java)
        intent.putExtra("ec_data", adapter.data[position])
        startActivity(intent)
    }

    /**
     * pageIndex is raised before the request, and handleLoadError lowers it if that page fails.
     */
    override fun onLoadMore() {
        pageIndex++
        loadData()
    }
}
