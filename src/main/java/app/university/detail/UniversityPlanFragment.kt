/*
 * Shows a university's admission plans in two requests: first the plan batches for the user's
 * saved province and type, then the plans of one batch. Loading is lazy and runs only while the
 * list is empty. Without saved settings, a prompt opens the settings screen, and an OK result from
 * it reloads. A batch picker switches batches, and each switch refetches the plans. A failed plan
 * request falls back to refetching the batches.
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
import app.ui.adapter.PlanBatchAdapter
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.PlanBatchList
import com.lorrovex.hyxs.databean.UniversityBatch
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.databinding.FragmentPlanBatchBinding
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import com.lorrovex.hyxs.ui.university.UniversityPersonalSettingActivity

/**
 * The admission-plan tab of the university detail pager: the plan batches of the university for
 * the saved province and type (University#11's planBatch), and the plans of the chosen batch
 * (University#4), requested as UniversityAdmitFragment requests the admissions.
 */
class UniversityPlanFragment : BaseBindFragment<FragmentPlanBatchBinding>() {

    companion object {
        /**
         * The university travels as a Parcelable under ec_data and is read back in
         * checkLoginState.
         */
        fun newInstance(universityData: UniversityData): UniversityPlanFragment {
            return UniversityPlanFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ec_data", universityData)
                }
            }
        }
    }

    /**
     * Assigned only in checkLoginState, so any use before that call throws.
     */
    private lateinit var universityData: UniversityData
    private val adapter = PlanBatchAdapter()

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Skips the request when plans are already shown, so repeated lazy-load calls keep the
        // current plans.
        if (adapter.data.isEmpty())
            loadData()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 916 is the 0x394 the settings screen is started with.
        if (requestCode == 916 && resultCode == Activity.RESULT_OK)
            loadData()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlanBatchBinding = FragmentPlanBatchBinding.inflate(inflater, container, false)

    override fun checkLoginState(): Boolean {
        // Missing arguments return false before the base check runs, leaving universityData unset.
        val data = arguments?.getParcelable<UniversityData>("ec_data") ?: return false
        universityData = data
        return super.checkLoginState()
    }

    override fun loadData() {
        // Plans are fetched only once a province and type are saved; otherwise the prompt to
        // fill them in shows.
        if (!checkPersonalInfo()) return
        fetchPlanBatches()
    }

    override fun initViews() {
        viewBinding.rvMain.layoutManager = LinearLayoutManager(context)
        viewBinding.rvMain.adapter = adapter
    }

    private fun checkPersonalInfo(): Boolean {
        // Clears the state views before choosing between the prompt and the fetch.
        hideStateViews()
        if (UniversitySettingHelper.loadUniversitySetting() == null) {
            viewBinding.vUserSettingUnknown.isVisible = true
            viewBinding.tvToUserSetting.setOnClickListener {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(context, UniversityPersonalSettingActivity::class.java), 0x394)
            }
            return false
        }
        viewBinding.vUserSettingUnknown.isVisible = false
        return true
    }

    private fun fetchPlanBatches() {
        // loadData calls this only after checkPersonalInfo has found a setting.
        val u = UniversitySettingHelper.loadUniversitySetting()!!
        // onParams hands the batch names on. The other two branches show the message, blank the
        // batch label and put up an error view whose retry repeats this request.
        lifecycleScope.apiRequest<ApiResponse<UniversityBatch>>(UniversityApi.getUniversityProvinceType(),
            universityData.key, u.user.province, u.user.type) {
            onParams { response -> onBatchesLoaded(response.data.planBatch) }
            onSuccess { m, _ -> viewBinding.tvPlanBatch.text = ""; showWarningToast(m); showErrorView { fetchPlanBatches() } }
            onError { code, m -> viewBinding.tvPlanBatch.text = ""; showErrorWithCode(code, m); showErrorView { fetchPlanBatches() } }
        }
    }

    private fun onBatchesLoaded(batches: List<String>) {
        // With no batches there is nothing to pick, so the picker is never wired.
        if (batches.isEmpty()) {
            showEmptyView()
            return
        }
        viewBinding.vPlanBatch.setOnClickListener { showBatchPicker(batches) }
        // The batch stored on universityData is preferred when the server lists it.
        val batch = batches.firstOrNull { it == universityData.batch } ?: batches[0]
        viewBinding.tvPlanBatch.text = batch
        fetchPlans(batch)
    }

    private fun showBatchPicker(list: List<String>) {
        // Picking a batch shows a loading popup, which fetchPlans closes in onFinally.
        OptionListPopup(context).setItems(list).setOnOptionClickListener { _, s ->
            viewBinding.tvPlanBatch.text = s
            showLoadingPopupWithMessage("获取中")
            fetchPlans(s!!)
        }.showPopupWindow()
    }

    private fun fetchPlans(batch: String) {
        // Clears the old plans at once, so a failed request leaves no stale rows; it also makes
        // onLazyLoad refetch on its next call.
        adapter.setNewInstance(null)
        val u = UniversitySettingHelper.loadUniversitySetting()!!
        lifecycleScope.apiRequest<ApiResponse<PlanBatchList>>(UniversityApi.getUniversityBatchQuery(),
            universityData.key, batch, u.user.province, u.user.type) {
            onParams { response ->
                hideStateViews()
                viewBinding.vContainer.visibility = View.VISIBLE
                // The three parts are joined with no separators: batch X, province Y and type Z
                // read XYZ.
                viewBinding.tvPlanInfo.text = batch + u.user.provinceText + u.user.typeText
                adapter.setNewInstance(response.data.plans.toMutableList())
            }
            // This branch still reveals the container, so the label and the emptied list stay
            // visible with the message.
            onSuccess { m, _ -> showWarningToast(m); hideStateViews(); viewBinding.vContainer.visibility = View.VISIBLE }
            // Clears both labels and retries from the batch request, not this one, so a retry
            // lands on the stored or first batch rather than the one picked.
            onError { code, m -> showErrorWithCode(code, m); viewBinding.tvPlanInfo.text = ""; viewBinding.tvPlanBatch.text = ""; showErrorView { fetchPlanBatches() } }
            // Runs after every outcome, closing the loading popup that showBatchPicker opens.
            onFinally { dismissLoadingPopup() }
        }
    }
}
