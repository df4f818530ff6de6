/*
 * Lets the user buy call minutes: it shows the remaining minute balance and a two-column grid of
 * packages fetched from the server, then charges a chosen package with a selfie taken on the spot.
 * loadData starts the balance and package requests together, and only the package request drives
 * the loading, content, empty and error views. The pay button needs both a selected package and a
 * non-blank photo path, asks for confirmation in a popup, then uploads the photo with the package
 * key. The photo path is shared by the camera callback, the pay click and onDestroy, which deletes
 * that file.
 */
package com.lorrovex.hyxs.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.databean.CallHistoryDuration
import com.lorrovex.hyxs.databean.CallHistoryPay
import com.lorrovex.hyxs.databean.CallHistoryPayPackage
import com.lorrovex.hyxs.databinding.FragmentCallHistoryPayBinding
import com.lorrovex.hyxs.ext.dpInt
import com.lorrovex.hyxs.helper.ImageCameraHelper
import com.lorrovex.hyxs.ui.activity.function.CallHistoryPayHistoryActivity
import com.lorrovex.hyxs.ui.adapter.CallHistoryPayPackageAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ShowAlertPopup
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import java.io.File

/**
 * 充值时长
 */
class CallHistoryPayFragment : BaseBindFragment<FragmentCallHistoryPayBinding>(false) {

    companion object {
        /** 支付页面请求码  */
        private const val REQ_PAY_WEB_CODE = 1609

        fun newInstance(): CallHistoryPayFragment {
            // The arguments bundle stays empty because the fragment takes no parameters.
            val args = Bundle()
            val fragment = CallHistoryPayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return for the pay request code opens the history screen; cancelled
        // results and other request codes are ignored.
        if(requestCode == REQ_PAY_WEB_CODE && resultCode == Activity.RESULT_OK) {
            openActivity(CallHistoryPayHistoryActivity::class.java)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCallHistoryPayBinding {
        return FragmentCallHistoryPayBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        this.viewBinding.ivDurationRefresh.setOnClickListener {
            // The dialog shown here is dismissed by loadCallDuration on success and on failure.
            showLoadingDialog()
            loadCallDuration()
        }
        // Two columns, with transparent 8dp gaps between cells in both directions.
        this.viewBinding.rvPackage.layoutManager = GridLayoutManager(requireContext(), 2)
        this.viewBinding.rvPackage.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                .height(8.dpInt)
                .width(8.dpInt)
                .build()
        )
        this.viewBinding.rvPackage.adapter = adapter
        this.viewBinding.vPayHistory.setOnClickListener {
            openActivity(CallHistoryPayHistoryActivity::class.java)
        }
        this.viewBinding.vPay.setOnClickListener {
            // getOrNull treats a selectIndex outside the list, such as -1 or any index on an empty
            // list, as no selection.
            val callHistoryPayPackage = adapter.data.getOrNull(adapter.selectIndex)
            if(callHistoryPayPackage == null) {
                toastInfo("请选择充值时长")
                return@setOnClickListener
            }
            // Copying the field into a local value fixes the path at click time, so the confirm
            // callback uses this photo, and the blank check smart-casts it to a non-null String.
            val captureImage = this.captureImage
            if(captureImage.isNullOrBlank()) {
                toastInfo("请拍摄一张现场自拍照")
                return@setOnClickListener
            }
            ShowAlertPopup(this)
                .setTitle("充值确认")
                .setContent(
                    "当前套餐为: ${callHistoryPayPackage.time}分钟\n" +
                        "支付金额: ${callHistoryPayPackage.amount}元"
                )
                .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                    override fun onConfirm() {
                        payCallDuration(callHistoryPayPackage, captureImage)
                    }

                    override fun onCancel() {}
                })
                .show()
        }
        this.viewBinding.vCaptureImage.setOnClickListener {
            // Each new photo overwrites the stored path.
            ImageCameraHelper.openCamera(requireActivity()) { path ->
                captureImage = path
            }
        }
    }

    public override fun loadData() {
        super.loadData()
        // The balance request runs alongside the package request.
        loadCallDuration()
        showLoadingView()
        lifecycleScope.apiRequest<ApiResponse<DataList<CallHistoryPayPackage>>>(
            ApiServiceAddress.Visual.GET_PAY_PACKAGE,
            student.relKey
        ) {
            onSuccess {
                showContentView()
                adapter.setList(it.data?.list)
            }
            // A request that ends without data shows the empty view, and only a failure offers a
            // retry that reruns the whole loadData.
            onLoadEnd { message, _ ->
                showEmptyView()
            }
            onFailed { _, message ->
                showErrorView { loadData() }
            }
        }
    }

    /** 加载可用时长  */
    private fun loadCallDuration() {
        // Unlike the package request, this one sends both relKey and teaKey.
        lifecycleScope.apiRequest<ApiResponse<CallHistoryDuration>>(
            ApiServiceAddress.Visual.GTE_CALL_DURATION,
            student.relKey, student.teaKey
        ) {
            onSuccess {
                dismissLoadingDialog()
                // If data is null, the string template renders the text "null 分钟".
                viewBinding.tvDurationRemain.text = "${it.data?.balance} 分钟"
            }
            // 无数据时按失败处理
            onLoadEnd { message, _ ->
                onFailed?.invoke(-1, message)
            }
            onFailed { _, message ->
                dismissLoadingDialog()
                toastError(message)
            }
        }
    }

    /** 当前路径  */
    internal var captureImage: String? = null

    /** 套餐适配器  */
    internal val adapter: CallHistoryPayPackageAdapter by lazy {
        // Created on first access, which is in initViews when it is attached to the list.
        CallHistoryPayPackageAdapter()
    }

    /** 充值  */
    internal fun payCallDuration(
        payPackage: CallHistoryPayPackage,
        localImage: String
    ) {
        // The photo is sent as a file under the name "ImgUrl". The fixed "0" and empty string are
        // sent with the keys on every call, and the dialog opened in onStart is closed in
        // onFinish.
        lifecycleScope.apiRequest<ApiResponse<CallHistoryPay>>(
            ApiServiceAddress.Visual.PAY_CALL_DURATION.apply {
                // Each call replaces the file list on the address object with the current photo.
                this.setFiles(mutableListOf(File(localImage)))
                this.setFilenames(mutableListOf("ImgUrl"))
            },
            student.relKey, student.teaKey, "0", payPackage.key, ""
        ) {
            onStart {
                showLoadingDialog()
            }
            onSuccess {
                // A successful payment goes straight to the history screen.
                openActivity(CallHistoryPayHistoryActivity::class.java)
            }
            onLoadEnd { message, _ ->
                toastWarning(message)
            }
            onFailed { _, message ->
                toastError(message)
            }
            onFinish {
                dismissLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the last captured photo, if any, when the fragment is destroyed. A null or blank
        // path is skipped.
        captureImage?.takeIf { it.isNotBlank() }?.let {
            File(it).delete()
        }
    }

}
