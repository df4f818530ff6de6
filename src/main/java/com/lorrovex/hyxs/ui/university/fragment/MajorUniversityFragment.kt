/*
 * Shows a paged list of universities that offer one major, identified by a key passed in the
 * fragment arguments. newInstance stores the key, checkLoginState reads it into majorKey, and
 * loadData starts the first page request. Each response either replaces the list and adds a count
 * header (page 0) or appends rows. The shared index field tracks the current page and is stepped
 * back when a load-more fails. Tapping a row opens UniversityIntroductionActivity with that row's
 * item.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.UniversityDataList
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.university.UniversityIntroductionActivity
import com.lorrovex.hyxs.ui.university.adapter.UniversityFilterAdapter

import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor parameters only feed the overridden settings below. newInstance uses all the
 * defaults, so the list gets the no-title RecyclerView layout and lazy loading.
 */
class MajorUniversityFragment(private val isRegEventBus: Boolean = false, override val layoutId: Int = R.layout.layout_recyclerview_nottitle, private val titleBarId: Int = 0, private val isLazyLoad: Boolean = true) : BaseFragment(), OnLoadMoreListener, OnItemClickListener{
    /**
     * The view is looked up again on every access through requireView, so it can only be used
     * while the fragment's view exists.
     */
    private val rvMain get() = requireView().findViewById<RecyclerView>(R.id.rv_main)

    companion object{
        // The key is stored under "ec_data", the same name checkLoginState reads back.
        fun newInstance(key: String): MajorUniversityFragment{
            val arguments = Bundle().apply {
                putString("ec_data", key)
            }
            return MajorUniversityFragment().apply {
                this.arguments = arguments
            }
        }
    }

    fun isRegEventBus(): Boolean = isRegEventBus


    override fun getTitleBarId(): Int = titleBarId

    override fun isLazyLoad() = isLazyLoad

    /**
     * Zero-based page number sent with each request: page 0 replaces the list, and higher pages
     * append to it.
     */
    private var index = 0

    /**
     * Assigned only in checkLoginState, so reading it before a successful check would throw.
     */
    private lateinit var majorKey: String

    /**
     * Returns false when the arguments are missing or hold no "ec_data" string. Otherwise majorKey
     * is set and the base class decides the result.
     */
    override fun checkLoginState(): Boolean {
        val data = arguments
        if(data != null){
            majorKey = data.getString("ec_data") ?: return false
            return super.checkLoginState()
        }
        return false
    }

    override fun initViews() {
        // Adds 32 dp of top padding, converted to pixels.
        rvMain.setPadding(0, ConvertUtils.dp2px(32f), 0, 0)
        rvMain.layoutManager = LinearLayoutManager(context)
        rvMain.adapter = adapter
        // Scrolling near the end of the list calls onLoadMore on this fragment.
        adapter.loadMoreModule.let{
            it.isEnableLoadMore = true
            it.setOnLoadMoreListener(this)
        }
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        showLoadingView()
        loadUniversityData()
    }

    private fun loadUniversityData(){
        // Page index and page size of 10
        lifecycleScope.apiRequest<ApiResponse<UniversityDataList>>(ApiServiceAddress.University.GET_UNIVERSITY_BY_MAJOR, majorKey, index, 10) {
            onSuccess {
                goneLoadingView()
                // Page 0 covers both the first load and a retry from the error view.
                if(index == 0){
                    adapter.setNewInstance(it.data.list)
                    // This check keeps a retried first page from stacking a second header, but the
                    // existing header's count is not refreshed.
                    if(adapter.headerLayoutCount == 0){
                        val layout = TextView(context).apply {
                            setPadding(ConvertUtils.dp2px(8f))
                            gravity = Gravity.CENTER
                            textSize = 13f
                            setTextColor(ContextCompat.getColor(getFragmentActivity(), R.color.x_textcolor))
                            text = "共有${it.data.count}所院校开设此专业"
                        }
                        adapter.addHeaderView(layout)
                    }
                }
                else{
                    adapter.addData(it.data.list)
                }
                // Marks the load as complete so the next scroll to the end can request another
                // page.
                adapter.loadMoreModule.loadMoreComplete()
            }
            // On page 0 this shows the empty state. On later pages, loadMoreEnd stops further
            // load-more calls.
            onLoadEnd { msg: String, _: String ->
                toastInfo(msg)
                if(index == 0){
                    showLoadingViewEmpty()
                }
                else{
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            // A failure on the first page offers a retry that repeats loadData with index still at
            // 0.
            onFailed { code, errorMessage ->
                toastError(code, errorMessage)
                if(index == 0){
                    showLoadingErrorView{
                        loadData()
                    }
                }
                else{
                    // Step back so that retrying loads the same page again
                    index -= 1
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    private val adapter = UniversityFilterAdapter()

    /**
     * For example, after page 0 loads, scrolling to the end sets index to 1 and requests that
     * page. If the request fails, index drops back to 0, so the next load-more asks for page 1
     * again.
     */
    override fun onLoadMore() {
        index += 1
        loadUniversityData()
    }

    /**
     * The clicked item is passed as an extra under "ec_data", the same key name newInstance uses
     * for its argument.
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(Intent(getFragmentActivity(), UniversityIntroductionActivity::class.java).apply {
            putExtra("ec_data", adapter.data[position])
        })
    }
}
