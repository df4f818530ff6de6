/*
 * Shows one university's admission entries for the user's province and type in a horizontal list,
 * but only once a personal setting is cached. checkLoginState reads the UniversityData parcel into
 * universityData, and getBatch and loadAdmit need it for the key. loadData first checks the cached
 * setting. If there is none, it shows a prompt that opens the setting screen, and a RESULT_OK from
 * that screen calls loadData again. If there is one, getBatch fetches the batches and loadAdmit
 * fills the adapter for the first batch.
 */
package com.lorrovex.hyxs.ui.university.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.databean.AdmitBatchList
import com.lorrovex.hyxs.databean.UniversityBatch
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.helper.UniversityPersonalHelper
import com.lorrovex.hyxs.ui.bases.BaseFragment
import com.lorrovex.hyxs.ui.university.UniversityPersonalSettingActivity
import com.lorrovex.hyxs.ui.university.adapter.AdmitBatchAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

class UniversityAdmitBatchFragment(
    private val isRegEventBus: Boolean = false,
    override val layoutId: Int = R.layout.fragment_admit_batch,
    private val titleBarId: Int = 0,
    private val isLazyLoad: Boolean = true
) : BaseFragment() {
    /**
     * Each access calls requireView(), so these getters throw if read before the view exists or
     * after it is destroyed.
     */
    private val rvMain get() = requireView().findViewById<RecyclerView>(R.id.rv_main)
    private val vUserSettingUnknown get() = requireView().findViewById<View>(R.id.v_user_setting_unknown)
    private val tvToUserSetting get() = requireView().findViewById<View>(R.id.tv_to_user_setting)

    companion object {
        private const val REQ_USER_SETTING = 916

        // The "ec_data" key must match the one checkLoginState reads. The no-argument constructor
        // leaves every constructor parameter at its default.
        fun newInstance(universityData: UniversityData): UniversityAdmitBatchFragment {
            val bundle = Bundle()
            bundle.putParcelable("ec_data", universityData)
            return UniversityAdmitBatchFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * This is assigned only in checkLoginState, when the arguments hold "ec_data". Reading it
     * before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var universityData: UniversityData
    internal val adapter = AdmitBatchAdapter()

    fun isRegEventBus(): Boolean = isRegEventBus


    override fun getTitleBarId(): Int = titleBarId

    override fun isLazyLoad(): Boolean = isLazyLoad

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the setting screen triggers a reload. A cancelled screen leaves
        // the prompt visible, and any other request goes to super.
        if (requestCode == REQ_USER_SETTING && resultCode == Activity.RESULT_OK) {
            loadData()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStart() {
        super.onStart()
        // A list that already has rows is kept when the fragment restarts. A list that came back
        // empty is requested again on every onStart.
        if (adapter.data.isEmpty())
            loadData()
    }

    override fun checkLoginState(): Boolean {
        // With no arguments or no parcel this returns false without touching universityData.
        // Otherwise it stores the data and returns the base class result.
        return if (arguments != null && arguments?.getParcelable<UniversityData?>("ec_data") != null) {
            universityData = arguments!!.getParcelable("ec_data")!!
            super.checkLoginState()
        } else false
    }

    override fun initViews() {
        rvMain.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvMain.adapter = adapter
        // The empty layout shows whenever the list is empty, including right after loadAdmit
        // clears it.
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun loadData() {
        // A false result means the setting prompt is now showing, so no request is sent.
        if (!loadUserSetting()) {
            return
        }
        getBatch()
    }

    private fun loadUserSetting(): Boolean {
        // The loading view goes up before the check, so the null branch hides it here and the
        // request callbacks hide it on the other path.
        showLoadingView()
        val userData = UniversityPersonalHelper.getPersonalSettingCache()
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

    internal fun getBatch() {
        // The !! depends on loadData having just confirmed the cache is not null. Calling getBatch
        // without a cached setting throws a NullPointerException.
        val userData = UniversityPersonalHelper.getPersonalSettingCache()!!
        lifecycleScope.apiRequest<ApiResponse<UniversityBatch>>(
            ApiServiceAddress.University.GET_UNIVERSITY_BATCH,
            universityData.key,
            userData.user.province,
            userData.user.type
        ) {
            onSuccess {
                // The first admission batch is loaded into the list by loadAdmit. An empty batch
                // list ends loading here with the empty view showing.
                if (it.data.admitBatch.isNotEmpty()) {
                    loadAdmit(it.data.admitBatch.first())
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

    internal fun loadAdmit(admitBatch: String) {
        // Clearing the rows first stops the previous batch's entries from showing while the new
        // request runs.
        adapter.setNewInstance(null)
        // The cache is read again rather than passed in from getBatch, and the !! carries the same
        // non-null precondition.
        val userData = UniversityPersonalHelper.getPersonalSettingCache()!!
        lifecycleScope.apiRequest<ApiResponse<AdmitBatchList>>(
            ApiServiceAddress.University.GET_ADMIT_BATCH,
            universityData.key,
            admitBatch,
            userData.user.province,
            userData.user.type
        ) {
            onSuccess {
                // toList hands the adapter its own list rather than the response's collection.
                adapter.setList(it.data.admits.toList())
                goneLoadingView()
            }
            onLoadEnd { message, _ ->
                goneLoadingView()
                showToast(message)
            }
            onFailed { _, message ->
                goneLoadingView()
                showToast(message)
            }
            onFinish {
                adapter.notifyDataSetChanged()
            }
        }
    }

}
