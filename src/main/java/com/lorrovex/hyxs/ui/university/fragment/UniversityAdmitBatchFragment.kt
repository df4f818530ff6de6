package com.lorrovex.hyxs.ui.university.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.AdmitBatchList
import com.lorrovex.hyxs.databean.UniversityBatch
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.helper.UniversityPersonalHelper
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.university.UniversityPersonalSettingActivity
import com.lorrovex.hyxs.ui.university.adapter.AdmitBatchAdapter
import kotlinx.android.synthetic.main.fragment_admit_batch.*

class UniversityAdmitBatchFragment(
    private val isRegEventBus: Boolean = false,
    private val layoutId: Int = R.layout.fragment_admit_batch,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment() {

    companion object {
        private const val REQ_USER_SETTING = 916

        /**
         * Use this factory rather than the constructor, since initBasic needs the parcelable under
         * "ec_data".
         */
        fun newInstance(universityData: UniversityData): UniversityAdmitBatchFragment {
            val bundle = Bundle()
            bundle.putParcelable("ec_data", universityData)
            return UniversityAdmitBatchFragment().also {
                it.arguments = bundle
            }
        }
    }

    private lateinit var universityData: UniversityData
    private val adapter = AdmitBatchAdapter()

    override fun isRegEventBus(): Boolean = isRegEventBus

    override fun getLayoutId(): Int = layoutId

    override fun getTitleBarId(): Int = titleBarId

    override fun isLazyLoad(): Boolean = isLazyLoad

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful return from the setting screen reloads everything, so the new province and
        // type are used.
        if (requestCode == REQ_USER_SETTING && resultCode == Activity.RESULT_OK) {
            initData()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Reloads only when nothing is shown, which covers a first load that failed or was blocked by
    // missing settings.
    override fun onRestart() {
        super.onRestart()
        if (adapter.data.isEmpty())
            initData()
    }

    override fun initBasic(): Boolean {
        // Returning false when the "ec_data" argument is absent skips the base initialisation,
        // because every request needs universityData.key.
        return if (arguments != null && arguments?.getParcelable<UniversityData?>("ec_data") != null) {
            universityData = arguments!!.getParcelable("ec_data")!!
            super.initBasic()
        } else false
    }

    override fun initView() {
        rvMain.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvMain.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initData() {
        if (!loadUserSetting()) {
            return
        }
        getBatch()
    }

    // Returns false when no personal setting is cached. It then shows a prompt whose click opens
    // the setting screen, and data loading stops until that screen returns RESULT_OK.
    private fun loadUserSetting(): Boolean {
        showLoadingView()
        val userData = UniversityPersonalHelper.personalSettingCache
        if (userData == null) {
            goneLoadingView()
            vUserSettingUnknown.visibility = View.VISIBLE
            tvToUserSetting.setOnClickListener {
                startActivityForResult(
                    Intent(
                        context,
                        UniversityPersonalSettingActivity::class.java
                    ), REQ_USER_SETTING
                )
            }
            return false
        }
        vUserSettingUnknown.visibility = View.GONE
        return true
    }

    private fun getBatch() {
        // Only reached after loadUserSetting returned true, so the cache was non-null when
        // checked.
        val userData = UniversityPersonalHelper.personalSettingCache!!
        apiRequest<ApiResponse<UniversityBatch>>(
            ApiServiceAddress.University.GET_UNIVERSITY_BATCH,
            universityData.key,
            userData.user.province,
            userData.user.type
        ) {
            onSuccess {
                // The same adapter shows the batch list here and is then replaced by the admit
                // list in loadAdmit. An empty batch list ends loading here with the empty view
                // showing.
                adapter.setList(it.data.batch.toList())
                if (adapter.data.isNotEmpty()) {
                    loadAdmit(adapter.data.first().batch)
                } else {
                    goneLoadingView()
                }
            }
            onLoadEnd { message, _ ->
                goneLoadingView()
                showToast(message)
            }
            onFailed { _, message ->
                goneLoadingView()
                showToast(message)
            }
        }
    }

    // Called with the first batch after the batch list arrives. The adapter is cleared first, so
    // the batch rows disappear while the admit list for that batch loads.
    private fun loadAdmit(admitBatch: String) {
        adapter.setNewInstance(null)
        val userData = UniversityPersonalHelper.personalSettingCache!!
        apiRequest<ApiResponse<AdmitBatchList>>(
            ApiServiceAddress.University.GET_ADMIT_BATCH,
            universityData.key,
            admitBatch,
            userData.user.province,
            userData.user.type
        ) {
            onSuccess {
                adapter.setList(it.data.list.toList())
            }
            onLoadEnd { message, _ ->
                goneLoadingView()
                showToast(message)
            }
            onFailed { _, message ->
                goneLoadingView()
                showToast(message)
            }
            // Forces a full redraw whatever the outcome of the request.
            onFinish {
                adapter.notifyDataSetChanged()
            }
        }
    }

}
