/*
 * Shows one past tuition payment taken from the "ec_data" parcelable extra, and closes with an
 * error toast when that extra is missing. It draws a QR code from the order's identifiers and
 * fills the generic detail binding's views with order, fee, discount and payment text. It loads
 * the receipt image into iconEnd, which opens a preview when tapped, and adds a commission line
 * only when the commission is positive.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import app.binding.DetailItemBinding
import com.blankj.utilcode.util.SizeUtils
import com.lorrovex.hyxs.databean.TuitionHistoryOld
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.QrCodeHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class SchoolTuitionHistoryDetailActivity : BaseBindActivity<DetailItemBinding>() {

    override fun createViewBinding(): DetailItemBinding {
        return DetailItemBinding.inflate(getLayoutInflater())
    }

    override fun initView() {
        setTitle("缴费详情")
    }

    override fun initData() {
        val data = intent.getParcelableExtra<TuitionHistoryOld>("ec_data")
        if (data == null) {
            showErrorToast("未获取到支付信息")
            finish()
            return
        }

        // The QR content is enp and orderKey joined by a vertical bar, drawn as a 180dp square.
        val bytes = QrCodeHelper.createQrCode(
            "${data.enp}|${data.orderKey}",
            SizeUtils.dp2px(180f),
            SizeUtils.dp2px(180f),
            null
        )
        binding.iconStart.setImageBitmap(bytes)
        // The detail views are reused regardless of their names: amount holds the order number,
        // price the fee name and badge the payer's name.
        binding.amount.setText(data.orderNo)
        binding.price.setText(data.feeName)
        binding.badge.setText(data.name)
        binding.tag.setText(student.enterpriseName + " - " + data.orgName)
        binding.count.setText("减免类型：" + data.freeTitle)
        binding.status.setText("减免详情：" + data.freeDetail)
        binding.date.setText("减免金额：" + data.freeAmount)
        binding.title.setText("实缴金额：" + data.amount)
        binding.note.setText("支付时间：" + data.payTime)
        binding.iconEnd.setOnClickListener { v -> this.onImageClick(data, v) }
        GlideHelper.loader.loadWithCustomPlaceholder(
            data.image,
            binding.iconEnd,
            GlideHelper.TransformType.ROUNDED,
            -1
        )

        val commission = data.commission
        // When the commission is null or zero, the subtitle keeps its layout visibility.
        if (commission != null && commission > 0.0) {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.setText("手续费: " + commission + " （手续费由第三方支付公司收取，非青禾平台及校方收取）")
        }
    }

    private fun onImageClick(data: TuitionHistoryOld, view: View) {
        // Previews the same image path that was loaded into iconEnd.
        PictureSelectorHelper.previewFile(activity, data.image)
    }

}
