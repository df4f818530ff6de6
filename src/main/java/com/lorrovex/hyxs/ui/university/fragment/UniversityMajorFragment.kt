/*
 * Shows a university's majors as an expandable tree list. newInstance stores the UniversityData in
 * the arguments, and checkLoginState reads it back into universityData. initViews binds the
 * RecyclerView to the adapter, and loadData then requests the majors by universityData.key.
 * loadData sets each node's tree depth before handing the list to the adapter. Tapping a leaf
 * opens UniversityMajorActivity, and tapping any other row expands or collapses it.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.databean.SpecialitiesData
import com.lorrovex.hyxs.databean.SpecialitiesDataList
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.university.UniversityMajorActivity
import com.lorrovex.hyxs.ui.university.adapter.UniversityMajorAdapter

class UniversityMajorFragment : BaseFragment, OnItemClickListener{
    companion object {
        fun newInstance(universityData: UniversityData): UniversityMajorFragment {
            val args = Bundle()
            // This key must match the one read in checkLoginState, or the fragment never gets its
            // data.
            args.putParcelable("ec_data", universityData)
            val fragment = UniversityMajorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One adapter lives for the fragment's lifetime, and each successful load replaces its
     * contents through setList.
     */
    private val adapter: UniversityMajorAdapter = UniversityMajorAdapter()

    private lateinit var universityData: UniversityData

    private val isRegEventBus: Boolean

    override val layoutId: Int

    private val titleBarId: Int

    private val isLazyLoad: Boolean

    /**
     * With the defaults, the fragment uses the padded, title-less recycler layout, has no title
     * bar id (0) and loads lazily.
     */
    constructor(
        isRegEventBus: Boolean = false,
        @LayoutRes layoutId: Int = R.layout.layout_recyclerview_nottitle_padding6,
        @IdRes titleBarId: Int = 0,
        isLazyLoad: Boolean = true) : super() {
        this.isRegEventBus = isRegEventBus
        this.layoutId = layoutId
        this.titleBarId = titleBarId
        this.isLazyLoad = isLazyLoad
    }

    fun isRegEventBus(): Boolean {
        return isRegEventBus
    }


    override fun getTitleBarId(): Int {
        return titleBarId
    }

    override fun isLazyLoad(): Boolean {
        return isLazyLoad
    }

    /**
     * Returns false when the arguments or the "ec_data" parcelable are missing, and then
     * universityData stays uninitialized. Setup goes on to super.checkLoginState() only after the
     * lateinit field is assigned, so initData can read it.
     */
    override fun checkLoginState(): Boolean {
        arguments?.let {
            val bean = it.getParcelable<UniversityData>("ec_data")
            bean?.let {
                universityData = it
                return super.checkLoginState()
            }
        }
        return false
    }

    override fun initViews() {
        // The rv_main lookup relies on the view inflated from layoutId, so this must run after the
        // view exists.
        view!!.findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_main).adapter = adapter

        adapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        showLoadingView()
        // This reads the lateinit universityData, so it must only run after checkLoginState has
        // assigned it.
        lifecycleScope.apiRequest<ApiResponse<SpecialitiesDataList>>(
            ApiServiceAddress.University.GET_UNIVERSITY_MAJOR,
            universityData.key
        ) {
            onSuccess {
                goneLoadingView()
                // traverseTree sets depths in place and returns the same list instance.
                adapter.setList(it.data.specialitiesData.traverseTree(0))
            }
            // Both end paths show an error view whose retry calls loadData again, which shows the
            // loading view once more.
            onLoadEnd { msg, _ ->
                toastInfo(msg)
                showLoadingErrorView { loadData() }
            }
            onFailed { code, message ->
                toastError(code, message)
                showLoadingErrorView { loadData() }
            }
        }
    }

    /**
     * 遍历层级
     */
    private fun List<SpecialitiesData>.traverseTree(parentIndex: Int): List<SpecialitiesData> {
        // Depth is the parent's level plus one. Starting from 0, top-level items get 1, their
        // children 2 and grandchildren 3. Recursion stops at nodes with empty childrens.
        forEach{
            it.treeLevel = parentIndex + 1
            if (it.childrens.isNotEmpty()) {
                it.childrens.traverseTree(it.treeLevel)
            }
        }
        return this
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.data[position] as SpecialitiesData).let {
            // Leaf status is decided by childNode, not by childrens. A null or empty childNode
            // opens the detail screen with the item's name and key.
            if (it.childNode.isNullOrEmpty()) {
                UniversityMajorActivity.start(getFragmentActivity(), it.name, it.key)
            } else {
                // This toggles the row at the tapped position.
                adapter.expandOrCollapse(position, true, true)
            }
        }
    }
}
