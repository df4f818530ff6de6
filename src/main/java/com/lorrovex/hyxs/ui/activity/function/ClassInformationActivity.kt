/*
 * Shows a two-tab pager whose titles come from the titles list, with a MagicIndicator navigator
 * bound to the ViewPager so that tapping a tab and swiping keep both in step. initView takes the
 * first title from function.moduleTitle before the lazy navigator is first read, so the tab strip
 * is built with it. The publish icon in the title bar is shown only while the second tab is
 * selected. It opens AddClassDynamicActivity for a result, which is then passed on to every
 * fragment held by the pager adapter.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import app.binding.ImagePagerBinding

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.adapter.ClassInformationFragmentAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

/**
 * 班级资料
 */
@StabilityInferred(parameters = 0)
class ClassInformationActivity : BaseBindActivity<ImagePagerBinding>() {
    /**
     * The first entry is a placeholder replaced in initView; the tab count is the size of this
     * list, which is two.
     */
    private val titles = mutableListOf("", "班级动态")

    override fun createViewBinding() = ImagePagerBinding.inflate(layoutInflater)

    override val titleBarId: Int = R.id.title_bar

    override fun initData() {}

    override fun initView() {
        titles[0] = function.moduleTitle
        viewBinding.leftIcon.setOnClickListener { onBackPressed() }
        // Hidden at start because the pager opens on page 0, and onPageSelected only changes
        // visibility when the page changes.
        viewBinding.ivRightFunction.apply {
            isVisible = false
        }

        viewBinding.ivRightFunction.apply {
            setImageResource(R.mipmap.ic_title_publish)
            setOnClickListener {
                // onActivityResult does not check request code 1635; it forwards every result to
                // each fragment of the adapter.
                startActivityForResult(Intent(this@ClassInformationActivity, AddClassDynamicActivity::class.java), 1635)
            }
        }

        // This is the first read of the lazy navigator, so titles[0] must already be set above.
        viewBinding.indicator.navigator = navigator
        viewBinding.viewPager.adapter = ClassInformationFragmentAdapter(this)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Only the second tab, index 1, shows the publish icon.
                viewBinding.ivRightFunction.isVisible = position == 1
            }
        })
        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (viewBinding.viewPager.adapter as ClassInformationFragmentAdapter).fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    class TitleNavigatorAdapter(private val activity: ClassInformationActivity) : CommonNavigatorAdapter() {
        override fun getCount() = activity.titles.size

        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = BezierPagerIndicator(context)
            // -0x1 has all bits set, which is opaque white as an ARGB colour int. The same value
            // is used for both title colours below, so selected and unselected tabs share one
            // colour.
            indicator.setColors(-0x1)
            return indicator
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val view = ScaleTransitionPagerTitleView(activity.activity)
            view.text = activity.titles[index]
            view.textSize = 18f
            view.setNormalColor(-0x1)
            view.setSelectedColor(-0x1)
            // Tapping a title moves the pager to that index; ViewPagerHelper.bind keeps the
            // indicator following the pager.
            view.setOnClickListener { activity.viewBinding.viewPager.currentItem = index }
            return view
        }
    }

    private val navigator by lazy {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own widths instead of splitting the bar evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.leftPadding = 0
        commonNavigator.rightPadding = 0
        commonNavigator.adapter = TitleNavigatorAdapter(this)
        commonNavigator
    }
}
