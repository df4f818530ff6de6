/*
 * Bottom-sheet dialog that lists BankCardInfo items, showing a locally cached list first and then
 * the server's list with a management entry appended. The caller opens it through show(), whose
 * builder fills the callbacks held in selectCallFunction. The click handler, the dismiss listener
 * and the request handlers all report through that one object. Tapping the management entry closes
 * the dialog and opens BankCardManageActivity instead of selecting.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.interfaces.SelectCallFunction
import com.lorrovex.hyxs.ui.activity.common.BankCardManageActivity
import com.lorrovex.hyxs.ui.adapter.SelectBankCardAdapter
import kotlinx.coroutines.GlobalScope

class SelectBankCardDialog(context: Context) : BaseSheetBottomDialog<BankCardInfo>(context),
    DialogInterface.OnDismissListener {

    var selectCallFunction: SelectCallFunction<BankCardInfo>? = null

    init { setOnDismissListener(this) }

    override fun getTitle() = "请选择银行卡"

    override fun getAdapter(): BaseQuickAdapter<BankCardInfo, BaseViewHolder> =
        SelectBankCardAdapter(BankCardManageActivity.MANAGE_CARD)

    /**
     * Runs on every dismissal, including the one triggered by tapping the management entry.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        selectCallFunction?.onDismiss?.invoke(true)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.data[position] as BankCardInfo
        // If the context cannot be resolved to an activity, the dialog still closes but nothing is
        // launched. The result reaches the hosting activity under request code 1424.
        if (info.cardKey == "bank_card_manage") {
            dismiss()
            ActivityUtils.getActivityByContext(context)?.apply {
                startActivityForResult(Intent(this, BankCardManageActivity::class.java), 1424)
            }
            return
        }
        // Items whose cardNo is "add_manage" do nothing: no select callback fires and the dialog
        // stays open.
        if ("add_manage" == info.cardNo) return
        selectCallFunction?.onSelect?.invoke(info)
        super.onItemClick(adapter, view, position)
    }

    /**
     * The builder runs after super.show() but before initData(). This means the request handlers
     * always find the new callbacks in place.
     */
    fun show(forceReload: Boolean = false, call: SelectCallFunction<BankCardInfo>.() -> Unit): SelectBankCardDialog {
        super.show()
        val selectCallFunction = SelectCallFunction<BankCardInfo>()
        call(selectCallFunction)
        this.selectCallFunction = selectCallFunction
        selectCallFunction.onStart?.invoke()
        initData(forceReload)
        return this
    }

    private fun initData(forceReload: Boolean) {
        // Show the cached card list first, then refresh it from the server
        val bankInfo = KvHelper.getString("bank_info")
        // A cached list is shown only when no reload is forced and something is stored. The server
        // request below runs in both cases.
        if (!forceReload && bankInfo.isNotBlank()) {
            val bankList = Gson().fromJson<MutableList<BankCardInfo>?>(
                bankInfo,
                object : TypeToken<MutableList<BankCardInfo?>?>() {}.type
            )
            adapter.setNewInstance(bankList)
        }
        visibleLoadingView()
        GlobalScope.apiRequest<JsonResponse>(ApiRequestCatalog.getBindCardRequest(), KvHelper.getNowStudent().userKey) {
            onSuccess {
                val bankInfoList = Gson().fromJson<MutableList<BankCardInfo>>(
                    it.data.toString(),
                    object : TypeToken<MutableList<BankCardInfo?>?>() {}.type
                )
                bankInfoList.add(BankCardManageActivity.MANAGE_CARD)
                setAdapterData(bankInfoList)
                // The raw server data is cached without the management entry. A list rebuilt from
                // the cache therefore lacks that entry until a fresh response arrives.
                KvHelper.setString("bank_info", it.data.toString())
            }
            onLoadEnd { message, _ -> selectCallFunction?.onFailed?.invoke(message) }
            onFailed { code, error -> selectCallFunction?.onFailed?.invoke("$code , $error") }
            // Hides the loading view whichever outcome the request had.
            onFinish {
                goneLoadingView()
                selectCallFunction?.onFinish?.invoke()
            }
        }
    }

}
