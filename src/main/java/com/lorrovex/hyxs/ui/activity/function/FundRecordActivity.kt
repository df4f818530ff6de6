/*
 * Shows a refreshable list of records fetched with one table request and opens a detail screen for
 * a tapped record. initView sets up the list, its empty view and the loading view, and initData
 * sends the request. A successful answer replaces the adapter's contents, and an error shows an
 * error view whose retry calls initData again. Pull-to-refresh reruns initData, and so does a
 * result from the detail screen that carries both non-blank extras. Taps launch the detail screen
 * with request code 1019, the code onActivityResult checks for.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UnitFieldsList
import com.lorrovex.hyxs.ui.adapter.UnitFieldsAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import java.util.ArrayList
import app.binding.RefreshRecyclerBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FundRecordActivity : BaseBindActivity<RefreshRecyclerBinding>(), OnItemClickListener {

    private val adapter = UnitFieldsAdapter()

    override fun createViewBinding(): RefreshRecyclerBinding {
        return RefreshRecyclerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        lifecycleScope.apiRequest<ApiResponse<DataList<UnitFieldsList>>>(
            DataApi.getDataTableRequest(),
            userInfo.relKey,
            "ZZZX",
            "ZCXXK",
            "A06",
            "",
            userInfo.teaKey,
            "",
            "",
            0,
            999
        ) {
            onParams = {
                adapter.setNewInstance(it.data.list)
                hideStateViews()
            }
            // Also hides the state views, so this callback clears the loading view as well.
            onSuccess = { message, body ->
                showInfoToast(message)
                hideStateViews()
            }
            onError = { code, error ->
                showErrorWithCode(code, error)
                showErrorView { initData() }
            }
            // Runs after success and error alike, so the refresh spinner never stays up; the
            // loading view is hidden by an answer or replaced by the error view.
            onFinally = {
                finishRefreshLayout()
            }
        }
    }

    override fun initView() {
        title = function3.moduleTitle
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        adapter.setEmptyView(R.layout.widget_empty_view)

        enableRefreshLayout()
        // The loading view stays until the first request's answer hides it or its error replaces it.
        showLoadingView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1019 matches the code onItemClick launches with, so only results from the detail screen
        // are handled.
        if (requestCode == 1019) {
            if (resultCode == RESULT_OK) {
                val fieldsStr = data?.getStringExtra("ec_data")
                val primaryKey = data?.getStringExtra("ec_key")
                // Only the presence of both extras matters, since their values are never read; if
                // either is missing or blank, the list is left as it is.
                if (fieldsStr.isNullOrBlank() || primaryKey.isNullOrBlank()) {
                    return
                }
                initData()
            }
        }
        // The early return above skips this call, so it runs for other request codes and after a
        // reload.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position]

        val intent = Intent(this, FundRecordDetailsActivity::class.java)
        // The item's fields are copied into an ArrayList because putParcelableArrayListExtra takes
        // one, and they are sent under "ec_data", the key onActivityResult reads.
        intent.putParcelableArrayListExtra("ec_data", ArrayList(item.fields))
        startActivityForResult(intent, 1019)
    }

    companion object {

    }

}
