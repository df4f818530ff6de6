/*
 * Lists payment entry points and routes a tap to the matching payment screen by the item's title.
 * paymentItems is a fixed list in the companion and is given to PaymentAdapter when the activity
 * is constructed. onItemClick reads the tapped item back through the adapter and switches on its
 * title text. The titles in the list and in the when branches must therefore match exactly. The
 * title bar's right icon opens BankOrderActivity instead.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ImageTitleBean
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.BankOrderActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

/**
 * 在线缴费项目
 */
class OnlinePaymentActivity : BaseBindActivity<RefreshListBinding>() {

    companion object {
        /**
         * The list lives in the companion, so the same list object is passed to every
         * PaymentAdapter this activity creates.
         */
        private val paymentItems = mutableListOf(
            ImageTitleBean("校园卡充值", "在线充值校园卡", R.mipmap.ic_online_payment_school_card_recharge),
            ImageTitleBean("水卡充值", "在线充值水卡", R.mipmap.ic_online_payment_water_card_recharge),
            ImageTitleBean("学费缴费", "在线缴纳学费", R.mipmap.ic_online_payment_tuition_payment),
            ImageTitleBean("班费缴费", "在线缴纳班费", R.mipmap.ic_online_payment_class_fee_payment),
        )

        private fun onItemClick(
            activity: OnlinePaymentActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // Tapping position 2, for example, reads "学费缴费" and opens SchoolTuitionPayActivity.
            // "班费缴费" is listed but only shows a toast, and else catches any title without a
            // branch.
            when (activity.adapter.getItem(position).title) {
                "校园卡充值" -> activity.startActivity(Intent(activity, SchoolCardPayActivity::class.java))
                "水卡充值" -> activity.startActivity(Intent(activity, SchoolWaterCardPayActivity::class.java))
                "学费缴费" -> activity.startActivity(Intent(activity, SchoolTuitionPayActivity::class.java))
                "班费缴费" -> activity.showInfoToast("该校暂未支持")
                else -> ToastHelper.showInfo("未知功能模块...")
            }
        }
    }

    /**
     * The adapter is built with the activity, before initView attaches it to the list.
     */
    private val adapter = PaymentAdapter(paymentItems)

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        setTitle(function3.moduleTitle)
        // The !! requires the base activity to provide a title bar by the time initView runs.
        titleBar!!.setRightIcon(R.mipmap.ic_card_gui_cao)

        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this, adapter, view, position)
        }
    }

    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        startActivity(Intent(this, BankOrderActivity::class.java))
    }

    private class PaymentAdapter(initData: MutableList<ImageTitleBean>) :
        BaseQuickAdapter<ImageTitleBean, BaseViewHolder>(R.layout.adapter_online_payment_item, initData) {
        /**
         * icon's declared type is not Int, so it is cast to a resource id; the list above supplies
         * only R.mipmap ids.
         */
        override fun convert(holder: BaseViewHolder, item: ImageTitleBean) {
            holder.setText(R.id.name, item.title)
                .setText(R.id.describe, item.content)
                .setImageResource(R.id.image, item.icon as Int)
        }
    }
}
