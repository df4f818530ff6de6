/*
 * Dropdown popup under a filter button that lists code items of the kind given by flag, marks one
 * as selected and writes the picked item's name into the button. showWithCallback shows it, loads
 * the list once into cacheData or reuses it, and stores the callback; onItemClick updates both
 * selection indexes, redraws the two affected rows, sets selectedCode and the button text, calls
 * the callback and dismisses. The show and dismiss listeners switch the button between its
 * selected and plain styles.
 */
package com.lorrovex.hyxs.ui.popup

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.ybq.android.spinkit.SpinKitView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiExtension.apiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.CodeBS
import com.lorrovex.hyxs.helper.ToastHelper

import razerdp.basepopup.BasePopupWindow

/**
 * flag is sent as the request parameter of the query, so one instance lists one kind of code;
 * showHeight is the popup's full height and switchTextView is the button whose text and style the
 * popup changes.
 */
class FilterPopup(
    val activity: AppCompatActivity,
    val flag: String,
    private val showHeight: Int,
    private val switchTextView: AppCompatTextView
) : BasePopupWindow(activity), OnItemClickListener {

    /**
     * 当前选中的高校对象
     */
    var selectedCode: CodeBS? = null
        /**
         * Only onItemClick sets it; it stays null until the first selection and keeps the last
         * pick across later shows.
         */
        private set

    // 缓存选中对象的回调函数
    private var onSelectCall: ((CodeBS) -> Unit)? = null

    // 当前选中对象的角标
    private var nowPosition = -1

    //缓存加载完的数据
    internal val cacheData: MutableList<CodeBS> = ArrayList()

    //局部使用懒加载，保持釋放的目的性
    private val vContainer: LinearLayout by lazy { findViewById(R.id.vContainer) }
    private val vDataContainer: RelativeLayout by lazy { findViewById(R.id.vDataContainer) }
    private val rvUniversity: RecyclerView by lazy { findViewById(R.id.rvUniversity) }
    /**
     * These lazy lookups need the content view set in init, so they are first touched in
     * onViewCreated and afterwards.
     */
    private val skvLoading: SpinKitView by lazy { findViewById(R.id.skvLoading) }

    /**
     * The adapter is built before any data arrives, so at construction it gets -1 and an empty
     * cache, and the init guard leaves it without items.
     */
    internal val adapter: UniversityQueryPopupAdapter =
        UniversityQueryPopupAdapter(nowPosition, cacheData).apply {
            // The popup itself handles item clicks, so the selection logic lives in onItemClick
            // rather than in the adapter.
            setOnItemClickListener(this@FilterPopup)
        }

    init {
        // The content view and height are set at construction, before onViewCreated can look up
        // the lazy views.
        setContentView(createPopupById(R.layout.popup_university_query))
        // setHeight takes showHeight as the fixed height of the whole popup.
        setHeight(showHeight)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        //背景透明
        setBackgroundColor(Color.TRANSPARENT)
        // Posted so the height is set after the container has layout params from the inflated
        // view; it takes 70% of the popup height, e.g. 1000 gives 700.
        vContainer.post {
            val layoutParams = vContainer.layoutParams
            // The product is truncated toward zero, e.g. 1001 * 0.7 = 700.7 becomes 700.
            layoutParams.height = (showHeight * 0.7).toInt()
            vContainer.layoutParams = layoutParams
        }
        rvUniversity.layoutManager = LinearLayoutManager(context)
        rvUniversity.adapter = adapter
        // Dismissal in any way, including after a selection, restores the unselected button style.
        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                // The unselected style is the outlined background, x_main text color and down
                // arrow.
                toggleFilterStatus(switchTextView, false)
            }
        })

        // 弹窗显示时切换按钮为选中样式
        setOnPopupWindowShowListener { toggleFilterStatus(switchTextView, true) }
    }

    /**
     * 显示弹窗
     * @return FilterPopup
     */
    fun showWithCallback(v: View, call: ((CodeBS) -> Unit)? = null): FilterPopup {
        // The callback is replaced on every show, so only the latest caller hears the next
        // selection; with null, a selection still updates the button but notifies no one.
        onSelectCall = call
        // The popup is shown before loading starts, so the request runs while it is already on
        // screen.
        showPopupWindow(v)
        // The request is sent only while the cache is empty; once one load succeeds, later shows
        // reuse the cached list and skip the network.
        if (cacheData.isEmpty()) {
            loadQueryData()
        } else {
            // With cached data the adapter still holds the rows from the earlier load, so only the
            // container needs showing.
            showRecyclerView()
        }
        return this
    }

    /**
     * 网络加载查询相关数据
     */
    private fun loadQueryData() {
        // The request runs in the activity's lifecycleScope, so it is tied to the activity's
        // lifetime rather than to the popup's visibility.
        activity.lifecycleScope.apiRequest<ApiResponse<DataList<CodeBS>>>(
            ApiServiceAddress.Data.GET_UNIVERSITY_QUERY, flag
        ) {
            // The loading view is hidden before the list is filled, and the cache is replaced
            // rather than appended, so a repeat load never duplicates rows.
            onSuccess {
                // 显示数据
                showRecyclerView()
                cacheData.clear()
                // cacheData receives its own copy of the rows while the adapter gets the response
                // list itself, so they are two lists holding the same items.
                cacheData.addAll(it.data.list)
                // 刷新数据
                adapter.setNewInstance(it.data.list)
            }

            // Shows the message passed to onLoadEnd; onFailed shows the code and error text.
            onLoadEnd { msg: String, _: String ->
                ToastHelper.info(msg)
            }
            // A failure neither shows the list nor hides the spinner, and cacheData stays empty,
            // so the next show tries the request again.
            onFailed { code: Int, error: String ->
                ToastHelper.error("$code , $error")
            }

        }
    }

    /**
     * 显示RecyclerView并隐藏加载动画
     */
    internal fun showRecyclerView() {
        // Nothing in this class makes the spinner visible again, so once the list has appeared it
        // stays in view on later shows.
        skvLoading.visibility = View.GONE
        vDataContainer.visibility = View.VISIBLE
    }

    // 切换ui显示样式
    private fun toggleFilterStatus(toggleTextView: TextView, isSelect: Boolean) {
        // integer is the background resource, integer1 the text color and drawable1 the right-hand
        // arrow.
        val (integer, integer1, drawable1) = if (isSelect) {
            Triple(
                R.drawable.bg_radius_blue_16,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getDrawable(context, R.mipmap.icon_college_query_up_white)
            ).apply {
                // Compound drawables set through setCompoundDrawables need explicit bounds,
                // otherwise they draw with zero size.
                third?.setBounds(0, 0, third!!.minimumWidth, third!!.minimumHeight)
            }
        } else {
            Triple(
                R.drawable.bg_radius_blue_16_line,
                ContextCompat.getColor(context, R.color.x_main),
                ContextCompat.getDrawable(context, R.mipmap.icon_college_query_down_blue)
            ).apply {
                third?.setBounds(0, 0, third!!.minimumWidth, third!!.minimumHeight)
            }
        }

        toggleTextView.setBackgroundResource(integer)
        toggleTextView.setTextColor(integer1)
        // If a drawable fails to load, the previous arrow icon stays in place while the background
        // and text color still change.
        if (drawable1 != null) {
            // The left, top and bottom drawables are cleared on every toggle.
            toggleTextView.setCompoundDrawables(null, null, drawable1, null)
        }
    }


    /**
     * RecyclerView的item点击事件，这里对点击一个项目后的逻辑做了修改，设置单选、在其他项目的缓存记录以及回调出去的相关逻辑
     *
     * @param baseQuickAdapter
     * @param view
     * @param position
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the adapter's index, not the popup's, because only the adapter's copy drives which
        // row shows the flags; both start at -1, so the first click always proceeds.
        val beforePosition = adapter.nowPosition
        // Tapping the row that is already selected does nothing: no callback, no dismiss, and the
        // popup stays open.
        if (beforePosition == position) return
        nowPosition = position
        adapter.nowPosition = position
        // notifyItemChanged reruns convert for just these rows, and convert compares against the
        // new nowPosition, so the new row gains its flags and the old one loses them.
        adapter.notifyItemChanged(position)//设置选中项目为选中状态
        // On the first selection this passes -1, a position no row has.
        adapter.notifyItemChanged(beforePosition)//设置之前的选中项目为未选中状态
        //记录选中的项目
        selectedCode = adapter.data[position]
        // 设置按钮展示数据
        switchTextView.text = selectedCode!!.codeName
        // The callback runs before dismiss, so the caller sees the new selection first; the
        // dismiss listener then resets only the button style, keeping the new text.
        onSelectCall?.invoke(selectedCode!!)
        dismiss()// 取消弹窗
    }

    /**
     * Row adapter that draws the flag pair only on the row at nowPosition; the popup sets
     * nowPosition before asking for redraws.
     */
    class UniversityQueryPopupAdapter(
        // 项目所选位置
        var nowPosition: Int, cacheData: MutableList<CodeBS>
    ) :
        BaseQuickAdapter<CodeBS, BaseViewHolder>(
            R.layout.item_university_query_by_popup
        ) {

        /**
         * Shares the given list with setNewInstance only when it already holds data.
         */
        init {
            if (cacheData.isNotEmpty()) {
                setNewInstance(cacheData)
            }
        }

        //设置Adapter要展示的项目数据
        override fun convert(holder: BaseViewHolder, item: CodeBS) {
            holder.setText(R.id.tvQueryName, item.codeName)
            // The flags are shown only on the row whose adapter position matches nowPosition, so
            // exactly one row is marked.
            if (nowPosition == holder.absoluteAdapterPosition) {
                // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so hidden
                // flags keep their space and every row keeps the same layout.
                holder.setVisible(R.id.ivFlagLeft, true)
                    .setVisible(R.id.ivFLagRight, true)
            } else {
                holder.setVisible(R.id.ivFlagLeft, false)
                    .setVisible(R.id.ivFLagRight, false)
            }
        }

    }

}
