/*
 * Shows the subject or degree codes for either the bachelor or the associate category and lets the
 * user drill into them. newInstance stores the category flag in the arguments, checkLoginState
 * copies it into flag, and loadData sends it with the data-table request. On success every node
 * gets its tree depth before the list goes to the adapter. Both error callbacks offer a retry that
 * calls loadData again.
 */
package com.lorrovex.hyxs.ui.university.fragment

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
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.university.UniversityMajorActivity
import com.lorrovex.hyxs.ui.university.adapter.UniversityMajorAdapter

class SubjectDegreeFragment(
    val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle_padding6,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) :
    BaseFragment(),
    OnItemClickListener {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad

    companion object {
        private const val BACHELOR_FLAG = "U-BKZY"
        private const val ASSOCIATE_FLAG = "U-ZKZY"

        fun newInstance(isBachelor: Boolean): SubjectDegreeFragment {
            val bundle = Bundle().apply {
                // The flag is the only argument, and the fragment itself is built with every
                // constructor default.
                putString("ec_data", if (isBachelor) BACHELOR_FLAG else ASSOCIATE_FLAG)
            }
            return SubjectDegreeFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var flag: String
    private val adapter = UniversityMajorAdapter()

    override fun checkLoginState(): Boolean {
        // If there are no arguments this returns false before super is asked and leaves flag
        // unassigned, so loadData would throw on the lateinit read.
        flag = arguments?.getString("ec_data") ?: return false
        return super.checkLoginState()
    }

    override fun initViews() {
        view!!.findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_main).adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun loadData() {
        showLoadingView()
        // The request is sent with an empty string and the category flag as its parameters.
        lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(
            ApiServiceAddress.Data.GET_DATA_TABLE,
            "",
            flag
        ) {
            onSuccess {
                goneLoadingView()
                adapter.setList(traverseTree(it.data.list, 0))
            }
            onLoadEnd { message, _ ->
                toastInfo(message)
                // The retry calls loadData again, which shows the loading view before the new
                // request.
                showLoadingErrorView { loadData() }
            }
            onFailed { code, error ->
                toastError(code, error)
                showLoadingErrorView { loadData() }
            }
        }
    }

    // Assigns each node its depth in the tree, recursing into children
    private fun traverseTree(list: List<CodeBS>, parentIndex: Int): List<CodeBS> {
        // The nodes are changed in place and the same list is returned. Starting from parentIndex
        // 0, top-level nodes get level 1, their children get 2 and grandchildren get 3.
        list.forEach { bs ->
            bs.treeLevel = parentIndex + 1
            if (bs.children.isNotEmpty()) {
                traverseTree(bs.children, bs.treeLevel)
            }
        }
        return list
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bs = this.adapter.data[position] as CodeBS
        // A row with no childNode entries opens the major screen with its name and full ID. Any
        // other row is expanded or collapsed by the adapter.
        if (bs.childNode.isNullOrEmpty()) {
            UniversityMajorActivity.start(
                fragmentActivity,
                bs.codeName,
                bs.codeALLID
            )
        } else {
            this.adapter.expandOrCollapse(position, true, true)
        }
    }
}
