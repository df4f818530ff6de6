/*
 * Loads a university report for the current user and shows it in a refreshable list. shouldInit
 * must read the achievement flag and key from the launching intent, which buildIntent fills,
 * before initData starts the request. A response fills the adapter and, when it carries a
 * non-blank URL, adds a header whose button opens UniversityReportDownloadActivity with that URL.
 * Errors show a retry view that repeats the same request, and tapping a row opens
 * UniversityIntroductionActivity with that row's item.
 */
package com.lorrovex.hyxs.ui.university

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityDataList
import com.lorrovex.hyxs.ui.adapter.UniversityAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

class UniversityReportActivity : BaseBindActivity<RefreshListBinding>(), OnItemClickListener {
    private val reportAdapter = UniversityAdapter()
    /**
     * Holds the last non-blank report URL and stays empty until a response supplies one.
     */
    private var downloadUrl = ""
    private var isAchievement = false
    private var achievementKey = ""

    override fun createViewBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        val achievement = intent?.getBooleanExtra(KEY_ACHIEVEMENT, false)
        val key = intent?.getStringExtra(KEY_ACHIEVEMENT_KEY)
        // getBooleanExtra yields null here only when there is no intent, while a missing key
        // string also stops init, with an error toast.
        if (achievement == null || key == null) {
            showErrorToast("数据异常")
            return false
        }
        isAchievement = achievement
        achievementKey = key
        return super.shouldInit()
    }

    override fun initData() = loadReportData()

    override fun initView() {
        setTitle("志愿报告")
        reportAdapter.setOnItemClickListener(this)
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = reportAdapter
        setRefreshEnabled()
    }

    private fun loadReportData() {
        // The flag is sent as "1" or "0" after the two user keys, and every reload sends the flag
        // and key captured in shouldInit.
        lifecycleScope.apiRequest<ApiResponse<UniversityDataList>>(
            UniversityApi.getUniversityAchievement(),
            currentUser.relKey,
            currentUser.userKey,
            if (isAchievement) "1" else "0",
            achievementKey
        ) {
            onStart(::retryLoad)
            onParams(::handleReportData)
            // This handler shows the message it receives as a toast, then hides the state views
            // and leaves the list unchanged.
            onSuccess { message, _ -> handleFailure(message) }
            onError(::handleError)
        }
    }

    private fun retryLoad() = showLoadingView()

    private fun handleReportData(data: ApiResponse<UniversityDataList>) {
        // The download header is only shown when the report has a non-blank URL
        val url = data.data.url?.takeUnless { it.isBlank() }
        if (url != null) {
            downloadUrl = url
            val view =
                LayoutInflater.from(this).inflate(R.layout.item_university_report, null).also {
                    it.findViewById<LinearLayout>(R.id.btnDownloadReport).setOnClickListener(::onHeaderClick)
                }
            reportAdapter.addHeaderView(view)
        } else {
            reportAdapter.removeAllHeaderView()
        }
        // Replaces the whole list, so a reload drops the rows from any earlier response.
        reportAdapter.setNewInstance(data.data.list)
        refreshStudent()
    }
    
    private fun onHeaderClick(view: View) = startDownloadActivity()

    private fun startDownloadActivity() = when {
        downloadUrl.isNotBlank() -> startActivity(UniversityReportDownloadActivity::class) {
            UniversityReportDownloadActivity.putDownloadUrl(this, downloadUrl)
        }
        else -> showInfoToast("下载地址获取失败")
    }

    private fun handleFailure(message: String) {
        showInfoToast(message)
        hideStateViews()
    }

    private fun handleError(code: Int, error: String) {
        showErrorWithCode(code, error)
        // The error view's retry runs the full request again with the same parameters.
        showErrorView(::reloadData)
    }

    private fun reloadData() = loadReportData()

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(Intent(this, UniversityIntroductionActivity::class.java).apply {
            putExtra("ec_data", reportAdapter.data[position])
        })
    }

    companion object {
        /**
         * Writes both extras into the caller's intent and returns that same intent, so shouldInit
         * can accept the launch.
         */
        fun buildIntent(intent: Intent, isAchievement: Boolean, achievementKey: String): Intent {
            intent.putExtra(KEY_ACHIEVEMENT, isAchievement)
            intent.putExtra(KEY_ACHIEVEMENT_KEY, achievementKey)
            return intent
        }
        private const val KEY_ACHIEVEMENT = "extra_achievement"
        private const val KEY_ACHIEVEMENT_KEY = "extra_achievement_key"
    }
}
