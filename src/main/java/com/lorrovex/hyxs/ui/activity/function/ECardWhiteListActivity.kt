/*
 * Shows and edits the call whitelist of one eCard device, which arrives as a parcelable intent
 * extra. initData fetches the list into WhiteListAdapter. The add and edit popups change
 * adapter.data in place, and submitList then sends that whole list back to the server. Whether
 * that call succeeds or fails, it ends by calling initData, so the screen is reloaded from the
 * server copy. eCardDevice must be set in shouldInit before any request runs.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardWhiteList
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ContactEditPopup
import app.binding.RefreshListBinding
import com.hjq.bar.OnTitleBarListener

/**
 * 白名单管理
 */
class ECardWhiteListActivity : BaseBindActivity<RefreshListBinding>() {

    private val adapter = WhiteListAdapter()

    /**
     * 新增白名单
     */
    private fun showAddDialog() {
        // The new entry is appended locally before the upload, so the request always carries the
        // complete list including it.
        ContactEditPopup(this).showWithData("新增白名单", call = { name, phone ->
            val list = adapter.data
            list.add(ECardWhiteList(name, phone))
            submitList()
        })
    }

    private lateinit var eCardDevice: ECardDevice

    override fun createViewBinding(): RefreshListBinding =
        RefreshListBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // If the extra is missing, returning false stops initialisation; without it the lateinit
        // eCardDevice would throw in initData or submitList.
        eCardDevice = intent?.getParcelableExtra("extra_ecard_device") ?: run {
            showErrorToast("数据异常")
            return false
        }

        return super.shouldInit()
    }

    override fun initData() {
        super.initData()
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardWhiteList>>>(
            ECardApi.getCardLockRequest(),
            currentUser().relKey,
            eCardDevice.imei
        ) {
            onStart {
                // The full loading view appears only until the first list arrives; later reloads
                // rely on the refresh layout, which onFinally closes.
                if (isFirstLoad)
                    showLoadingView()
            }
            onParams { res ->
                adapter.setNewInstance(res.data.list)
                // Clearing the flag here means reloads after a submit, a retry or a
                // pull-to-refresh keep the current list visible.
                isFirstLoad = false

                hideStateViews()
            }
            // This branch shows the message with the empty view instead of a list.
            onSuccess { message, _ ->
                showToast(message)
                showEmptyView()
            }
            onError { code, msg ->
                showErrorWithCode(code, msg)
                // The retry action simply repeats the same fetch.
                showErrorView { initData() }
            }
            onFinally {
                finishRefreshLayout()
            }
        }
    }

    override fun initView() {
        setTitle("白名单管理")
        titleBar?.run {
            setRightIcon(R.menu.ecard_top_right_menu)
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    this@ECardWhiteListActivity.onBackPressed()
                }

                override fun onRightClick(titleBar: TitleBar?) {
                    super.onRightClick(titleBar)
                    showAddDialog()
                }
            })
        }

        binding.list.layoutManager =
            LinearLayoutManager(this)
        binding.list.adapter = adapter

        // Editing replaces the item at the tapped position, so submitList gets that index and only
        // that row is redrawn.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            ContactEditPopup(this).showWithData(
                title = "编辑白名单",
                item = data.disname to data.number,
                call = { name, phone ->
                    adapter.data[position] = ECardWhiteList(name, phone)
                    submitList(position)
                }
            )
        }

        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
    }

    private var isFirstLoad = true

    private class WhiteListAdapter : BaseQuickAdapter<ECardWhiteList, BaseViewHolder>(
        R.layout.item_contacts
    ) {
        override fun convert(holder: BaseViewHolder, item: ECardWhiteList) {
            holder.setText(R.id.name, item.disname)
                .setText(R.id.phone, item.number)
        }
    }

    /**
     * 提交白名单列表到服务器
     */
    private fun submitList(updatePosition: Int? = null) {
        // Sends the device's whole current list, not just the changed entry, together with the
        // literal argument "1".
        lifecycleScope.apiRequest<String>(
            ECardApi.getCardNumberListRequest(),
            currentUser().relKey,
            eCardDevice.imei,
            "1",
            adapter.data
        ) {
            onStart {
                showLoadingPopupWithText("更新白名单中...")
            }
            onParams { res ->
                showMessage(parseMessage(res))
                // An edit passes its position; an addition passes null, which redraws the whole
                // list.
                if (updatePosition != null) {
                    adapter.notifyItemChanged(updatePosition)
                } else
                    adapter.notifyDataSetChanged()
            }
            onSuccess { msg, _ ->
                onError?.invoke(1, msg)

                //  刷新白名单
                initData()
            }
            // Reloading after a failure replaces the unsent local change with the server's list.
            onError { code, msg ->
                showErrorWithCode(code, msg)

                //  刷新白名单
                initData()
            }
            // Runs on every outcome, so the loading popup from onStart never stays open.
            onFinally {
                dismissLoadingPopup()
            }
        }
    }
}
