/*
 * Shows a list dialog of bound bank cards, filled first from the JSON cached under the bank_info
 * key unless a reload is forced, then replaced by the network result, which also refreshes that
 * cache. Callers set up a FullRequestCallbacks through the builder lambda of showAndLoad, which
 * assigns it before the request starts. Request messages, completion, card picks and dismissal are
 * all reported through those callbacks. Tapping the manage entry closes the dialog and opens the
 * card management screen for a result.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.callback.FullRequestCallbacks
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.api.ApiRequestCatalog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.api.JsonResponse
import com.lorrovex.hyxs.databean.BankCardInfo
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.activity.common.BankCardManageActivity
import com.lorrovex.hyxs.ui.adapter.BankCardAdapter

class BankCardDialog(context: Context) : BaseListDialog(context), DialogInterface.OnDismissListener {

    /**
     * Null until showAndLoad assigns it, and every use goes through safe calls, so events before
     * then are dropped.
     */
    private var callbacks: FullRequestCallbacks<BankCardInfo>? = null

    init {
        // The dialog is its own dismiss listener, so every close, including the one done by the
        // manage-card tap, reports true to resultCallback.
        setOnDismissListener(this)
    }


    override fun onDismiss(dialog: DialogInterface) {
        callbacks?.resultCallback?.invoke(true)
    }

    fun showAndLoad(isReGet: Boolean, call: (FullRequestCallbacks<BankCardInfo>).() -> Unit) : BankCardDialog {
        super.show()
        // also(call) runs the caller's lambda on a fresh FullRequestCallbacks, so its handlers are
        // set before the request below is sent.
        this.callbacks = FullRequestCallbacks<BankCardInfo>().also(call)
        this.callbacks?.errorCallback?.invoke()

        requestBankCards(isReGet)

        return this
    }

    private fun requestBankCards(isReGet: Boolean){
        val localData = LocalKvStore.getValue("bank_info")
        // Cached cards are shown while the request is running
        if (!isReGet && localData.isNotBlank()){
            val topData = Gson().fromJson<MutableList<BankCardInfo>>(
                localData, object : TypeToken<MutableList<BankCardInfo>>(){}.type)
            createAdapter().setNewInstance(topData)
        }
        // Loading stays shown until onFinally stops it. The request runs in the lifecycleScope of
        // the activity behind the dialog's context, so that context must resolve to a
        // LifecycleOwner for the cast to hold.
        startLoading()
        (ActivityUtils.getActivityByContext(context) as LifecycleOwner).lifecycleScope.apiRequest<JsonResponse>(
            ApiRequestCatalog.getBindCardRequest(),
            LocalKvStore.getNowStudent().userKey
        ) {
            onParams {
                val topBanks = Gson().fromJson<MutableList<BankCardInfo>>(it.data.toString(),
                    object : TypeToken<MutableList<BankCardInfo>>(){}.type)
                // The manage entry is appended after the fetched cards, so it is the last row;
                // with an empty server list it is the only row.
                topBanks.add(BankCardManageActivity.MANAGE_CARD)
                setData(topBanks)
                // The raw JSON is cached only after parsing succeeded, and the next non-forced
                // open reads it back.
                LocalKvStore.putValue("bank_info",it.data.toString())
            }
            onSuccess { message, _ ->
                callbacks?.progressCallback?.invoke(message)
            }
            // For example, code 500 with error "timeout" reaches progressCallback as "500 ,
            // timeout".
            onError { code, error ->
                callbacks?.progressCallback?.invoke("$code , $error")
            }
            onFinally {
                stopLoading()
                callbacks?.completeCallback?.invoke()
            }
        }
    }

    override fun getDialogTitle(): String {
        return "请选择银行卡"
    }

    override fun createAdapter(): BankCardAdapter {
        return BankCardAdapter(BankCardManageActivity.MANAGE_CARD)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val info = adapter.data[position] as BankCardInfo
        // A row whose cardKey is bank_card_manage opens the management screen instead of being
        // chosen, and dismissing first fires resultCallback(true) through onDismiss.
        if (info.cardKey == "bank_card_manage"){
            dismiss()
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.startActivityForResult(Intent(activity,BankCardManageActivity::class.java),
                1424)
        } else if ("add_manage" != info.cardNo) {
            // Rows whose cardNo is add_manage are ignored; any other card goes to previewCallback
            // before the base click handling runs.
            callbacks?.previewCallback?.invoke(info)
            super.onItemClick(adapter, view, position)
        }

    }

}
