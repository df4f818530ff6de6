/*
 * Runs a three-tab match screen whose pages are fragments built from an achievement flag and key
 * taken from the launching intent. If no saved personal setting exists, shouldInit opens the
 * settings screen for a result and stops there. onActivityResult then either builds the views late
 * and refreshes every page, or finishes. The order, report and preferences screens are launched
 * through callback helpers, and a RESULT_OK from them leads to refreshData. The pager adapter and
 * tab navigator are lazy, so they read isAchievement and achievementKey only after shouldInit has
 * filled them in.
 */
package com.lorrovex.hyxs.ui.university

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.university.detail.UniversityListFragment
import com.lorrovex.hyxs.databinding.ActivityUniversityMatchBinding
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.UniversityUserSetting
import com.lorrovex.hyxs.helper.TimeLimit
import com.lorrovex.hyxs.helper.UniversitySettingHelper
import com.lorrovex.hyxs.ui.adapter.AchievementPagerAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.widget.GuideView
import com.umeng.analytics.MobclickAgent
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import java.util.concurrent.TimeUnit

class UniversityMatchActivity : BaseBindActivity<ActivityUniversityMatchBinding>() {

    /**
     * This must not be touched before shouldInit sets isAchievement and achievementKey, because
     * createAdapter copies them on first access; initView is the first caller.
     */
    private val adapterLazy: AchievementPagerAdapter by lazy {
        createAdapter(this)
    }

    private val tabTitles = listOf("推  荐", "冲  刺", "保  底")

    override fun createViewBinding(): ActivityUniversityMatchBinding =
        ActivityUniversityMatchBinding.inflate(layoutInflater)

    /**
     * Points the base class at the custom title container in this layout.
     */
    override val titleBarId: Int
        get() = viewBinding.vTitleContainer.id

    private val navigatorLazy: CommonNavigator by lazy {
        createNavigator(this)
    }

    private var achievementKey: String = ""
    private var isAchievement: Boolean = false
    /**
     * Set only at the end of initView, so onActivityResult can tell whether the views still need
     * building when the settings screen returns.
     */
    private var viewsInitialized = false

    /**
     * Set from outside through setCharged. onReportClick uses it to decide whether the report
     * opens directly or the order screen comes first.
     */
    private var isCharged = false
    fun setCharged(charged: Boolean) {
        isCharged = charged
    }

    /**
     * Shows the report entry and wires its button; it is called from outside this class.
     */
    fun initReport() {
        viewBinding.vReport.visibility = View.VISIBLE
        viewBinding.tvToReport.setOnClickListener {
            onReportClick(this, it)
        }
    }

    private fun getAdapter(): AchievementPagerAdapter {
        return adapterLazy
    }

    private fun getNavigator(): CommonNavigator {
        return navigatorLazy
    }

    override fun shouldInit(): Boolean {
        // getBooleanExtra itself never returns null, so achievement is null only when there is no
        // intent; a missing key string gives null and also fails the check.
        val achievement = intent?.getBooleanExtra(EXTRA_ACHIEVEMENT, false)
        val achievementKey = intent?.getStringExtra(EXTRA_ACHIEVEMENT_KEY)
        if (achievement == null || achievementKey == null) {
            showErrorToast("数据异常")
            return false
        } else {
            this.isAchievement = achievement
            this.achievementKey = achievementKey
        }

        // Personal settings are required before matching; ask for them first
        return if (UniversitySettingHelper.loadUniversitySetting() != null) {
            super.shouldInit()
        } else {
            showErrorToast("请先设置个人信息")
            // The result comes back through onActivityResult under REQUEST_CODE_SETTINGS.
            startActivityForResult(
                Intent(
                    context, UniversityPersonalSettingActivity::class.java
                ), REQUEST_CODE_SETTINGS
            )
            false
        }
    }

    override fun initData() {
        // A failing analytics call is caught and ignored so it cannot stop startup.
        runCatching { MobclickAgent.onEvent(this, "university_ai") }
    }

    override fun initView() {
        viewBinding.ivBack.setOnClickListener {
            onBackClick(this, it)
        }
        viewBinding.ivVip.setOnClickListener {
            onOrderClick(this, it)
        }
        viewBinding.ivPreferencesSetting.setOnClickListener {
            onPreferencesClick(this, it)
        }
        viewBinding.vpPager.apply {
            adapter = this@UniversityMatchActivity.getAdapter()
            // A limit equal to the page count keeps every page alive once created, instead of
            // releasing pages far from the current one.
            offscreenPageLimit = this@UniversityMatchActivity.getAdapter().fragments.size
        }
        viewBinding.miTab.apply {
            navigator = this@UniversityMatchActivity.getNavigator()
        }
        ViewPagerHelper.bind(viewBinding.miTab, viewBinding.vpPager)
        viewsInitialized = true
        // The preferences button and its guide appear only when not in achievement mode.
        if (!isAchievement) {
            viewBinding.ivPreferencesSetting.visibility = View.VISIBLE
            showGuide()
        }
    }

    private class TabAdapter(activity: UniversityMatchActivity) : CommonNavigatorAdapter() {

        private val activity: UniversityMatchActivity

        init {
            this.activity = activity
        }

        override fun getCount(): Int {
            return activity.tabTitles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return WrapPagerIndicator(context).apply {
                fillColor = Color.WHITE
            }
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ClipPagerTitleView(context).apply {
                text = activity.tabTitles[index]
                setTextColor(Color.WHITE)
                clipColor = ContextCompat.getColor(context, R.color.orange_500)
                // dip2px converts 13 dp to pixels, and that pixel figure is what is passed as the
                // text size.
                setTextSize(UIUtil.dip2px(context, 13.0).toFloat())
                setOnClickListener { onTabClick(activity, index, it) }
            }
        }

        companion object {
            private fun onTabClick(
                activity: UniversityMatchActivity,
                index: Int,
                view: View
            ) {
                activity.viewBinding.vpPager.currentItem = index
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled order, leaves the pages as they are.
     */
    fun onResult(code: Int) {
        if (code == RESULT_OK) {
            refreshData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SETTINGS) {
            // The settings screen must return RESULT_OK with a UniversityUserSetting under
            // "ec_data"; a cancel, or RESULT_OK without that parcel, closes this screen.
            val dataBean =
                data?.getParcelableExtra<UniversityUserSetting>("ec_data")
            if (resultCode == RESULT_OK && dataBean != null) {
                // When shouldInit stopped for missing settings, this is where the views are first
                // built.
                if (!viewsInitialized) {
                    initView()
                }
                refreshData()
            } else {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun refreshData() {
        // Each fragment is cast to UniversityListFragment, so the adapter must hold only that type
        // or the cast throws.
        getAdapter().fragments.forEach {
            (it as UniversityListFragment).refresh()
        }
    }

    // Shows the preferences guide at most once per 30 days
    private fun showGuide() {
        try {
            if (TimeLimit.isExpired(
                    TimeLimit.LimitType.UNIVERSITY_PREFERENCES_SETTING_LIMIT, 30, TimeUnit.DAYS
                )
            ) {
                // The timestamp is stored before the guide is built, so even if showing it throws,
                // the next attempt still waits another 30 days; any exception here is dropped.
                TimeLimit.recordTimestamp(TimeLimit.LimitType.UNIVERSITY_PREFERENCES_SETTING_LIMIT)
                GuideView.Builder.newInstance(this)
                    .setTargetView(viewBinding.ivPreferencesSetting)
                    .setCancelable(true)
                    .setCustomView(ImageView(this).apply {
                        setImageResource(R.drawable.guide_university_preferences_setting)
                    })
                    .setDirection(GuideView.Direction.LEFT_BOTTOM)
                    .setShape(GuideView.Shape.RECTANGULAR)
                    .setDismissOnTouch(true)
                    .build()
                    .show()
            }
        } catch (e: Exception) {
        }
    }

    companion object {

        private const val EXTRA_ACHIEVEMENT = "extra_achievement"
        private const val EXTRA_ACHIEVEMENT_KEY = "extra_achievement_key"

        /**
         * Only the settings request uses this code in onActivityResult; other codes go to the base
         * class.
         */
        private const val REQUEST_CODE_SETTINGS = 1219

        /**
         * Callers use this to fill the launching intent, with the same keys that shouldInit reads.
         */
        fun putAchievementExtras(
            intent: Intent,
            isAchievement: Boolean,
            achievementKey: String
        ): Intent {
            return intent.apply {
                putExtra(EXTRA_ACHIEVEMENT, isAchievement)
                putExtra(EXTRA_ACHIEVEMENT_KEY, achievementKey)
            }
        }

        private fun onBackClick(activity: UniversityMatchActivity, view: View) {
            activity.onBackPressed()
        }

        private fun onOrderClick(activity: UniversityMatchActivity, view: View) {
            activity.startActivityForResult(UniversityOrderActivity::class) { result, data ->
                activity.onResult(result)
            }
        }

        private fun onReportClick(activity: UniversityMatchActivity, view: View) {
            runCatching { MobclickAgent.onEvent(activity, "universities_report_button") }
            // A charged user opens the report with the current flag and key. Others go to the
            // order screen, whose RESULT_OK refreshes the pages but does not change isCharged.
            if (activity.isCharged) {
                activity.startActivity(
                    UniversityReportActivity::class
                ) {
                    UniversityReportActivity.buildIntent(
                        this, activity.isAchievement, activity.achievementKey
                    )
                }
            } else {
                activity.startActivityForResult(
                    UniversityOrderActivity::class
                ) { result, data ->
                    activity.onResult(result)
                }
            }
        }

        private fun createAdapter(activity: UniversityMatchActivity): AchievementPagerAdapter {
            return AchievementPagerAdapter(activity, activity.isAchievement, activity.achievementKey)
        }

        private fun onPreferencesClick(activity: UniversityMatchActivity, view: View) {
            activity.startActivityForResult(
                UniversityPreferencesSettingActivity::class
            ) { result, data ->
                activity.onResult(result)
            }
        }

        private fun createNavigator(activity: UniversityMatchActivity): CommonNavigator {
            return CommonNavigator(activity).apply {
                scrollPivotX = 0.35f
                // Adjust mode stretches the three tabs to fill the bar's width.
                isAdjustMode = true
                adapter = TabAdapter(activity)
            }
        }
    }
}
