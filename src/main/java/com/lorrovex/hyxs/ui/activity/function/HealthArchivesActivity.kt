/*
 * Loads a list of CodeBS entries for the current student and shows them in a list; tapping an
 * entry opens a detail screen for it. initView binds the shared adapter and the click listener,
 * and initData fills that adapter. The request passes student.relKey and the flag "JKJCLX".
 * onParams loads the result into the list, while onSuccess and onError show a message and an error
 * view whose retry calls initData again.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.ui.adapter.CodeBSAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

/**
 * 健康档案
 */
class HealthArchivesActivity : BaseBindActivity<RefreshListBinding>(),
    OnItemClickListener {

    /**
     * One adapter instance is bound to the list in initView and filled in initData, so item
     * positions match what is shown.
     */
    private val adapter: CodeBSAdapter = CodeBSAdapter()

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        showLoadingView()
        lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(
            DataApi.getDataFlagOnlyRequest(),
            student.relKey,
            "JKJCLX"
        ) {
            onParams {
                hideStateViews()
                // setNewInstance replaces all earlier rows, so a retry does not append duplicates.
                adapter.setNewInstance(it.data.list.toMutableList())
            }
            onSuccess { message, body ->
                showInfoToast(message)
                // 出错后点击错误页面重新请求
                showErrorView { initData() }
            }
            onError { code, error ->
                showErrorWithCode(code, error)
                // 出错后点击错误页面重新请求
                showErrorView { initData() }
            }
        }
    }

    override fun initView() {
        setTitle(function.moduleTitle)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // 监听adapter的item点击事件
        adapter.setOnItemClickListener(this)
    }

    /**
     * position indexes the adapter data loaded in onParams.
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 从适配器获取对象
        val item = this.adapter.data[position] as CodeBS
        // A89 类型打开体温页面，其余打开档案详情页面
        val mIntent = if (item.codeMemo == "A89") {
            Intent(this, HealthTemperatureDetailsActivity::class.java)
        }else {
            Intent(this, HealthArchivesCurrentActivity::class.java)
        }
        // 传递所选项
        mIntent.putExtra("ec_data", item)
        startActivity(mIntent)
    }

}
