/*
 * Shows a university's specialities as an expandable tree list. checkLoginState reads a
 * UniversityData from the fragment arguments, and loadData then requests specialities by that
 * university's key. The result is given tree levels and handed to the adapter. Tapping an item
 * either expands or collapses it or opens UniversityMajorActivity. Failed requests show an error
 * view whose retry action calls loadData again.
 */
package app.university.detail

import com.lorrovex.hyxs.ui.university.adapter.UniversityMajorAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.SpecialitiesData
import com.lorrovex.hyxs.databean.SpecialitiesDataList
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.university.UniversityMajorActivity
import app.binding.RecyclerListBinding

class UniversitySpecialityListFragment : BaseBindFragment<RecyclerListBinding>(), OnItemClickListener {

    companion object {
        fun newInstance(universityData: UniversityData): UniversitySpecialityListFragment {
            val bundle = Bundle().apply {
                // The key "ec_data" must match the one read back in checkLoginState.
                putParcelable("ec_data", universityData)
            }
            return UniversitySpecialityListFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Assigned only in checkLoginState, and loadData reads it, so loading depends on that check
     * having run first and found the argument.
     */
    private lateinit var universityData: UniversityData
    private val adapter = UniversityMajorAdapter()

    private fun onSpecialitiesLoaded(apiResponse: ApiResponse<SpecialitiesDataList>) {
        hideStateViews()
        // Starting from parent level 0 gives top-level items level 1, their children level 2, and
        // so on. The list is changed in place and then passed on.
        adapter.setList(assignTreeLevels(apiResponse.data.specialitiesData, 0))
    }

    // Sets each item's tree level one deeper than its parent, recursing into children
    private fun assignTreeLevels(list: List<SpecialitiesData>, parentLevel: Int): List<SpecialitiesData> {
        list.forEach {
            it.treeLevel = parentLevel + 1
            if (it.childrens.isNotEmpty()) assignTreeLevels(it.childrens, it.treeLevel)
        }
        return list
    }

    override fun isLazyLoad() = true

    override fun checkLoginState(): Boolean {
        // If the argument is missing, this returns false without calling the base check and leaves
        // universityData unset.
        arguments?.getParcelable<UniversityData?>("ec_data")?.let {
            universityData = it
        } ?: return false
        return super.checkLoginState()
    }

    override fun initViews() {
        viewBinding.list.apply {
            layoutManager = LinearLayoutManager(this@UniversitySpecialityListFragment.context)
            adapter = this@UniversitySpecialityListFragment.adapter
        }
        adapter.setOnItemClickListener(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = RecyclerListBinding.inflate(inflater, container, false)

    override fun loadData() {
        showLoadingView()
        lifecycleScope.apiRequest<ApiResponse<SpecialitiesDataList>>(UniversityApi.getUniversityKey(), universityData.key) {
            onParams {
                onSpecialitiesLoaded(it)
            }
            onSuccess { message, _ ->
                showWarningToast(message)
                // The retry action reruns loadData, which shows the loading view again.
                showErrorView { loadData() }
            }
            onError { code, error ->
                showErrorWithCode(code, error)
                showErrorView { loadData() }
            }
        }
    }

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast assumes every adapter entry is a SpecialitiesData.
        val item = this.adapter.data[position] as SpecialitiesData
        val childSign = item.childNode
        // A non-empty childNode marks a branch, which toggles open or shut with animation. A null
        // or empty value is treated as a leaf, which opens the major screen with the item's name
        // and key.
        if (!childSign.isNullOrEmpty()) {
            this.adapter.expandOrCollapse(
                position = position,
                animate = true,
                notify = true,
            )
        } else {
            UniversityMajorActivity.start(requireActivity(), item.name, item.key)
        }
    }

}
