/*
 * Shows the student's call-time balance and a grid of packages, then runs a pay flow that needs a
 * selected package and a fresh camera selfie. loadData starts two independent requests: one fills
 * the three minute labels and one fills the adapter. The refresh avatar repeats only the first.
 * The pay button checks the selection and photoPath, asks for confirmation, then uploads the photo
 * with the package key. The returned URL opens WebPayActivity for result, and an OK result under
 * the same request code opens the payment history screen.
 */
package com.lorrovex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DetailScrollBinding2
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.VisualApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.CallHistoryDuration
import com.lorrovex.hyxs.databean.CallHistoryPay
import com.lorrovex.hyxs.databean.CallHistoryPayPackage
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.activity.common.WebPayActivity
import com.lorrovex.hyxs.ui.activity.function.CallHistoryPayHistoryActivity
import com.lorrovex.hyxs.ui.adapter.PayPackageAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider
import app.view.ext.DensityUtil2
import java.io.File

class CallHistoryPayFragment : BaseBindFragment<DetailScrollBinding2>(false) {

    companion object {

        fun newInstance(): CallHistoryPayFragment {
            val fragment = CallHistoryPayFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Local path of the last captured selfie. Null or blank means there is no photo yet, which
     * blocks payment. onPhotoTaken deletes the file before replacing the path, and onDestroy
     * deletes it when the fragment goes away.
     */
    private var photoPath: String? = null

    /**
     * 套餐列表适配器
     */
    private val adapter: PayPackageAdapter by lazy { PayPackageAdapter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DetailScrollBinding2 {
        return DetailScrollBinding2.inflate(inflater, container, false)
    }

    /**
     * Wires the package list callbacks. Parsed data fills the grid, the two-string outcome shows a
     * warning and the empty view, and an error offers a retry that reruns the whole loadData.
     */
    private fun setupListRequest(apiRequest: RequestCallbacks<ApiResponse<DataList<CallHistoryPayPackage>>>) {
        apiRequest.onParams(this::onListLoaded)
        apiRequest.onSuccess(this::onListFailed)
        apiRequest.onError(this::onListError)
    }

    private fun onListLoaded(response: ApiResponse<DataList<CallHistoryPayPackage>>) {
        adapter.setNewInstance(response.data.list)
        hideStateViews()
    }

    private fun onListFailed(message: String, ignored: String) {
        showWarningToast(message)
        showEmptyView()
    }

    private fun onListError(code: Int, message: String) {
        showErrorWithCode(code, message)
        showErrorView { loadData() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1609 matches the request code passed to WebPayActivity in onPaymentCreated. Any other
        // code, or a result other than OK, is ignored.
        if (requestCode == 1609 && resultCode == Activity.RESULT_OK) {
            openActivity(CallHistoryPayHistoryActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the selfie file so a capture that was never paid with does not stay on disk
        // after the fragment is destroyed.
        photoPath?.let {
            if (it.isNotBlank()) {
                File(it).delete()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        requestPayDuration();
        // The list request runs alongside requestPayDuration, so the two parts of the screen may
        // fill in either order.
        lifecycleScope.apiRequest<ApiResponse<DataList<CallHistoryPayPackage>>>(
            VisualApi.getRelRequest(),
            student.relKey,
        ) { setupListRequest(this) }
    }

    override fun initViews() {
        viewBinding.avatar.setOnClickListener(this::onRefreshClick)
        // Two columns, with transparent 8dp gaps in both directions that act only as spacing.
        viewBinding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.list.addItemDecoration(
            RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                .horizontalSpace(DensityUtil2.dpToPx(8))
                .verticalSpace(DensityUtil2.dpToPx(8))
                .build()
        )
        viewBinding.list.adapter = adapter
        viewBinding.actionsLayout.setOnClickListener(this::openPayHistory)
        viewBinding.footerView.setOnClickListener(this::onPayButtonClick)
        viewBinding.sectionLayout.setOnClickListener(this::pickPhoto)
    }

    private fun onRefreshClick(view: View) {
        showLoadingPopup()
        requestPayDuration()
    }

    private fun openPayHistory(view: View) {
        openActivity(CallHistoryPayHistoryActivity::class.java)
    }

    private fun onPayButtonClick(view: View) {
        // 检查套餐
        val select = adapter.data.getOrNull(adapter.getSelectedPosition())
        if (select == null) {
            showWarningToast("请选择充值时长")
            return
        }
        // 检查上传图片
        val photo = photoPath
        // A blank path counts as missing, which matches the blank result that onPhotoTaken stores
        // but does not display.
        if (photo == null || photo.isBlank()) {
            showWarningToast("请拍摄一张现场自拍照")
            return
        }
        // 支付确认
        ConfirmPopup(this)
            .setTitleText("充值确认")
            .setContent("当前套餐为: ${select.time}分钟\n支付金额: ${select.amount}元")
            .setConfirmListener { uploadPayPhoto(select, photo) }
            .showConfirm()
    }

    /**
     * 点击拍照
     */
    private fun pickPhoto(view: View) {
        PictureSelectorHelper.openCamera2(requireActivity()) { result -> onPhotoTaken(result) }
    }

    /**
     * 拍完照片
     */
    private fun onPhotoTaken(result: String) {
        // The previous capture is deleted before the new path is stored, so at most one selfie
        // file is kept. A blank result still removes the old photo and leaves photoPath blank,
        // which the pay check treats as no photo.
        photoPath?.let {
            if (it.isNotBlank()) {
                File(it).delete()
            }
        }
        photoPath = result
        if (result.isNotBlank()) {
            GlideHelper.loader.loadUserAvatar(
                photoPath,
                viewBinding.headerImage,
                transformType = GlideHelper.TransformType.ROUNDED
            )
        }
    }

    /**
     * 请求支付时长数据
     */
    private fun requestPayDuration() {
        // Sends both of the student's keys. The response fills the three minute labels in
        // onDurationLoaded.
        lifecycleScope.apiRequest<ApiResponse<CallHistoryDuration>>(
            VisualApi.getRelStudentRequest(),
            student.relKey,
            student.teaKey,
        ) { setupDurationRequest(this) }
    }

    private fun setupDurationRequest(apiRequest: RequestCallbacks<ApiResponse<CallHistoryDuration>>) {
        apiRequest.onParams(this::onDurationLoaded)
        // The two-string outcome is passed, with code 1, to whatever onError holds when it fires,
        // so it ends in onDurationError and dismisses the loading popup like any error. The lambda
        // reads onError at call time, so registering the handler on the next line is enough.
        apiRequest.onSuccess { message, _ -> apiRequest.onError?.invoke(1, message) }
        apiRequest.onError(this::onDurationError)
    }

    private fun onDurationLoaded(response: ApiResponse<CallHistoryDuration>) {
        viewBinding.subtitleView.text = "${response.data.balance} 分钟"
        viewBinding.titleView.text = "${response.data.minutes} 分钟"
        viewBinding.descriptionView.text = "${response.data.callMinutes} 分钟"
        // The loading popup is dismissed here on success and in onDurationError on error.
        dismissLoadingPopup()
    }

    private fun onDurationError(code: Int, message: String) {
        showErrorWithCode(code, message)
        dismissLoadingPopup()
    }

    /**
     * 上传支付拍照
     */
    internal fun uploadPayPhoto(select: CallHistoryPayPackage, localImage: String) {
        // Attaches the selfie as the request's only file, under the part name ImgUrl, before the
        // request is sent.
        val request = VisualApi.getCallFeeSetRequest().apply {
            files = mutableListOf(File(localImage))
            filenames = mutableListOf("ImgUrl")
        }
        // After the request come the student's two keys, two fixed values and the selected package
        // key.
        lifecycleScope.apiRequest<ApiResponse<CallHistoryPay>>(
            request,
            student.relKey,
            student.teaKey,
            "0",
            select.key,
            "",
        ) { setupPaymentRequest(this) }
    }

    /**
     * Unlike the list and duration requests, this one ties the loading popup to onStart and
     * onFinally, so the popup closes on every outcome, including after the web pay screen has been
     * launched.
     */
    private fun setupPaymentRequest(apiRequest: RequestCallbacks<ApiResponse<CallHistoryPay>>) {
        apiRequest.onStart { onPaymentStart() }
        apiRequest.onParams(this::onPaymentCreated)
        apiRequest.onSuccess(this::onPaymentFailed)
        apiRequest.onError(this::onPaymentError)
        apiRequest.onFinally { onPaymentFinished() }
    }

    private fun onPaymentStart() {
        showLoadingPopup()
    }

    private fun onPaymentCreated(response: ApiResponse<CallHistoryPay>) {
        // Hands the returned URL to the web pay screen. Its result comes back to onActivityResult
        // under the same request code, 1609.
        WebPayActivity.startForResult(this, "请稍等", response.data.uRL, 1609)
    }

    private fun onPaymentFailed(message: String, ignored: String) {
        showWarningToast(message)
    }

    private fun onPaymentError(code: Int, message: String) {
        showErrorWithCode(code, message)
    }

    private fun onPaymentFinished() {
        dismissLoadingPopup()
    }
}
