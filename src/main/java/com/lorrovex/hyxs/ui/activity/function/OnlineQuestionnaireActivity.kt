/*
 * Shows a list of online questionnaires fetched for the logged-in user's enterprise key, and opens
 * the tapped one's jump URL in a WebActivity. initView sets up the RecyclerView with the private
 * adapter and shows the loading view. initData then sends the request and hands the activity's own
 * handlers to the request callbacks. The fetched list replaces the adapter's data, so item clicks
 * index that same list. A request error shows an error view whose retry reruns initData.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.OnlineQuestionnaire
import com.lorrovex.hyxs.ui.activity.common.WebActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

/**
 * 在线问卷
 */
class OnlineQuestionnaireActivity : BaseBindActivity<RefreshListBinding>(), OnItemClickListener {
    /**
     * The list view, the response handler and the click handler all share this adapter; clicks
     * read their positions from its current data.
     */
    private val adapter = QuestionnaireAdapter()

    override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun initData() {
        lifecycleScope.apiRequest<ApiResponse<DataList<OnlineQuestionnaire>>>(
            ApiRequestCatalog.getInvestigationRequest(), getLoginUser().teaEnterpriseKey
        ) {
            // The handlers are bound as method references, so each reload through reloadData sets
            // up the same handlers on a new request.
            configureRequest(this)
        }
    }

    private fun configureRequest(callbacks: RequestCallbacks<ApiResponse<DataList<OnlineQuestionnaire>>>) {
        callbacks.onStart = this@OnlineQuestionnaireActivity::beginLoading
        callbacks.onParams = this@OnlineQuestionnaireActivity::onDataLoaded
        callbacks.onSuccess = this@OnlineQuestionnaireActivity::onRequestFailed
        callbacks.onError = this@OnlineQuestionnaireActivity::onRequestError
    }

    private fun beginLoading() = showLoadingView()

    /**
     * setNewInstance replaces the whole list instead of appending to it, so a reload shows only
     * the latest response; an empty list shows the empty view set in initView.
     */
    private fun onDataLoaded(response: ApiResponse<DataList<OnlineQuestionnaire>>) {
        adapter.setNewInstance(response.data.list)
        hideStateViews()
    }

    /**
     * Shows the result text as a toast and hides the loading indicator, leaving the list as it
     * was.
     */
    private fun onRequestFailed(result: String, rawData: String) {
        showInfoToast(result)
        hideLoading()
    }

    private fun onRequestError(code: Int, message: String) {
        showErrorWithCode(code, message)
        // The retry action calls reloadData, which repeats the whole request with the same
        // callbacks.
        showErrorView(this@OnlineQuestionnaireActivity::reloadData)
    }

    private fun reloadData() {
        initData()
    }

    override fun initView() {
        // The loading view goes up before the first request, so the list is not seen empty while
        // the data is on its way.
        showLoadingView()
        setTitle(function3.moduleTitle)

        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.itemAnimator = DefaultItemAnimator()
        viewBinding.list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        viewBinding.list.adapter = adapter
        adapter.setEmptyView(R.layout.state_empty_view)
        adapter.setOnItemClickListener(this@OnlineQuestionnaireActivity)
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position indexes adapter.data directly, which is the list that onDataLoaded
        // last set.
        val questionnaire = this@OnlineQuestionnaireActivity.adapter.data[position]
        startActivity(Intent(this@OnlineQuestionnaireActivity, WebActivity::class.java).apply {
            // The fixed title and the questionnaire's investigationJumpUrl go to WebActivity under
            // the keys ec_data and ec_secondary_data.
            putExtra("ec_data", "问卷详情")
            putExtra("ec_secondary_data", questionnaire.investigationJumpUrl)
        })
    }


    /**
     * 在线问卷列表适配器
     */
    private class QuestionnaireAdapter : BaseQuickAdapter<OnlineQuestionnaire, BaseViewHolder>(R.layout.item_online_questionnaire) {

        /**
         * Hands off to bindItem, so all binding logic stays in one place.
         */
        override fun convert(holder: BaseViewHolder, item: OnlineQuestionnaire) {
            bindItem(holder, item)
        }

        /**
         * 绑定数据
         *
         * @param holder         ViewHolder
         * @param questionnaire 问卷数据
         */
        protected fun bindItem(holder: BaseViewHolder, questionnaire: OnlineQuestionnaire) {
            // setText returns the holder, so the title, content and date values chain onto the
            // item layout's three text views.
            holder.setText(R.id.item_online_questionnaire_title_view, questionnaire.investigationTitle)
                .setText(R.id.item_online_questionnaire_content_view, questionnaire.investigationContent)
                .setText(R.id.item_online_questionnaire_date_view, questionnaire.investigationDate)
        }
    }
}
