/*
 * Shows the signed-in student's saved score analyses in a pull-to-refresh list, headed by the
 * student's avatar, name and organization. loadData fetches the records for student.relKey and
 * replaces the adapter's contents. It runs on start, on pull-to-refresh, after the editor returns
 * RESULT_OK, and after a delete. Tapping a row opens UniversityMatchActivity for that record,
 * tapping the title opens the editor for a new record, and a long press offers edit or delete. All
 * handlers read the record from adapter.data by the position they receive.
 */
package com.lorrovex.hyxs.ui.university

import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshImageListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityAnalysis
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.adapter.UniversityAnalysisAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import com.umeng.analytics.MobclickAgent

/**
 * 成绩分析
 */
class UniversityAnalysisActivity : BaseBindActivity<RefreshImageListBinding>(), OnItemClickListener, OnItemLongClickListener {

    /**
     * The lazy adapter registers this activity as both click and long-click listener, so
     * onItemClick and onItemLongClick below receive every row event.
     */
    private val adapter by lazy {
        UniversityAnalysisAdapter().apply {
            setOnItemClickListener(this@UniversityAnalysisActivity)
            setOnItemLongClickListener(this@UniversityAnalysisActivity)
        }
    }

    override fun createViewBinding(): RefreshImageListBinding {
        return RefreshImageListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        loadData(true)

        runCatching { MobclickAgent.onEvent(this, "Universities_analysis") }
    }

    override fun initView() {
        setTitle("成绩分析")

        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@UniversityAnalysisActivity)
            addItemDecoration(
                RecyclerViewDivider.create()
                    .color(ContextCompat.getColor(this@UniversityAnalysisActivity.context, R.color.divider))
                    .height(1).margin(1).build()
            )
            // The qualified reference is needed because inside run a bare adapter resolves to the
            // RecyclerView's own property.
            adapter = this@UniversityAnalysisActivity.adapter

            // 添加 header
            this@UniversityAnalysisActivity.adapter.addHeaderView(LayoutInflater.from(this@UniversityAnalysisActivity).inflate(R.layout.item_empty_layout, null))
        }

        viewBinding.titleText.setOnClickListener {
            // Passing null sends no extra_data, so the editor starts without an existing record.
            openEditor(null as UniversityAnalysis?)
        }

        // 设置头部
        bindHeader()
    }

    private fun bindHeader() {
        GlideHelper.loadUserAvatar(student.teaKey, viewBinding.imageView, true, GlideHelper.TransformType.CIRCLE)
        viewBinding.descriptionText.text = student.teaName
        viewBinding.subtitleText.text = student.orgName

        // This turns on pull-to-refresh, whose callback is onRefresh below.
        enableRefreshLayout()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)

        // False skips the full loading view, so only the refresh indicator shows progress.
        loadData(false)
    }

    override fun onItemClick(baseAdpater: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: UniversityAnalysis = adapter.data[position]

        // A blank lowrank means the score matched no university, so a toast replaces navigation.
        if (item.lowrank.isBlank()) {
            showInfoToast("当前分值无匹配院校")
        } else {
            startActivity(UniversityMatchActivity::class, block = {
                UniversityMatchActivity.putAchievementExtras(this, true, item.id)
            })
        }
    }

    override fun onItemLongClick(baseAdpater: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val items = arrayOf(
            "修改成绩",
            "删除记录"
        )

        OptionListPopup(this).apply {
            setTitleText("选择操作")
            setItems(*items)
            // The record is looked up when an option is chosen, using the position captured at the
            // long press. Index 0 edits and index 1 deletes, matching the order of items.
            setOnOptionClickListener { index, _ ->
                val item = adapter.data[position]

                when (index) {
                    0 -> {
                        openEditor(item)
                    }

                    1 -> {
                        showDeleteDialog(item)
                    }
                }
            }
            showPopupWindow()
        }

        // Returning true reports the long press as consumed, since the options popup
        // has already been shown.
        return true
    }

    private fun openEditor(data: UniversityAnalysis?) {
        // The result callback reloads with the loading view only on RESULT_OK, so a cancelled edit
        // leaves the list untouched.
        startActivityForResult(UniversityAnalysisAddActivity::class, block = {
            data?.let {
                putExtra("extra_data", it)
            }
        }) { resultCode, _ ->
            if (resultCode == RESULT_OK) {
                loadData(true)
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(isLoading:Boolean) {
        // The request is keyed by student.relKey. onParams swaps in the whole returned list and
        // clears state views. onError shows a retry view that re-runs initData, which reloads with
        // the loading view and sends the analytics event again.
        lifecycleScope.apiRequest<ApiResponse<DataList<UniversityAnalysis>>>(
            UniversityApi.getUniversityRelKey(), student.relKey
        ) {
            onStart {
                if (isLoading) {
                    showLoadingView()
                }
            }

            onParams { data ->
                adapter.setNewInstance(data.data.list)

                hideStateViews()
            }

            onSuccess { s, _ ->
                showEmptyView(s)
            }

            onError { code, message ->
                showErrorWithCode(code, message)

                showErrorView {
                    initData()
                }
            }

            // finishRefreshLayout runs after both success and error, so a pull-to-refresh
            // indicator always stops.
            onFinally {
                finishRefreshLayout()
            }
        }
    }

    /**
     * 打开删除对话框
     */
    private fun showDeleteDialog(item: UniversityAnalysis) {
        ConfirmPopup(this).apply {
            setTitleText("确定删除 ${item.title}?")
            setContent("删除后不能恢复")
            setContentColor(R.color.orangeRed)
            setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                // Cancelling needs no action; the popup only closes.
                override fun onCancel() {

                }

                override fun onConfirm() {
                    // The delete request passes student.relKey and the record id. On a parsed
                    // response it shows the server message and then reloads the list with the
                    // loading view.
                    this@UniversityAnalysisActivity.lifecycleScope.apiRequest<String>(UniversityApi.getUniversityAchievementKey(), student.relKey, item.id) {
                        onStart {
                            showLoadingPopupWithText("删除中")
                        }

                        onParams { data ->
                            showMessage(parseMessage(data))

                            loadData(true)
                        }

                        // This routes the message into the registered onError handler with code 1,
                        // so it is shown through showErrorWithCode.
                        onSuccess { message, _ ->
                            onError?.invoke(1, message)
                        }

                        onError { code, message ->
                            showErrorWithCode(code, message)
                        }

                        onFinally {
                            // The loading popup is dismissed whether the delete succeeded or
                            // failed.
                            dismissLoadingPopup()
                        }
                    }
                }
            })
        }.showConfirm()
    }

    companion object
}
