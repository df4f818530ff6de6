/*
 * Shows a two-tab screen whose pager is built from a key passed by the caller, under a title also
 * passed in. start packs both strings into the launching intent, and shouldInit reads them back
 * and rejects a missing or blank value. initView then sets the title, attaches the pager adapter
 * and binds a lazily built tab navigator to the pager. The navigator's adapter takes its tab
 * labels from this activity, and clicking a tab moves the pager to that tab's index.
 */
package com.lorrovex.hyxs.ui.university

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.graphics.toColorInt
import app.binding.IndicatorCardPagerBinding
import app.ui.adapter.AdmitBatchPagerAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

class UniversityMajorActivity : BaseBindActivity<IndicatorCardPagerBinding>() {

    /**
     * The size of this list sets the tab count, here 2, so adding a label adds a tab.
     */
    private val tabTitles = listOf("简介", "开设院校")

    override fun createViewBinding(): IndicatorCardPagerBinding =
        IndicatorCardPagerBinding.inflate(layoutInflater)

    /**
     * Built on first use in initView; it holds one TabAdapter that refers back to this activity.
     */
    private val navigatorLazy: CommonNavigator by lazy {
        createNavigator(this)
    }

    private var title: String = ""
    private var ecKey: String = ""

    /**
     * A null, empty or whitespace-only extra, such as a name of "  ", returns false here before
     * the base check runs, and title and ecKey keep their empty defaults.
     */
    override fun shouldInit(): Boolean {
        val data = intent.getStringExtra(EXTRA_DATA)
        val key = intent.getStringExtra(EXTRA_KEY)
        if (data.isNullOrBlank() || key.isNullOrBlank()) {
            return false
        } else {
            title = data
            ecKey = key
        }
        return super.shouldInit()
    }

    override fun initData() {
    }

    override fun initView() {
        setTitle(title)
        viewBinding.pager.apply {
            adapter = AdmitBatchPagerAdapter(this@UniversityMajorActivity, ecKey)
        }
        viewBinding.indicator.apply {
            navigator = this@UniversityMajorActivity.getNavigator()
        }
        // Keeps the indicator's selection and scroll in step with the pager as the user swipes.
        ViewPagerHelper.bind(viewBinding.indicator, viewBinding.pager)
    }

    private fun getNavigator(): CommonNavigator {
        return navigatorLazy
    }

    private class TabAdapter(activity: UniversityMajorActivity) : CommonNavigatorAdapter() {

        private val activity: UniversityMajorActivity

        init {
            this.activity = activity
        }

        override fun getCount(): Int {
            return activity.tabTitles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return BezierPagerIndicator(context).apply {
                setColors("#449afd".toColorInt(), "#449afd".toColorInt())
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // The navigator passes an index from 0 to getCount() minus 1, so tabTitles is always
            // indexed within range.
            return ScaleTransitionPagerTitleView(activity.context).apply {
                text = activity.tabTitles[index]
                textSize = 18f
                normalColor = Color.GRAY
                selectedColor = Color.BLACK
                setOnClickListener { onTabClick(activity, index, it) }
            }
        }

        companion object {
            private fun onTabClick(
                activity: UniversityMajorActivity,
                index: Int,
                view: View
            ) {
                activity.viewBinding.pager.currentItem = index
            }
        }
    }

    companion object {

        /**
         * start writes these keys and shouldInit reads them, so both sides always use the same
         * names.
         */
        private const val EXTRA_DATA = "ec_data"
        private const val EXTRA_KEY = "ec_key"

        fun start(
            activity: Activity,
            name: String,
            key: String
        ) {
            val intent = Intent(activity, UniversityMajorActivity::class.java).apply {
                putExtra(EXTRA_DATA, name)
                putExtra(EXTRA_KEY, key)
            }
            activity.startActivity(intent)
        }

        private fun createNavigator(activity: UniversityMajorActivity): CommonNavigator {
            return CommonNavigator(activity).apply {
                // Adjust mode is off, so each tab keeps its own width instead of being stretched
                // to fill the bar.
                isAdjustMode = false
                leftPadding = 0
                rightPadding = 0
                adapter = TabAdapter(activity)
            }
        }
    }
}
