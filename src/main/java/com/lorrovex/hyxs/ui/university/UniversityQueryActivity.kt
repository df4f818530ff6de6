/*
 * Runs the university search page: a text field whose input is sent as a keyword query once it has
 * two or more characters or is submitted from the keyboard. Matching universities fill a list, and
 * related majors fill a grid in a header above that list. Quick tags put their own text into the
 * field, and the text watcher then starts the search; one of these tags is filled from a location
 * fix. A shared counter, searchSeq, goes up with every search and whenever the field is cleared,
 * and callbacks from an older request compare their own number with it and do nothing. Clearing
 * the field, or pressing back while it has text, empties the results and shows the tags again.
 */
package com.lorrovex.hyxs.ui.university

import com.lorrovex.hyxs.ui.university.adapter.UniversityQuerySubjectAdapter
import app.ui.adapter.UniversityAdapter
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.UniversityApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.UniversityQueryData
import com.lorrovex.hyxs.databean.UniversityQuerySubjectData
import com.lorrovex.hyxs.helper.AppLog
import com.lorrovex.hyxs.helper.LocationClientHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.OptionListPopup
import com.lorrovex.hyxs.databinding.ActivityUniversityQueryBinding

/**
 * 院校查询页面
 */
class UniversityQueryActivity : BaseBindActivity<ActivityUniversityQueryBinding>(), OnItemClickListener {

    /**
     * This root view id is the value titleBarId hands to the base class.
     */
    private val layoutResId: Int = R.id.rootView_

    /**
     * startLocating and stopLocating both use this helper, and the listener is detached after a
     * successful fix and in onDestroy.
     */
    private val locationHelper = LocationClientHelper()

    private val resultAdapter = UniversityAdapter()
    /**
     * Related majors from the latest result; the header popup reads names and codes from this list
     * by position.
     */
    private var specialities: MutableList<UniversityQuerySubjectData> = mutableListOf()
    /**
     * Number of the newest search. Example: typing "ab" starts search 1 and "abc" starts search 2;
     * if the reply to search 1 arrives late, 1 != 2, so its callbacks return early.
     */
    private var searchSeq = 0

    /**
     * Inflated on first use; createResultList reads a RecyclerView from it, so touching
     * subjectAdapter also builds this header.
     */
    private val headerView by lazy { createHeaderView() }
    private val subjectAdapter: UniversityQuerySubjectAdapter by lazy { createResultList() }

    override val titleBarId: Int get() = layoutResId

    override fun initData() {

    }

    override fun createViewBinding(): ActivityUniversityQueryBinding {
        return ActivityUniversityQueryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.ivBack.setOnClickListener(::goBack)

        viewBinding.rvQuery.layoutManager = LinearLayoutManager(context)
        viewBinding.rvQuery.adapter = resultAdapter
        // Keeps the majors header in the list even when no university matched.
        resultAdapter.headerWithEmptyEnable = true
        // Each query returns a single list, so paging is turned off.
        resultAdapter.loadMoreModule.isEnableLoadMore = false
        resultAdapter.setOnItemClickListener(this)

        // 绑定控件
        bindTagViews()
        bindInputListeners()

        // With the ec_type extra set to true, the page shows the soft keyboard on the input as soon
        // as it opens.
        if (intent.getBooleanExtra("ec_type", false)) {
            KeyboardUtils.showSoftInput(viewBinding.etSearch)
        }
    }

    override fun onBackPressed() {
        // A first back press only clears a non-empty field, which makes the text watcher reset the
        // page; only a second press leaves.
        if (viewBinding.etSearch.text.isNotEmpty()) {
            viewBinding.etSearch.setText("")
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Detaching the listener keeps a late location fix from touching the views of a destroyed
        // page.
        stopLocating()
        super.onDestroy()
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(activity, UniversityIntroductionActivity::class.java)
        // The tapped university is passed to the introduction page under the ec_data key.
        intent.putExtra("ec_data", resultAdapter.data[position])
        this.startActivity(intent)
    }

    // 绑定控件
    private fun bindInputListeners() {
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                AppLog.info("s = [${s}]")
                // Three cases: blank text resets the page, more than one character searches, and a
                // single character only hides the tags.
                if (s.isNullOrBlank()) {
                    viewBinding.vLoadStateLoading.visibility = View.GONE
                    viewBinding.vLoadStateResult.visibility = View.GONE

                    // Bumping the counter makes any request still in flight drop its reply, so old
                    // results do not reappear on the emptied page.
                    searchSeq++
                    specialities.clear()
                    resultAdapter.setNewInstance(null)
                    if (resultAdapter.hasHeaderLayout()) {
                        resultAdapter.removeAllHeaderView()
                    }
                    viewBinding.vQueryTag.visibility = View.VISIBLE

                } else if (s.length > 1) {
                    // 开始搜索
                    viewBinding.vQueryTag.visibility = View.GONE
                    // Typing searches without the loading popup and keeps the keyboard open; the
                    // length counts spaces, so " a" also starts a search.
                    this@UniversityQueryActivity.search(s.toString(), false)
                } else {
                    // One character is too short to search, but the tags are still hidden.
                    viewBinding.vQueryTag.visibility = View.GONE
                }
            }
        })
        viewBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 注意，此处必须使用getAction()，即按下的动作，否则会执行两次（一次按下，一次抬起）
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action
                ) {

                    // A submit from the keyboard shows the loading popup and hides the keyboard.
                    this@UniversityQueryActivity.search(viewBinding.etSearch.text.toString(), true)
                    return true
                }
                return false
            }
        })
        viewBinding.etSearch.setOnKeyListener { v, keyCode, event ->
            // 注意，此处必须使用getAction()，即按下的动作，否则会执行两次（一次按下，一次抬起）
            if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action) {
                // The default isShowLoading is true, so the Enter key behaves like the editor
                // search action.
                viewBinding.etSearch.text.toString().run(this@UniversityQueryActivity::search)
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun bindTagViews() {
        // 获取定位
        startLocating()


        viewBinding.tvQueryTagUniversity.setOnClickListener(::openFilter)
        viewBinding.tvQueryTagSubjectIntroduction.setOnClickListener(::openSubjectIntro)


        // 地区与层次标签
        viewBinding.tvQueryTagGuangZhou.bindTagClick()
        viewBinding.tvQueryTagBeiJin.bindTagClick()
        viewBinding.tvQueryTag985.bindTagClick()
        viewBinding.tvQueryTag211.bindTagClick()
        viewBinding.tvQueryTagYiLiu.bindTagClick()

        // 院校类型标签
        viewBinding.tvQueryTagType1.bindTagClick()
        viewBinding.tvQueryTagType2.bindTagClick()
        viewBinding.tvQueryTagType3.bindTagClick()
        viewBinding.tvQueryTagType4.bindTagClick()
        viewBinding.tvQueryTagType5.bindTagClick()
        viewBinding.tvQueryTagType6.bindTagClick()

        // 专业标签
        viewBinding.tvQueryTagMajor1.bindTagClick()
        viewBinding.tvQueryTagMajor2.bindTagClick()
        viewBinding.tvQueryTagMajor3.bindTagClick()
    }

    // 点击标签时把标签文字填入搜索框
    private fun TextView.bindTagClick() {
        this.setOnClickListener {
            val sb = this.text.toString()
            // Setting the text fires the text watcher, which hides the tags and runs the search
            // when there are two or more characters; the cursor then moves to the end.
            viewBinding.etSearch.setText(sb)
            viewBinding.etSearch.setSelection(sb.length)
        }
    }

    // 打开筛选页面
    private fun openFilter(view: View) {
        openActivity(UniversityFilterActivity::class.java)
    }

    // 搜相关专业
    private fun createHeaderView(): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.header_university_query_subject, viewBinding.rvQuery, false)
        val llSubjectHeader: LinearLayout = view.findViewById(R.id.llSubjectHeader)
        // The popup opens only when there are related majors, and picking an option opens the
        // major page with that entry's name and code.
        llSubjectHeader.setOnClickListener {
            if (specialities.isNotEmpty()) {
                OptionListPopup(context)
                    .setTitleText("相近专业")
                    .setItems(specialities.map { it.name })
                    .setOnOptionClickListener { position, _ ->
                        UniversityMajorActivity.start(activity, specialities[position].name, specialities[position].code)
                    }
                    .showPopupWindow()
            }
        }
        return view
    }

    // 打开搜专业名称的页面
    private fun openSubjectIntro(view: View) {
        openActivity(SubjectIntroductionActivity::class.java)
    }

    private fun goBack(view: View) {
        onBackPressed()
    }

    /**
     * 搜索院校
     */
    private fun search(inputText: String, isShowLoading: Boolean = true) {

        // Whitespace-only input gets a toast and leaves the counter unchanged.
        if (inputText.trim().isBlank()) {
            showInfoToast("请输入搜索内容")
            return
        }
        // Taking a new number before the request makes every earlier request stale.
        val seq = ++searchSeq
        if (isShowLoading) {
            showLoadingPopup()
            KeyboardUtils.hideSoftInput(this)
        }

        lifecycleScope.apiRequest<ApiResponse<UniversityQueryData>>(UniversityApi.getUniversityKeyword(), inputText) {
            onStart {
                // The loading row replaces the result row while the request runs.
                viewBinding.vLoadStateLoading.visibility = View.VISIBLE
                viewBinding.vLoadStateResult.visibility = View.GONE
            }
            onParams {
                // A stale reply returns here before it touches any view.
                if (seq != searchSeq) return@onParams
                viewBinding.vLoadStateLoading.visibility = View.GONE
                viewBinding.vLoadStateResult.visibility = View.VISIBLE

                // Example: 3 majors and 12 universities give "共找到3个专业，12所学校".
                viewBinding.tvLoadStateResult.text =
                    "共找到${it.data.specialities.size}个专业，${it.data.universities.size}所学校"

                if (it.data.universities.isEmpty()) {
                    resultAdapter.setNewInstance(ArrayList())
                } else {
                    resultAdapter.setNewInstance(it.data.universities)
                }
                // With no majors the header is removed from the list.
                if (it.data.specialities.isEmpty()) {
                    if (resultAdapter.hasHeaderLayout()) {
                        resultAdapter.removeAllHeaderView()
                    }
                } else {
                    specialities = it.data.specialities
                    // If a header is already attached from an earlier search, only its grid data
                    // is replaced; otherwise the lazily built header is added first and then
                    // filled.
                    if (resultAdapter.hasHeaderLayout()) {
                        subjectAdapter.setNewInstance(it.data.specialities)
                    } else {
                        // 搜专业名称
                        resultAdapter.addHeaderView(headerView)
                        subjectAdapter.setNewInstance(it.data.specialities)
                    }
                }
            }
            // This callback treats the result as empty: it shows zero counts and clears the
            // majors, the list and the header.
            onSuccess { _, _ ->
                if (seq != searchSeq) return@onSuccess
                viewBinding.vLoadStateLoading.visibility = View.GONE
                viewBinding.vLoadStateResult.visibility = View.VISIBLE

                viewBinding.tvLoadStateResult.text = "共找到0个专业，0所学校"

                specialities.clear()
                resultAdapter.setNewInstance(null)
                if (resultAdapter.hasHeaderLayout()) {
                    resultAdapter.removeAllHeaderView()
                }
            }
            // On an error both load-state rows are hidden, the previous list stays in place, and
            // the code and message go to showErrorWithCode.
            onError { code, message ->
                if (seq != searchSeq) return@onError
                viewBinding.vLoadStateLoading.visibility = View.GONE
                viewBinding.vLoadStateResult.visibility = View.GONE

                specialities.clear()
                showErrorWithCode(code, message)
            }
            onFinally {
                // There is no sequence check here, so the finish of a stale request also dismisses
                // the loading popup.
                dismissLoadingPopup()
            }
        }
    }

    private fun startLocating() {
        // This placeholder text stays until a usable fix arrives.
        viewBinding.tvQueryTagLocation.text = "定位中..."
        locationHelper.start(context, locationListener)
    }

    private fun stopLocating() {
        locationHelper.removeListener(locationListener)
    }

    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {

            if (location == null) return

            // Only GPS or WiFi fixes end locating; other location types are ignored, and the
            // listener stays attached for later updates.
            if (location.locType == LocationClientHelper.LocType.SUCCESS_GPS.value ||
                location.locType == LocationClientHelper.LocType.SUCCESS_WIFI.value
            ) {
                stopLocating()
                viewBinding.tvQueryTagLocation.visibility = View.VISIBLE
                if (!location.province.isNullOrBlank()) {
                    viewBinding.tvQueryTagLocation.text = location.province
                    // The province becomes a tag like the others and fills the search field when
                    // tapped.
                    viewBinding.tvQueryTagLocation.bindTagClick()
                } else {
                    viewBinding.tvQueryTagLocation.text = "定位失败"
                    // Tapping the failure tag starts locating again and shows the placeholder text
                    // once more.
                    viewBinding.tvQueryTagLocation.setOnClickListener {
                        startLocating()
                    }
                }
            }
        }
    }

    private fun createResultList(): UniversityQuerySubjectAdapter {
        // The majors grid lives inside the header view, so building this adapter also inflates the
        // header.
        val recyclerView: RecyclerView = headerView.findViewById(R.id.headerRecyclerView)
        val adapter = UniversityQuerySubjectAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            UniversityMajorActivity.start(activity, adapter.data[position].name, adapter.data[position].code)
        }
        // Majors are laid out in two columns.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        return adapter
    }

}
