/*
 * Shows a class score ranking for one exam passed in through the intent, laid out as a table whose
 * first row and column stay locked while scrolling. shouldInit takes the exam data from the
 * intent, initData sends the rank request, and buildRequest routes the outcome: parsed data builds
 * the table, a message-only result shows a toast and ends the refresh, and a failure shows an
 * error view whose retry calls initData again. The title bar's right icon switches orientation,
 * and each configuration change turns full screen on in landscape and off otherwise.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.lifecycle.lifecycleScope
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ScoreData
import com.lorrovex.hyxs.databean.ScoreRank
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.rmondjone.locktableview.LockTableView
import com.lorrovex.hyxs.databinding.ActivityScoreRankBinding

class StudentScoreRankActivity :
    BaseBindActivity<ActivityScoreRankBinding>() {
    private lateinit var scoreData: ScoreData
    private fun buildRequest(callback: RequestCallbacks<ApiResponse<MutableList<ScoreRank>>>) {
        callback.onParams = { buildScoreTable(it) }
        callback.onSuccess = { message: String, _: String -> this.showRequestError(message) }
        callback.onError = { code: Int, error: String -> this.onRequestFailure(code, error) }
    }

    private fun buildScoreTable(response: ApiResponse<MutableList<ScoreRank>>) {
        // Row 0 starts as an empty placeholder and is replaced by the header once the first entry
        // is read; with an empty response the table holds only this empty row.
        val locktableView: ArrayList<ArrayList<String>> = arrayListOf(ArrayList<String>())
        var index = 0
        val title = ArrayList<String>()
        title.add("姓名")
        title.add("排名")
        title.add("总分")
        // Example: two entries, each with subjects Math and English, give the header 姓名, 排名, 总分,
        // Math, English and then the rows A, 1, total, Math score, English score and B, 2, and so
        // on.
        for (d in response.data) {
            val line = ArrayList<String>()
            line.add(d.name)
            // The rank is the entry's 1-based position in the response list, not something
            // computed from the total.
            line.add((++index).toString())
            line.add(d.total)
            d.data.forEach { s ->
                // The header row is filled from the first entry's subjects only
                if (index == 1) {
                    title.add(s.name)
                }
                line.add(s.value)
            }
            if (index == 1) {
                locktableView[0] = title
            }
            locktableView.add(line)
        }
        LockTableView(activity, viewBinding.vTableView, locktableView)
            .setLockFristColumn(true)
            .setLockFristRow(true)
            .setMaxColumnWidth(80)
            .setMinColumnWidth(10)
            .setMinRowHeight(10)
            .setMaxRowHeight(60)
            .setTextViewSize(13)
            .setFristRowBackGroudColor(R.color.score_rank_highlight)
            .setTableHeadTextColor(R.color.colorBackGroundGrey)
            .setTableContentTextColor(R.color.colorBackGroundWhite)
            .setNullableString("N/A")
            .show()
        // The loading view shown by initData is hidden only after the table has been built.
        return hideStateViews()
    }

    private fun showRequestError(message: String) {
        showInfoToast(message)
        finishRefreshLayout()
    }

    private fun onRequestFailure(code: Int, error: String) {
        showErrorWithCode(code, error)
        showErrorView { reloadData() }
    }

    private fun reloadData() {
        return initData()
    }

    override fun createViewBinding() = ActivityScoreRankBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // The exam data must arrive under the key ec_data; without it init stops with an error
        // toast and scoreData, which initData reads, is never assigned.
        val sd: ScoreData? = intent.getParcelableExtra("ec_data")
        if (null == sd) {
            showErrorToast("考试信息异常")
            return false
        }
        this.scoreData = sd
        return super.shouldInit()
    }

    override fun initData() {
        showLoadingView()
        // The request sends the student's relKey and the exam's JHXKEYA, and buildRequest attaches
        // the callbacks.
        lifecycleScope.apiRequest<ApiResponse<MutableList<ScoreRank>>>(
            ApiRequestCatalog.getStudentClassRankRequest(),
            student.relKey,
            scoreData.JHXKEYA
        ) { buildRequest(this) }
    }

    override fun initView() {
        setTitle("成绩排名")
        titleBar?.setRightIcon(R.drawable.screen_page_ic_exit)
        showInfoToast("提示：可以点击右上角全屏查看")
    }

    // Toggles between landscape and portrait
    override fun onRightClick(titleBar: TitleBar) {
        super.onRightClick(titleBar)
        requestedOrientation = if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppHelper.setFullScreen(this, true)
        } else {
            AppHelper.setFullScreen(this, false)
        }
    }
}
