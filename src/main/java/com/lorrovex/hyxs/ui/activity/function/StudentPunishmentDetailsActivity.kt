/*
 * Shows one punishment record across three swipeable pages, with a tab strip and a screen title
 * that track the current page. shouldInit reads the record from the intent. The pager adapter is
 * created lazily from that record, so it must not be touched before shouldInit succeeds. titles
 * sets the tab count, the tab labels and the title text for each page index. A ViewPager listener
 * forwards scroll events to the indicator.
 */
package com.lorrovex.hyxs.ui.activity.function

import app.ui.adapter.StudentPunishmentPagerAdapter
import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.lorrovex.hyxs.databean.StudentPunishment
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView
import app.binding.IndicatorPagerBinding4
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

class StudentPunishmentDetailsActivity
    : BaseBindActivity<IndicatorPagerBinding4>(){
    private lateinit var punishmentData:StudentPunishment
    // The index here matches the pager page index, used both for tab labels and in onPageSelected.
    private val titles = listOf("处罚详情", "申诉信息", "执行信息")
    private val navigatorLazy = lazy { createNavigator() }
    // Lazy because createPagerAdapter reads punishmentData, which is set only in shouldInit.
    private val pagerAdapterLazy = lazy { createPagerAdapter() }

    override fun createViewBinding(): IndicatorPagerBinding4 {
        return IndicatorPagerBinding4.inflate(layoutInflater)
    }

    private fun getPagerAdapter() = pagerAdapterLazy.value
    private fun getNavigator() = navigatorLazy.value

    override fun shouldInit(): Boolean {
        val data = intent?.getParcelableExtra<StudentPunishment>("extra_student_punishment")
        // A missing extra aborts init without a message, leaving punishmentData unassigned.
        if (null != data) punishmentData = data else return false
        return super.shouldInit()
    }

    override fun initData() {}

    // Public and nonzero only if other code sets it. While it is 0, back behaves normally.
    var resultCode = 0
    override fun onBackPressed() {
        // A nonzero value is returned to the caller as the result code before the screen closes.
        if (resultCode != 0){
            setResult(resultCode)
            finish()
        }
        else super.onBackPressed()
    }

    override fun initView() {
        setTitle(titles[0])

        binding.apply {
            viewPager.adapter = getPagerAdapter()
            indicator.navigator = getNavigator()
            // The indicator does not observe the pager on its own, so each callback is forwarded
            // to it by hand.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                    binding.indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    binding.indicator.onPageSelected(position)
                    // Tab taps and selectPage also change the page, so the title follows them too.
                    setTitle(titles[position])
                }

            })
        }
    }

    // Public so code outside the activity can switch pages. The index must be within 0 to 2.
    fun selectPage(pagerIndex: Int){
        binding.viewPager.currentItem = pagerIndex
    }

    private fun createPagerAdapter():StudentPunishmentPagerAdapter{
        return StudentPunishmentPagerAdapter(this, punishmentData)
    }

    private fun createNavigator():CommonNavigator{
        return CommonNavigator(this).apply {
            // Adjust mode off with zero side padding.
            isAdjustMode = false
            leftPadding = 0
            rightPadding = 0
            adapter = PunishmentTabAdapter(this@StudentPunishmentDetailsActivity)
        }
    }

    class PunishmentTabAdapter(private val activity: StudentPunishmentDetailsActivity):CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return activity.titles.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            // The title view is built from activity.activity rather than the supplied context.
            return ScaleTransitionPagerTitleView(activity.activity).apply {
                text = activity.titles[index]
                setTextSize(16f)
                normalColor = Color.GRAY
                selectedColor = Color.BLACK
                setOnClickListener {
                    // Clicking a tab moves the pager, which in turn fires onPageSelected and
                    // updates the title.
                    activity.binding.viewPager.currentItem = index
                }
            }
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            return BezierPagerIndicator(context).apply {
                // The same color is passed twice, so the indicator keeps one color at every
                // position.
                setColors(Color.parseColor("#449afd"), Color.parseColor("#449afd"))
            }
        }
    }

    companion object
}
