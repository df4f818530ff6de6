/*
 * Lets the user view, add and unbind bank cards in a single list. loadBankCards fetches the bound
 * cards for the current user, puts the ADD_CARD placeholder at the top and hands the list to
 * cardAdapter. Tapping the placeholder opens BindBankCardActivity with request code 1424.
 * Long-pressing a real card asks for confirmation and then calls unbindCard. A successful bind or
 * unbind reloads the list and sets RESULT_OK, so the caller can tell that the cards changed.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.ui.adapter.BankCardAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider

class BankCardManageActivity : BaseBindActivity<RecyclerBinding>(), OnItemClickListener,
    OnItemLongClickListener {

    private var cardAdapter = BankCardAdapter(ADD_CARD)

    companion object {
        @JvmField
        val MANAGE_CARD = BankCardInfo("bank_card_manage", "add_manage")
        // Placeholder row that opens the bind screen; it is identified by its "bank_card_add" key,
        // not by its position in the list.
        private val ADD_CARD = BankCardInfo("bank_card_add", "add_manage")
    }

    override fun createViewBinding(): RecyclerBinding {
        return RecyclerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        loadBankCards()
    }

    override fun initView() {
        setTitle("银行卡管理")

        // 初始化 RecyclerView
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // 设置装饰器 (分割线)
        viewBinding.recyclerView.addItemDecoration(
            RecyclerViewDivider.builder().color(ContextCompat.getColor(context, R.color.black_15)).size(1).build()
        )
        viewBinding.recyclerView.adapter = cardAdapter

        cardAdapter.setOnItemClickListener(this)
        cardAdapter.setOnItemLongClickListener(this)
    }

    private fun loadBankCards() {
        showLoadingView()

        // Each call replaces the whole list rather than merging, so repeated reloads after binding
        // or unbinding do not duplicate rows.
        lifecycleScope.apiRequest<ApiResponse<MutableList<BankCardInfo>>>(
            ApiRequestCatalog.getBindCardRequest(),
            currentUser.userKey
        ) {
            onParams {
                // 添加卡片放在列表首位
                it.data.add(0, ADD_CARD)
                // 填充列表
                cardAdapter.setNewInstance(it.data)
            }
            onError { i, error ->
                showRequestError(i, error)
            }
            onFinally {
                // Runs on success and on error, so the loading view never stays up after a failed
                // request.
                hideStateViews()
            }
        }
    }

    private fun unbindCard(cardKey: String) {
        showLoadingPopupWithText("解绑银行卡中")

        // The request gets only the card key, while loadBankCards sends the user key.
        lifecycleScope.apiRequest<String>(
            ApiRequestCatalog.getUnBindCardRequest(),
            cardKey
        ) {
            onParams {
                showSuccessToast(parseMessage(it))
                // 重新加载列表
                loadBankCards()
                // Set only on success, so cancelling or a failed unbind leaves the activity result
                // unchanged.
                setResult(RESULT_OK)
            }
            onError { i, error ->
                showRequestError(i, error)
            }
            onFinally {
                dismissLoadingPopup()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1424 must match the request code used in onItemClick, or a newly bound card will not
        // appear until the next load.
        if (requestCode == 1424 && resultCode == RESULT_OK) {
            loadBankCards()
            setResult(RESULT_OK)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a BankCardInfo.
        val selectedCard = adapter.data[position] as BankCardInfo
        // The key is tested before the "add_manage" branch, so the add row is routed to binding
        // even if it also carries that marker.
        if (selectedCard.cardKey == "bank_card_add") {
            val addCardIntent = Intent(activity, BindBankCardActivity::class.java)
            startActivityForResult(addCardIntent, 1424)
        } else if ("add_manage" == selectedCard.cardNo) {
            // do nothing...
        } else {
            showInfoToast("长按可解绑银行卡")
        }
    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val selectedCard = adapter.data[position] as BankCardInfo
        // Placeholder rows are excluded, so only real cards can reach the unbind popup.
        if ("add_manage" == selectedCard.cardNo) {
            return false
        }

        // A blank key would give the unbind request nothing to identify the card, so it is
        // rejected with a toast.
        if (selectedCard.cardKey.isBlank()) {
            showErrorToast("解析银行卡信息失败")
            return false
        }
        ConfirmPopup(activity)
            .setTitleText("解绑银行卡？")
            .setTitleColor(android.R.color.holo_red_dark)
            .setContent("${selectedCard.cardBank}: ${selectedCard.cardNo}")
            .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    unbindCard(selectedCard.cardKey)
                }
            })
            .showConfirm()
        // Returning true marks the long press as handled once the popup is shown.
        return true
    }
}
