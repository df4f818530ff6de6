/*
 * Lists e-card devices by name and returns the tapped one to the caller. initData loads the
 * devices, keeps them in devices and feeds their names to the adapter, so one position indexes
 * both lists; the click handler uses that position to return the full ECardDevice.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.ui.adapter.StringAdapter2
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

/**
 * The card list ("管理校牌") that ECardSettingFragment starts for a result: the module's badges,
 * loaded as ECardManageActivity loads them and listed by name as its switch dialog lists them.
 * Picking one returns it under "extra_ecard_device" with RESULT_OK.
 */
class ECardListActivity : BaseBindActivity<RefreshListBinding>() {

    /**
     * Replaced on each successful load together with the adapter's names, which keeps the two in
     * step; it is empty until then.
     */
    private var devices: List<ECardDevice> = emptyList()
    private val adapter = StringAdapter2(null)

    override fun createViewBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle("管理校牌")
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra("extra_ecard_device", devices[position]))
            finish()
        }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardDevice>>>(
            ECardApi.getCardModelRequest(),
            student.relKey,
            function3.moduleKey
        ) {
            onStart { showLoadingView() }
            onParams { response ->
                devices = response.data.list
                adapter.setNewInstance(devices.map { it.name }.toMutableList())
                hideStateViews()
            }
            // This outcome shows the returned message in the empty-state view instead of a list.
            onSuccess { message, _ -> showEmptyView(message) }
            onError { code, message ->
                showErrorWithCode(code, message)
                // The retry reruns initData, so it shows the loading view again and repeats the
                // whole request.
                showErrorView { initData() }
            }
        }
    }
}
