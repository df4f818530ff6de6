/*
 * Shows the execution records of one student punishment in a refreshable list. The punishment
 * arrives as a parcelable argument set by newInstance and is stored when checkLoginState runs.
 * loadData first fills the adapter with the records already carried in that parcel. A lazy load or
 * a pull-to-refresh then fetches the records from the server by student and punishment key and
 * replaces the list with the result.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.databean.StudentPunishmentExecute
import com.lorrovex.hyxs.ui.adapter.StudentPunishmentExecutionAdapter
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class StudentPunishmentExecutionFragment(
    private val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.layout_recyclerview_nottitle,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment() {
    override fun getTitleBarId() = titleBarId
    override fun isLazyLoad() = isLazyLoad

    /**
     * Assigned only in checkLoginState, so loadData and loadExecutes throw
     * UninitializedPropertyAccessException if they run before it has found the argument.
     */
    private lateinit var punishmentData: StudentPunishment

    companion object {
        fun newInstance(studentPunishment: StudentPunishment) = StudentPunishmentExecutionFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read back in checkLoginState.
                putParcelable("extra_student_punishment", studentPunishment)
            }
        }
    }

    val adapter by lazy { StudentPunishmentExecutionAdapter(requireActivity()) }

    override fun checkLoginState(): Boolean {
        // With no argument this returns false and skips the base check; otherwise the inner return
        // stores the punishment and returns the base result.
        return arguments?.getParcelable<StudentPunishment>("extra_student_punishment")?.let {
            punishmentData = it
            return super.checkLoginState()
        } ?: false
    }

    override fun initViews() {
        view!!.findViewById<RecyclerView>(R.id.rvMain).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.rvMain).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        enableSmartRefreshLayout()
    }

    override fun loadData() {
        // Shows the records bundled in the parcel, before any network fetch.
        adapter.setNewInstance(punishmentData.executes.toMutableList())
    }

    private fun loadExecutes() {
        lifecycleScope.apiRequest<ApiResponse<DataList<StudentPunishmentExecute>>>(
            ApiServiceAddress.Violate.LOAD_EXECUTION,
            student.relKey,
            punishmentData.key
        ) {
            onSuccess { adapter.setNewInstance(it.data.list) }
            // Toasts the message and empties the list, so the empty view replaces stale rows.
            onLoadEnd { message, _ ->
                toastInfo(message)
                adapter.setNewInstance(null)
            }
            onFailed { code, error -> toastError(code, error) }
            // Runs after every outcome to stop the refresh animation.
            onFinish { finishSmartRefreshLayout() }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadExecutes()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadExecutes()
    }
}
