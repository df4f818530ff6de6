/*
 * Shows a tuition payment history list by fetching payment records with a JSON POST, turning each
 * record into a display row with a computed fee amount and reduction texts, and then fetching
 * further orders with a GET that appends more rows. loadHistory shows the loading view and calls
 * loadOrders when its request finishes without error, and loadOrders picks between the empty view
 * and hiding the state views. A failure in either request shows a toast and an error view whose
 * retry reruns that same request. The adapter fills each row and opens the receipt screen only for
 * rows whose state is not "1".
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.FreeManagerApi
import com.lorrovex.hyxs.api.isSuccess
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.TuitionHistory
import com.lorrovex.hyxs.databean.TuitionHistoryOld
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.network.NetworkParams
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.databinding.ActivitySchoolTuitionHistoryBinding

/**
 * 缴费历史页面
 */
class SchoolTuitionHistoryActivity : BaseBindActivity<ActivitySchoolTuitionHistoryBinding>(){

    companion object {}

    private val adapter by lazy { TuitionHistoryAdapter(mutableListOf(), this) }

    /**
     * 加载数据
     */
    private fun loadHistory() {
        showLoadingView()
        scopeNetLife {
            val request = FreeManagerApi.getFreeManagerCountRequest()
            // Both branches below share this body builder, so they send the same JSON body built
            // from the request and the current user's relKey and teaKey.
            val requestBody: BodyRequest.(ApiRequest) -> Unit = { apiRequest ->
                writeJsonBody(apiRequest, currentUser().relKey, currentUser().teaKey)
            }
            // Core requests are sent to the core host, the others use their function as path
            val deferred = if (request is ApiCoreRequest) {
                Post<ApiResponse<DataList<TuitionHistory>>>("https://core.school-pay.example/api/" + request.function) {
                    requestBody(request)
                }
            } else {
                Post<ApiResponse<DataList<TuitionHistory>>>(request.function) {
                    requestBody(request)
                }
            }
            // Suspends until the POST finishes; a thrown error skips the rest and reaches the
            // finally block.
            val result = deferred.await()
            if (result.isSuccess) {
                loadOrders()
                return@scopeNetLife
            }
            val history = result.data.list.map { history ->
                val money = when (history.payType) {
                    "0" -> {
                        // For pay type "0", each entry uses the commission of a reduction entry
                        // with the same id, then its own commission, then 0.0. Example: entries id
                        // 1 (50) and id 2 (30), with a reduction entry id 1 (40), give 40 + 30 =
                        // 70.0.
                        history.entry.sumOf {
                            history.reduction.flatMap { reduction -> reduction.entry }
                                .find { entry -> entry.id == it.id }?.commission ?: it.commission ?: 0.0
                        }
                    }
                    "1" -> {
                        // Pay type "1" sums the commissions of every entry in every special item.
                        // Pay type "2" sums the supplementary commissions. Any other pay type
                        // counts as 0.0.
                        history.special.flatMap { it.entry }.sumOf { it.commission?.toDouble() ?: 0.0 }
                    }
                    "2" -> {
                        history.supplementary.sumOf { it.commission?.toDouble() ?: 0.0 }
                    }
                    else -> 0.0
                }
                // A state of "2" maps to state "2" with the text 已支付. Every other state, including
                // null, maps to "1" with 未支付. The reduction total adds every entry price across
                // all reductions, so prices 100 and 50 give "150.0". Each reduction's entries are
                // joined with ", " and the reductions with ",". A blank result becomes 无减免.
                TuitionHistoryOld(
                    currentUser().enterpriseNO,
                    history.studentKey,
                    history.nowClassId,
                    history.nowClassName,
                    history.nowStudentName,
                    history.payImg,
                    history.id,
                    history.orderNo,
                    history.total.toString(),
                    history.payTime,
                    if ("2" == history.state) "2" else "1",
                    if ("2" == history.state) "已支付" else "未支付",
                    history.number,
                    history.reduction
                        .joinToString(", ") { it.title }
                        .ifBlank { "无减免" },
                    history.reduction
                        .sumOf { it.entry.sumOf { entry -> entry.price.toDouble() } }
                        .toString(),
                    history.reduction
                        .joinToString(",") { reduction ->
                            reduction.entry.joinToString(", ") { entry -> "${entry.title}${entry.price}元" }
                        }
                        .ifBlank { "无减免" },
                    history.schemeName,
                    money,
                )
            }.toMutableList()
            // Replaces the adapter's list before loadOrders appends to it.
            adapter.setNewInstance(history)
            loadOrders()
        }.finally { throwable ->
            if (throwable != null) {
                // Runs only when the request block threw. The retry restarts from the history
                // request.
                showErrorToast(throwable.message)
                showErrorView { loadHistory() }
            }
        }
    }

    /**
     * 加载订单数据
     */
    private fun loadOrders() {
        scopeNetLife {
            // The relKey is sent under the first name in NetworkParams.relKeyBareFields3.
            val result = Get<ApiResponse<MutableList<TuitionHistoryOld>>>("https://api.school-pay.example/GetMyTuitionOrder.ashx") {
                param(NetworkParams.relKeyBareFields3[0], currentUser().relKey)
            }.await()
            if (result.isSuccess) {
                // Chooses the state view from the rows loadHistory placed in the adapter.
                if (adapter.data.isEmpty()) showEmptyView()
                else hideStateViews()
                return@scopeNetLife
            }
            // Appends the rows after the mapped history rows rather than replacing them.
            adapter.addData(result.data)
            hideStateViews()
        }.finally { throwable: Throwable? ->
            if (throwable != null) {
                showErrorToast(throwable.message)
                // The retry repeats only the order request, so the history rows already shown are
                // kept.
                showErrorView { loadOrders() }
            }
        }
    }

    override fun createViewBinding(): ActivitySchoolTuitionHistoryBinding = ActivitySchoolTuitionHistoryBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle("缴费历史")
        viewBinding.rvMain.layoutManager = LinearLayoutManager(this)
        viewBinding.rvMain.adapter = adapter
        // Attaches the empty layout to the adapter itself.
        adapter.setEmptyView(R.layout.item_empty_view)
    }

    override fun initData() {
        // Starts the chain: the history request first, then the orders.
        loadHistory()
    }

    /**
     * 适配器
     */
    private class TuitionHistoryAdapter(
        data: MutableList<TuitionHistoryOld>,
        private val activity: ComponentActivity
    ) : BaseQuickAdapter<TuitionHistoryOld, BaseViewHolder>(
        R.layout.item_tuition_history, data
    ),OnItemClickListener {

        init {
            setOnItemClickListener(this)
        }

        /**
         * Row state "1" is treated as unpaid. Any other value is shown as paid with its pay time.
         */
        override fun convert(holder: BaseViewHolder, item: TuitionHistoryOld) {
            holder.setText(R.id.tv_tip, item.stateText)
                .setText(R.id.tv_fee_name, item.feeName)
                .setText(R.id.tv_get_free, item.freeTitle)
                .setText(R.id.tv_fee_detail, item.freeDetail)
                .setText(R.id.tv_fee_money, item.amount)
            if ("1" == item.state) {
                holder.setText(R.id.tv_details, "支付时间：${"暂未支付"}")
                    .setTextColor(R.id.tv_tip, ContextCompat.getColor(context, R.color.text_black))
                // The view with id root is shown only for unpaid rows and hidden for paid ones.
                holder.getView<View>(R.id.root).visibility = View.VISIBLE
            } else {
                holder.setText(R.id.tv_details, "支付时间：${item.payTime}")
                    .setTextColor(R.id.tv_tip, ContextCompat.getColor(context, R.color.status_success))
                holder.getView<View>(R.id.root).visibility = View.GONE
            }
            GlideHelper.loadImage(
                item.image,
                holder.getView(R.id.image),
                GlideHelper.TransformType.ROUNDED,
                -1
            )
            // A tap on the image opens a preview of that image. This is separate from the row
            // click handled in onItemClick.
            holder.getView<View>(R.id.image).setOnClickListener {
                PictureSelectorHelper.previewFile(
                    activity,
                    item.image
                )
            }
        }

        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The adapter holds only TuitionHistoryOld rows, so this cast matches the data it was
            // given.
            val tuitionHistory = adapter.data[position] as TuitionHistoryOld
            if ("1" == tuitionHistory.state) {
                ToastHelper.show("该笔缴费未成功支付，不能查看缴费回执。")
                return
            }
            val intent = Intent(activity, SchoolTuitionHistoryDetailActivity::class.java)
            // The whole row is passed under the key ec_data. This putExtra call needs
            // TuitionHistoryOld to be Parcelable or Serializable.
            intent.putExtra("ec_data", tuitionHistory)
            activity.startActivity(intent)
        }

    }
}
