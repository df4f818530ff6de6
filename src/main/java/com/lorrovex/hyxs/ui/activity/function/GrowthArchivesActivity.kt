/*
 * Loads the current student's growth records through `GrowthApi` and shows them in a list, topped
 * by an optional header that summarises basic information. `initView` wires the title bar, avatar,
 * name and RecyclerView to the shared `infoAdapter`. `initData` fills that adapter when the
 * request returns data, and calls itself again from the error view to retry. The avatar, the name,
 * the title-bar right button and every part of the header open `StudentProfileActivity`. List
 * items open `GrowthArchivesDetailsActivity`.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.databinding.ActivityGrowthArchivesBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.GrowthApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.GrowthData
import com.lorrovex.hyxs.databean.GrowthMain
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.adapter.GrowthArchivesAdapter
import com.lorrovex.hyxs.ui.adapter.GrowthSummaryAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class GrowthArchivesActivity : BaseBindActivity<ActivityGrowthArchivesBinding>(), OnItemClickListener{

    /**
     * One adapter lives for the whole activity, so a retry refills it instead of creating a new
     * one.
     */
    private val infoAdapter = GrowthArchivesAdapter()

    override fun createViewBinding(): ActivityGrowthArchivesBinding = ActivityGrowthArchivesBinding.inflate(layoutInflater)

    /**
     * The request is keyed by the student's `relKey` and `teaKey`, and only one of the three
     * callbacks below settles the loading view.
     */
    override fun initData() {
        showLoadingView()
        val request = GrowthApi.getBasicRequest()
        lifecycleScope.apiRequest<ApiResponse<GrowthData>>(
            request,
            student.relKey,
            student.teaKey
        ) {
            setOnParams { response: ApiResponse<GrowthData> ->
                val data = response.data
                // The info list is replaced before the header is added, and a null or empty `main`
                // leaves any earlier header in place.
                infoAdapter.setNewInstance(data.info.toMutableList())
                addBasicInfoHeader(infoAdapter, data.main)
                hideStateViews()
            }
            // This branch has no data, so the list keeps its previous contents and only the
            // message is shown.
            setOnSuccess { message: String, _: String ->
                showInfoToast(message)
                hideStateViews()
            }
            setOnError { code: Int, message: String ->
                showErrorWithCode(code, message)
                // A retry reruns the whole request, loading view included.
                showErrorView {
                    initData()
                }
            }
        }
    }

    override fun initView() {
        setTitle(function3.moduleTitle)
        titleBar?.setBackgroundColor(Color.parseColor("#439AFD"))
        titleBar?.setRightTitle("详情")
        // The avatar is fetched by `teaKey` and cropped to a circle.
        GlideHelper.loadUserAvatar(
            student.teaKey,
            viewBinding.ivStudentImage,
            true,
            GlideHelper.TransformType.CIRCLE
        )
        viewBinding.tvStudentName.text = student.teaName
        // Tapping the avatar previews a full-size image whose path is built from `teaKey`.
        viewBinding.ivStudentImage.setOnClickListener { v ->
            PictureSelectorHelper.previewFile(
                this, "https://images.example/DataImages/${student.teaKey}.jpg"
            )
        }
        viewBinding.tvStudentName.setOnClickListener { v -> openStudentProfile() }
        viewBinding.rvGrowth.layoutManager = LinearLayoutManager(context)
        viewBinding.rvGrowth.adapter = infoAdapter
        // The empty layout appears whenever the info list holds no items, for example before any
        // data arrives.
        infoAdapter.setEmptyView(R.layout.layout_empty_view)
        infoAdapter.setOnItemClickListener(this)
    }

    override fun onTitleBarRightClick(titleBar: TitleBar) {
        super.onTitleBarRightClick(titleBar)
        openStudentProfile()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        infoAdapter.headerLayoutCount
        // Positions outside the data list are ignored, so position 3 with three items does
        // nothing.
        if (position >= 0 && position < infoAdapter.data.size) {
            val intent = Intent(this, GrowthArchivesDetailsActivity::class.java)
            // The details screen receives the tapped item's `type` under "ec_data" and its `title`
            // under "ec_third_data".
            intent.putExtra("ec_data", infoAdapter.data[position].type)
            intent.putExtra("ec_third_data", infoAdapter.data[position].title)
            startActivity(intent)
        }
    }

    private fun openStudentProfile() {
        startActivity(Intent(this, StudentProfileActivity::class.java))
    }

    private fun addBasicInfoHeader(
        adapter: GrowthArchivesAdapter,
        basicData: GrowthMain?
    ) {
        // No header is built when `main` is null or its list is null or empty.
        if (basicData == null || basicData.list.isNullOrEmpty()) return
        val headerView =
            layoutInflater.inflate(R.layout.view_growth_archive_header, viewBinding.rvGrowth, false)

        with(headerView) {
            findViewById<RecyclerView>(R.id.content_list).apply {
                layoutManager = LinearLayoutManager(adapter.context)
                // Each summary row opens the profile, just as a tap on the header does.
                val summaryAdapter = GrowthSummaryAdapter(basicData.list.toMutableList())
                summaryAdapter.setOnItemClickListener { _, _, _ ->
                    openStudentProfile()
                }
                this.adapter = summaryAdapter
            }

            // A blank or null title falls back to the fixed default label.
            findViewById<TextView>(R.id.title).text =
                if (basicData.title.isNullOrBlank()) "基本信息" else basicData.title

            setOnClickListener {
                openStudentProfile()
            }
        }

        // Only one basic info header is shown at a time
        if (adapter.hasHeaderLayout()) adapter.removeAllHeaderView()
        adapter.addHeaderView(headerView)
    }

}
