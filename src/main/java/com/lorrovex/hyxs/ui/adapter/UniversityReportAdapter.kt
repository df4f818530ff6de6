/*
 * Renders university report cards from UniversityData. Each card shows text from voluntaryModel
 * with fallbacks, a logo, tags, and a collapsible trend chart. Five tab TextViews choose which
 * yearly metric the chart plots. The chosen tab index and the expanded flag are written back onto
 * the item itself, so rebinding a row restores both. Taps on sl_container are routed as child
 * clicks and forwarded to the ordinary item click listener.
 */
package com.lorrovex.hyxs.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.widget.ExpandLayout
import com.lorrovex.hyxs.widget.TagsView
import com.lorrovex.hyxs.widget.UniversityReportLineChart

/**
 * 功能描述：大学报告 结果适配器
 */
class UniversityReportAdapter :
  BaseQuickAdapter<UniversityData, BaseViewHolder>(R.layout.item_university_report),
  OnItemChildClickListener {

  init {
    // onItemChildClick forwards to setOnItemClick, so a tap on this container behaves as a tap on
    // the whole item.
    addChildClickViewIds(R.id.sl_container)
    setOnItemChildClickListener(this)
  }

  override fun convert(holder: BaseViewHolder, item: UniversityData) {
    // When voluntaryModel is null, the type is blank and every statistic shows "-".
    holder.setText(R.id.tv_university_type, item.voluntaryModel?.type ?: "")
      .setText(R.id.tv_university_name, item.name)
      .setText(R.id.tv_university_code, item.code)
      .setText(R.id.tv_university_batch, item.batch)
      .setText(R.id.tv_five_admission, item.voluntaryModel?.fiveAdmission ?: "-")
      .setText(R.id.tv_five_highest, item.voluntaryModel?.fiveHighest ?: "-")
      .setText(R.id.tv_five_rank, item.voluntaryModel?.fiveRanking ?: "-")
      .setText(R.id.tv_five_highest_rank, item.voluntaryModel?.fivehighestRank ?: "-")
      .setText(R.id.tv_five_enrollment, item.voluntaryModel?.fiveEnrollment ?: "-")

    GlideHelper.loadPicture(item.logo, holder.getView(R.id.iv_university))

    holder.getView<TagsView>(R.id.tv_tags)
      .apply {
        // Tags are cleared before this item's tags are added, because the holder may have
        // displayed another item before.
        cleanTag()
        addTags(item.tagsText)
      }

    // The list order is only used for styling. Each button's tag must parse as an Int, and
    // configChart maps 0 to lowest, 1 to low rank, 2 to highest, 3 to highest rank and 4 to plan
    // count.
    val vList = listOf(
      holder.getView<TextView>(R.id.tv_chart_lowest),
      holder.getView(R.id.tv_chart_low_rank),
      holder.getView(R.id.tv_chart_highest),
      holder.getView(R.id.tv_chart_highest_rank),
      holder.getView(R.id.tv_chart_plan_count),
    )
    // Listeners are reattached on every bind, so they capture the current holder and item rather
    // than those of an earlier binding.
    vList.forEach { chartSwitchListener(it, vList, holder, item) }
    changeChartSelectStyle(vList, item.chartSelectPosition)
    configChart(holder, item, item.chartSelectPosition)
  }

  private fun chartSwitchListener(
    vSelectBtn: TextView,
    vList: List<TextView>,
    holder: BaseViewHolder,
    item: UniversityData,
  ): TextView {
    return vSelectBtn.apply {
      setOnClickListener {
        // The tag is read at click time; a tag that is not a whole number makes toInt throw.
        val nextViewPosition = it.tag.toString().toInt()
        // Tapping the tab that is already selected does nothing.
        if (nextViewPosition != item.chartSelectPosition) {
          item.chartSelectPosition = nextViewPosition
          configChart(holder, item, nextViewPosition)
          changeChartSelectStyle(vList, nextViewPosition)
        }
      }
    }
  }

  private fun changeChartSelectStyle(vList: List<TextView>, nextViewPosition: Int) {
    vList.forEach {
      // Tags and position are compared as strings, so tag "2" matches position 2.
      if (it.tag.toString() == nextViewPosition.toString()) {
        it.setTextColor(COLOR_WHITE)
        it.setBackgroundResource(R.drawable.bg_radius_blue_4)
      } else {
        it.setTextColor(COLOR_GRAY)
        it.setBackgroundResource(R.drawable.bg_radius_gray_4_line_b)
      }
    }
  }

  private fun configChart(
    holder: BaseViewHolder,
    item: UniversityData,
    nextViewPosition: Int,
  ) {
    val elContainer = holder.getView<ExpandLayout>(R.id.el_container)
    val chart = holder.getView<UniversityReportLineChart>(R.id.chart)
    val vShowChart = holder.getView<LinearLayout>(R.id.v_show_chart)
    val tvShowChart = holder.getView<TextView>(R.id.tv_show_chart)
    val ivShowChart = holder.getView<ImageView>(R.id.iv_show_chart)
    // The stored isChartExpend restores the collapsed or expanded state before the label and arrow
    // are derived from elContainer.
    elContainer.initExpand(item.isChartExpend)
    elContainer.visibility = if (item.isChartExpend) View.VISIBLE else View.GONE
    updateExpendTipsText(elContainer, tvShowChart, ivShowChart)


    // A null universityChatList hides both the chart area and the toggle text. Otherwise the
    // toggle text is shown again, because the holder may have hidden it for an earlier item.
    item.universityChatList?.also { list ->
      tvShowChart.visibility = View.VISIBLE
      vShowChart.setOnClickListener {
        elContainer.toggleExpand(200)
        // The state is read back after toggling, so the item keeps whatever the layout actually
        // ended in.
        item.isChartExpend = elContainer.isExpand()
        updateExpendTipsText(elContainer, tvShowChart, ivShowChart)
      }

      // The selector picks which field of each entry is plotted for the current tab; an index
      // outside 0–4 plots "".
      chart.show(list) {
        when (nextViewPosition) {
          0 -> it.lowest
          1 -> it.lowrank
          2 -> it.highest
          3 -> it.highrank
          4 -> it.planCount
          else -> ""
        }
      }

    } ?: run {
      elContainer.visibility = View.GONE
      tvShowChart.visibility = View.GONE
    }
  }

  private fun updateExpendTipsText(
    elContainer: ExpandLayout,
    tvShowChart: TextView,
    ivShowChart: ImageView,
  ) {
    // Texts: "隐藏历年趋势图" hides the trend chart and "展开历年趋势图" expands it.
    if (elContainer.isExpand()) {
      tvShowChart.text = "隐藏历年趋势图"
      ivShowChart.setImageResource(R.mipmap.icon_expandable_text_up)

    } else {
      tvShowChart.text = "展开历年趋势图"
      ivShowChart.setImageResource(R.mipmap.icon_expandable_text_down)
    }
  }

  override fun onItemChildClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    setOnItemClick(view, position)
  }

  companion object {
    private val COLOR_WHITE = Color.parseColor("#FFFFFF")
    private val COLOR_GRAY = Color.parseColor("#B3B3B3")
  }
}
