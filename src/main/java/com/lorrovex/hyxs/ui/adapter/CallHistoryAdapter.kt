/*
 * Lists call records in one of two row styles, picked by the constructor flag. Device rows show
 * duration, begin time and device name. Contact rows show name, phone, a time relative to now,
 * duration and a dial button. A call of zero seconds shows 未接通 in both styles. Load-more is
 * switched on when the adapter is built, and begin times have their "T" replaced by a space before
 * use.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CallHistory
import com.lorrovex.hyxs.helper.DateUtils
import app.view.ext.DensityUtil2
import java.text.SimpleDateFormat
import java.util.Locale
import com.lorrovex.hyxs.helper.ToastHelper

/**
 * @Description 电话|通话记录列表适配器
 * With deviceRows, each row shows the device, begin time and duration of one call (the person
 * details screen); otherwise the other party's name and phone with a call button.
 */
class CallHistoryAdapter(private val deviceRows: Boolean = false) : BaseQuickAdapter<CallHistory, BaseViewHolder>(R.layout.item_call_history), LoadMoreModule {

    /**
     * 解释：伴生类
     */
    companion object {
        //请使用线程分离[ThreadLocal],防止同时访问->
        private val dateTimeFormat = object : ThreadLocal<SimpleDateFormat>() {
            // SimpleDateFormat keeps mutable parsing state, so each thread gets its own instance.
            // The pattern must match beginTime once "T" is replaced.
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            }
        }

        /**
         * 方法功能：呼叫电话
         * @param callHistory CallHistory
         * @param view View
         */
        private fun callPhone(callHistory: CallHistory, view:View) {
            try {
                // Opens the dialer with the other party's number; any exception becomes an error
                // toast instead of escaping the click handler.
                PhoneUtils.dial(callHistory.otherPhone)
            } catch (_: Exception) {
                ToastHelper.showError("号码异常")
            }
        }
    }

    //配置适配器
    init {
        //开启加载更多
        loadMoreModule.isEnableLoadMore = true
    }

    override fun convert(holder: BaseViewHolder, item: CallHistory) {
        // Device rows fill only their own views and skip the margin and call-button setup below.
        if (deviceRows) {
            bindDeviceRow(holder, item)
            return
        }
        // Zero seconds means unanswered, shown in red. The begin time below is parsed with this
        // thread's formatter and turned into text relative to now.
        val hasAnswered = item.callSeconds != 0

        //设置基本信息
        holder.setText(R.id.studentNameTextView, item.otherName)
            .setText(R.id.phoneTextView, item.otherPhone)
            .setText(R.id.timeTextView, TimeUtils.getFriendlyTimeSpanByNow(item.beginTime.replace("T", " "), dateTimeFormat.get()!!))
            .setText(R.id.callLengthTextView,
                if (hasAnswered) DateUtils.formatChineseDuration(item.callSeconds) else "未接通")
            .setTextColorRes(R.id.callLengthTextView, if (hasAnswered) R.color.defaultTextColor else R.color.red)

        //设置嵌套控件确保与起始处有段距离
        val layout = holder.getView<ConstraintLayout>(R.id.constraintLayout)
        // The cast requires the row's ConstraintLayout to sit directly inside a FrameLayout.
        val params = layout.layoutParams as FrameLayout.LayoutParams
        val isFirstLayout = holder.layoutPosition == 0 //获取初始位置
        // Only position 0 gets an 84dp top margin. Other rows are reset to 0 because a holder that
        // once showed the first row may be reused further down.
        params.setMargins(0, if (isFirstLayout) DensityUtil2.dp2px(84) else 0, 0, 0)
        layout.layoutParams = params

        //设置呼叫按钮
        holder.getView<ImageView>(R.id.callImageView).setOnClickListener { callPhone(item, it) }
    }

    private fun bindDeviceRow(holder: BaseViewHolder, item: CallHistory) {
        val hasSecond = item.callSeconds != 0
        holder.setText(R.id.call_duration,if(hasSecond)
            DateUtils.formatChineseDuration(item.callSeconds)  else
            "未接通")
            .setTextColorRes(R.id.call_duration,if(hasSecond) R.color.black_333333 else R.color.description)
            .setText(R.id.call_begin_time,
                item.beginTime.replace("T"," "))
            .setText(R.id.device_name, item.facilityName)
    }
}
