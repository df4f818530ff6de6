/*
 * Shows a list of major categories as a tree that can be expanded and collapsed, loaded from
 * DataApi with a flag string taken from the fragment arguments. newInstance stores the flag,
 * checkLoginState reads it into flag, and loadData sends it in a request whose result
 * handleSuccess levels and hands to the adapter. On failure or error, an error view is shown whose
 * retry action calls loadData again.
 */
package app.university.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import com.lorrovex.hyxs.ui.university.adapter.UniversityMajorAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.university.UniversityMajorActivity

class MajorCategoryFragment : BaseBindFragment<RecyclerListBinding>(), OnItemClickListener {

    companion object {
        /**
         * The boolean picks which of two flag strings goes into the arguments under "ec_data".
         */
        fun newInstance(isUndergraduate: Boolean): MajorCategoryFragment {
            val fragment = MajorCategoryFragment()
            fragment.arguments = Bundle().apply {
                putString("ec_data", if (isUndergraduate) "U-BKZY" else "U-ZKZY")
            }
            return fragment
        }
    }

    override fun isLazyLoad(): Boolean = true

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        return RecyclerListBinding.inflate(inflater, container, false)
    }

    private lateinit var flag: String

    private val adapter = UniversityMajorAdapter()

    /**
     * If the arguments lack "ec_data", this returns false without calling super, and flag stays
     * unset.
     */
    override fun checkLoginState(): Boolean {
        // 获取传参数据
        flag = arguments?.getString("ec_data") ?: return false
        return super.checkLoginState()
    }

    override fun loadData() {
        showLoadingView()
        // The request sends flag, so this must run only after checkLoginState has set it, since
        // reading an unset lateinit throws.
        lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(DataApi.getDataFlagOnlyRequest(), "", flag) {
            configureRequest(this)
        }
    }

    override fun initViews() {
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position] as CodeBS
        // A row with a non-empty childNode list toggles open or closed in place, while a leaf
        // opens UniversityMajorActivity with its name and id.
        if (!item.childNode.isNullOrEmpty()) {
            this.adapter.expandOrCollapse(position, true, true)
        } else {
            UniversityMajorActivity.start(
                fragmentActivity,
                item.codeName,
                item.codeALLID,
            )
        }
    }

    private fun configureRequest(request: RequestCallbacks<ApiResponse<DataList<CodeBS>>>) {
        request.onParams = this::handleSuccess
        request.onSuccess = this::handleFailure
        request.onError = this::handleError
    }

    private fun handleSuccess(data: ApiResponse<DataList<CodeBS>>) {
        hideStateViews()
        // 设置树形列表的层级
        val list = setTreeLevels(data.data.list, 0)
        adapter.setList(list)
    }

    private fun handleFailure(
        message: String,
        response: String,
    ) {
        showWarningToast(message)
        // The retry view reloads the whole list through loadData.
        showErrorView { handleFailureRetry() }
    }

    private fun handleFailureRetry() {
        loadData()
    }

    private fun handleError(
        statusCode: Int,
        error: String,
    ) {
        showErrorWithCode(statusCode, error)
        // As with handleFailure, the retry repeats the same request.
        showErrorView { handleErrorRetry() }
    }

    private fun handleErrorRetry() {
        loadData()
    }

    /**
     * Sets each node's level one above its parent's and recurses into children, so with a starting
     * value of 0, top-level items get 1, their children 2 and grandchildren 3. It changes the
     * items in place and returns the same list.
     */
    private fun setTreeLevels(data: List<CodeBS>, parentIndex: Int): List<CodeBS> {
        for (codeBS in data) {
            codeBS.treeLevel = parentIndex + 1
            if (codeBS.children.isNotEmpty()) {
                setTreeLevels(codeBS.children, codeBS.treeLevel)
            }
        }
        return data
    }
}
