/*
 * Shows one university's admission records for the user's saved province and type in a horizontal
 * list, with a selectable admission batch. Loading first checks for saved personal settings. If
 * there are none, a footer offers the settings screen, and an OK return from it reloads. Otherwise
 * the batch list is requested, one batch is chosen and shown in textFirst, and that batch's
 * records fill the adapter. Tapping the batch row opens a picker that requests records for the
 * picked batch.
 */
package app.university.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ScrollListBinding
import app.ui.adapter.AdmitBatchAdapter
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.AdmitBatchList
import com.lorrovex.hyxs.databean.UniversityBatch
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.databean.UniversityUserSettingData
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import com.lorrovex.hyxs.ui.university.UniversityPersonalSettingActivity

class UniversityAdmitFragment : BaseBindFragment<ScrollListBinding>()
{
    companion object Factory {
        /**
         * Stores the university under the "ec_data" key, which checkLoginState reads back.
         */
        fun newInstance(universityData: UniversityData):UniversityAdmitFragment {
            val bundle = Bundle().apply {
                putParcelable("ec_data",universityData)
            }
            return UniversityAdmitFragment().apply {
                arguments = bundle
            }
        }
    }
    private lateinit var universityData:UniversityData
    private val adapter = AdmitBatchAdapter()

    override fun isLazyLoad(): Boolean {
        return true
    }
    override fun onLazyLoad() {
        super.onLazyLoad()
        // Skips the request when rows are already present, so showing the fragment again keeps the
        // loaded records instead of refetching.
        if (adapter.data.isEmpty())
            loadData()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 916 is the decimal form of 0x394, the request code used to open the settings screen, so
        // only an OK return from that screen reloads.
        if (requestCode == 916 && resultCode == Activity.RESULT_OK)
            loadData()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScrollListBinding = ScrollListBinding.inflate(inflater, container, false)

    override fun checkLoginState(): Boolean {
        // Returns false when the argument is missing; otherwise universityData, a lateinit field
        // assigned only here, is set before the base check, so methods reading it rely on this
        // having run first.
        val data = arguments?.getParcelable<UniversityData>("ec_data") ?: return false
        universityData = data
        return super.checkLoginState()
    }

    override fun loadData() {
        if (!checkPersonalInfo()) return
        fetchUniversityBatches()
    }

    override fun initViews() {
        val lm = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        viewBinding.recyclerView.layoutManager = lm
        viewBinding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_admit_info)
    }

    private fun checkPersonalInfo(): Boolean {
        hideStateViews()
        // Without saved settings there is no province or type to query with, so loading stops
        // here.
        if (UniversitySettingHelper.loadUniversitySetting() == null) {
            hideStateViews()
            viewBinding.footerLayout.isVisible = true
            viewBinding.textThird.setOnClickListener {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(context, UniversityPersonalSettingActivity::class.java), 0x394)
            }
            return false
        }
        viewBinding.footerLayout.isVisible = false
        return true
    }

    private fun fetchUniversityBatches() {
        // The non-null assertion relies on checkPersonalInfo having found saved settings first.
        val u = UniversitySettingHelper.loadUniversitySetting()!!
        lifecycleScope.apiRequest<ApiResponse<UniversityBatch>>(UniversityApi.getUniversityProvinceType(),
            universityData.key, u.user.province, u.user.type){
            onParams {response-> onBatchesLoaded(u, response) }
            // Both failure paths clear the batch label and show an error view whose retry repeats
            // this request.
            onSuccess { m,_ ->viewBinding.textFirst.text=""; showWarningToast(m); showErrorView { fetchUniversityBatches() } }
            onError { code, m ->viewBinding.textFirst.text=""; showErrorWithCode(code, m); showErrorView { fetchUniversityBatches() } }
        }
    }

    private fun onBatchesLoaded(u: UniversityUserSettingData, response:ApiResponse<UniversityBatch>) {
        val batches = response.data.admitBatch
        if (batches.isNotEmpty()) {
            viewBinding.linearLayout.setOnClickListener { showBatchPicker(batches) }
            // Prefers the university's own batch and falls back to the first entry: with batches A
            // and B and university batch B, B is shown and fetched; with university batch C, A is
            // used.
            val first=batches.firstOrNull { it==universityData.batch }
            if (first!=null) {
                viewBinding.textFirst.text = first
                fetchAdmitBatchData(first)
            }else {
                viewBinding.textFirst.text = batches[0]
                fetchAdmitBatchData(batches[0])
            }
        } else {
            showEmptyView()
            showWarningToast("${universityData.name}在${u.user.provinceText}${u.user.typeText}无相关录取数据")
        }
    }

    private fun showBatchPicker(list: List<String>) {
        OptionListPopup(context).setItems(list).setOnOptionClickListener { _, s ->
            viewBinding.textFirst.text = s
            showLoadingPopupWithMessage("获取中")
            // The loading popup opened here is dismissed in onFinally of the records request.
            fetchAdmitBatchData(s!!)
        }.showPopupWindow()
    }

    private fun fetchAdmitBatchData(admitBatch: String) {
        // Clearing rows first keeps the previous batch's records from showing while the new one
        // loads.
        adapter.setNewInstance(null)
        val u = UniversitySettingHelper.loadUniversitySetting()!!
        lifecycleScope.apiRequest<ApiResponse<AdmitBatchList>>(UniversityApi.getUniversityBatch(),
            universityData.key, admitBatch,u.user.province, u.user.type){
            onParams { response ->
                hideStateViews()
                viewBinding.scrollView.visibility= View.VISIBLE
                val admitBatchData = response.data.admits.firstOrNull()
                // The header uses only the first record, joining batch, province text and type
                // text with no separator, and is blank when the list is empty.
                viewBinding.textSecond.text = if (admitBatchData == null) "" else
                    admitBatchData.batch + admitBatchData.provinceText + admitBatchData.typeText
                adapter.setNewInstance(response.data.admits)
            }
            onSuccess { m,_ ->showWarningToast(m); hideStateViews(); viewBinding.scrollView.visibility= View.VISIBLE }
            // Retry restarts from the batch list, so the batch is chosen again by the same
            // preference rule.
            onError { code, m ->showErrorWithCode(code, m); viewBinding.textSecond.text=""; viewBinding.textFirst.text=""; showErrorView { fetchUniversityBatches() } }
            onFinally { dismissLoadingPopup() }
        }
    }


}
