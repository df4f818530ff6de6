package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.J_2
import com.blankj.utilcode.util.y_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CallHistory
import com.lorrovex.hyxs.helper.DateUtils
import app.view.ext.DensityUtil2
import java.text.SimpleDateFormat
import java.util.Locale
import toast.showErrorToast

/**
 * @Description 电话|通话记录列表适配器
 */
class CallHistoryAdapter : BaseQuickAdapter<CallHistory, BaseViewHolder>(R.layout.item_call_history), LoadMoreModule {

    /**
     * 解释：伴生类
     */
    companion object {
        //请使用线程分离[ThreadLocal],防止同时访问->
        private val dateTimeFormat = object : ThreadLocal<SimpleDateFormat>() {
            // One formatter per thread, because SimpleDateFormat is not safe to share across
            // threads.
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
            // A failure while placing the call with this number is caught and shown as a "number
            // error" toast instead of crashing.
            try {
                y_2.a(callHistory.otherPhone)
            } catch (_: Exception) {
                showErrorToast("号码异常")
            }
        }
    }

    //配置适配器
    init {
        //开启加载更多
        loadMoreModule.isEnableLoadMore = true
    }

    /**
     * A call counts as answered only when callSeconds is non-zero. Zero shows "not connected" in
     * red instead of a duration.
     */
    override fun convert(holder: BaseViewHolder, item: CallHistory) {
        val hasAnswered = item.callSeconds != 0

        //设置基本信息
        holder.setText(R.id.studentNameTextView, item.otherName)
            .setText(R.id.phoneTextView, item.otherPhone)
            .setText(R.id.timeTextView, J_2.c(item.beginTime, dateTimeFormat.get()!!))
            .setText(R.id.callLengthTextView,
                if (hasAnswered) DateUtils.formatChineseDuration(item.callSeconds) else "未接通")
            .setTextColorRes(R.id.callLengthTextView, if (hasAnswered) R.color.defaultTextColor else R.color.red)

        //设置嵌套控件确保与起始处有段距离
        val layout = holder.getView<ConstraintLayout>(R.id.constraintLayout)
        // This cast assumes the row's ConstraintLayout sits inside a FrameLayout. Any other parent
        // throws here.
        val params = layout.layoutParams as FrameLayout.LayoutParams
        // Only the first row gets an 84dp top margin. Every other row resets it to 0, so a
        // recycled first-row view loses the offset.
        val isFirstLayout = holder.layoutPosition == 0 //获取初始位置
        params.setMargins(0, if (isFirstLayout) DensityUtil2.dp2px(84) else 0, 0, 0)
        layout.layoutParams = params

        //设置呼叫按钮
        holder.getView<ImageView>(R.id.callImageView).setOnClickListener { callPhone(item, it) }
    }

}
