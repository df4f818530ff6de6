/*
 * Shows a bottom sheet of online radio entries fetched page by page for a key, and lets callers
 * step to the previous or next entry from the one last tapped. initConfig stores the key and
 * selection callback, and starts the first fetch only when nothing has been loaded yet. Each
 * load-more raises the page index and fetches again, and the results go into both allData and the
 * adapter. initConfig must run before any fetch, because relKey is lateinit.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.databean.OnlineRadio
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.adapter.DianTaiDialogAdapter
import kotlinx.coroutines.GlobalScope

class OnlineRadioSheetBottomDialog(context: Context) :
    BaseSheetBottomDialog<OnlineRadio>(context) {

    private var nowPlayPosition = 0

    init {
        setCanceledOnTouchOutside(false)
    }

    private lateinit var relKey: String

    override fun getAdapter(): BaseQuickAdapter<OnlineRadio, BaseViewHolder> {
        return DianTaiDialogAdapter()
    }

    override fun getTitle(): String = "电台列表"


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Records the tapped row so that loadPrevious and loadNext step from the entry the user
        // picked.
        nowPlayPosition = position
    }


    fun initConfig(key: String, call: (Int, OnlineRadio) -> Unit): OnlineRadioSheetBottomDialog {
        this.relKey = key
        setOnSelectListener { i, onlineRadio ->
            call(i, onlineRadio)

        }
        // Entries already held in allData are kept when the dialog is configured again, so page 0
        // is not fetched twice.
        if (allData.isEmpty()) {
            intData()
        }
        return this
    }


    fun loadPrevious(): OnlineRadio? {
        return switchNowPlay(true)
    }

    fun loadNext(): OnlineRadio? {
        return switchNowPlay(false)
    }

    /**
     * The position is clamped only at zero. With 3 entries at position 2, next gives 3 and returns
     * null, and a later previous gives 2 and returns allData[2]. Previous at 0 returns the first
     * entry again.
     */
    private fun switchNowPlay(lastPlay: Boolean): OnlineRadio? {
        if (lastPlay) {
            nowPlayPosition--
        } else {
            nowPlayPosition++
        }

        if (nowPlayPosition < 0) nowPlayPosition = 0

        if (allData.size > nowPlayPosition) {
            return allData[nowPlayPosition]
        }

        return null
    }


    val allData = mutableListOf<OnlineRadio>()
    override fun onLoadMore() {
        ++index
        intData()
    }

    internal var index = 0

    override fun isEnableLoadMore(): Boolean {
        return true
    }

    private fun intData() {
        if (index == 0) {

            visibleLoadingView()
        }

        // Fetches the radio list page by page, 20 entries per page
        GlobalScope.apiRequest<ApiResponse<MutableList<OnlineRadio>>>(
            ApiRequestCatalog.getGetOtherVoiceInfoRequest(), relKey, index, 20
        ) {
            onSuccess {
                allData.addAll(it.data)

                // Page 0 replaces the adapter rows, and later pages are appended.
                if (index == 0) {
                    setAdapterData(it.data)
                } else {
                    addAdapterData(it.data)
                }
                loadMoreComplete()
            }
            onLoadEnd { message, _ ->
                ToastHelper.info(message)
                loadMoreEnd()
            }
            onFailed { code, error ->
                ToastHelper.error("$code , $error")
                loadMoreFail()
                // Moves the page index back so the next load-more asks for the same page again.
                if (index > 0) index--
            }
            onFinish {
                goneLoadingView()
            }
        }
    }
}
