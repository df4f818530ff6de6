/*
 * Hosts an e-card management screen where a bottom bar and a ViewPager2 switch between four pages:
 * location, call history, chat and settings. initData requests the student's device list. A list
 * response stores the devices, selects the first one and marks the screen bound. A plain success
 * response marks it unbound and jumps to settings. The bound flag limits tab selection and
 * swiping, and the loading flag blocks the device-switch dialog until a request ends, while the
 * chosen device is kept in an activity-scoped ViewModel.
 */
package com.lorrovex.hyxs.ui.activity.function

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.app.ui.fragment.ECardCallHistoryFragment
import com.lorrovex.app.ui.fragment.ECardChatFragment
import com.lorrovex.app.ui.fragment.ECardLocationFragment
import com.lorrovex.app.ui.fragment.ECardSettingFragment
import com.roughike.bottombar.OnTabSelectListener
import com.lorrovex.hyxs.databinding.ActivityECardManageBinding as ECardManageBinding

class ECardManageActivity : BaseBindActivity<ECardManageBinding>() {
    /**
     * Obtained through viewModels, so it lives as long as the activity's ViewModelStore;
     * selectedDevice stays null until a non-empty list arrives.
     */
    class ECardViewModel : ViewModel() {
        val selectedDevice = MutableLiveData<ECardDevice?>()
        var devices: List<ECardDevice> = emptyList()
    }

    private class ECardPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * The four fragments are built anew from this list on each request, so page positions 0 to
         * 3 must match the tab mapping and the title switch below.
         */
        private val pages = listOf(
            { ECardLocationFragment.newInstance() },
            { ECardCallHistoryFragment.createInstance() },
            { ECardChatFragment.createInstance() },
            { ECardSettingFragment.newInstance() }
        )

        override fun createFragment(position: Int): Fragment {
            return pages.get(position)()
        }

        override fun getItemCount(): Int {
            return pages.size
        }
    }

    private val viewModel: ECardViewModel by viewModels<ECardViewModel>()
    private lateinit var pagerAdapter: ECardPagerAdapter
    /**
     * False until a list response arrives; it decides which tabs may be selected and whether
     * swiping is allowed.
     */
    private var bound = false
    /**
     * Starts true so the right title button only shows a toast until the first request reaches
     * onFinally.
     */
    private var loading = true


    override fun createViewBinding(): ECardManageBinding {
        return ECardManageBinding.inflate(this.layoutInflater)
    }

    override fun initView() {
        setTitle(function3.moduleTitle)

        val titleBar = this.titleBar
        if (titleBar != null) {
            titleBar.setRightIcon(R.mipmap.ic_action_back)
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    this@ECardManageActivity.onBackPressed()
                }

                override fun onTitleClick(titleBar: TitleBar?) {
                    super.onTitleClick(titleBar)
                }

                override fun onRightClick(titleBar: TitleBar?) {
                    super.onRightClick(titleBar)
                    if (this@ECardManageActivity.loading) {
                        this@ECardManageActivity.showInfoToast("更新校牌数据中...")
                        return
                    }
                    this@ECardManageActivity.openSwitchDialog()
                }
            })
        }
        this.pagerAdapter = ECardPagerAdapter(this)
        binding.vpMain.setUserInputEnabled(false)
        binding.vpMain.setAdapter(this.pagerAdapter)
        // A limit equal to the page count (4) keeps every page within range of the current one
        // alive.
        binding.vpMain.setOffscreenPageLimit(this.pagerAdapter.getItemCount())
        binding.vpMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 never accepts swipes; pages 1 to 3 accept them only while bound.
                binding.vpMain.setUserInputEnabled(position != 0 && this@ECardManageActivity.bound)
                // Keeps the bottom bar in step when the page changes from code, such as the jump
                // to settings in updateBindState.
                binding.bottomBar.selectTabAtPosition(position)
                val title: String?
                when (position) {
                    0 -> title = "校牌定位"
                    1 -> title = "通话记录"
                    2 -> title = "留言"
                    3 -> title = "校牌设置"
                    else -> throw IllegalArgumentException("未知Page: " + position)
                }
                this@ECardManageActivity.setTitle(title)
            }
        })

        val bottomBar = binding.bottomBar
        // Until a badge is bound, only the settings tab can be selected
        bottomBar.setTabSelectionInterceptor { oldTabId, tabId ->
            if (tabId != R.id.ecard_bottom_menu_setting && !this@ECardManageActivity.bound) {
                showInfoToast("当前暂未绑定星·学苑电子校牌")
            }
            // Returning true blocks the selection: unbound with the history tab gives true, so the
            // tab stays and the toast above is shown; the settings tab always gives false.
            tabId != R.id.ecard_bottom_menu_setting && !this@ECardManageActivity.bound
        }
        // Tab ids map to positions 0 to 3, which must follow the order of the adapter's pages.
        bottomBar.setOnTabSelectListener(OnTabSelectListener { tabId: Int ->
            when (tabId) {
                R.id.ecard_bottom_menu_location -> binding.vpMain.setCurrentItem(0)
                R.id.ecard_bottom_menu_history -> binding.vpMain.setCurrentItem(1)
                R.id.ecard_bottom_menu_chat -> binding.vpMain.setCurrentItem(2)
                R.id.ecard_bottom_menu_setting -> binding.vpMain.setCurrentItem(3)
                else -> throw IllegalArgumentException("未知菜单: " + tabId)
            }
        })
    }

    override fun initData() {
        super.initData()
        // Sends the student's relKey and the module key; the callbacks below update loading, bound
        // and the state views.
        lifecycleScope.apiRequest<ApiResponse<DataList<ECardDevice>>>(
                ECardApi.getCardModelRequest(),
                getStudent().relKey,
                function3.moduleKey
        ) {
            onStart {
                loading = true
                showLoadingView()
            }

            onParams { response ->
                viewModel.devices = response.data.list
                // An empty list leaves selectedDevice as it was, yet the screen is still marked
                // bound.
                if (!viewModel.devices.isEmpty()) viewModel.selectedDevice.setValue(
                        viewModel.devices.get(0)
                )
                updateBindState(true)
                hideStateViews()
            }

            // A success that carries no list is taken as no bound card, which forces the settings
            // page.
            onSuccess { message, _ ->
                updateBindState(false)
                showInfoToast(message)
                hideStateViews()
            }

            onError { code, message ->
                showErrorWithCode(code, message)
                // Retrying reruns initData, so onStart shows the loading view again.
                showErrorView { initData() }
            }

            onFinally {
                // Runs after both success and error, so the switch dialog opens again even after a
                // failed request.
                loading = false
            }
        }
    }

    fun reload() {
        this.initData()
    }

    private fun openSwitchDialog() {
        // Names are mapped in list order, so the dialog index picks the matching entry in devices.
        val items = viewModel.devices.map { e -> e.name }

        StringListDialog(this)
                .configure("切换校牌", items) { index, _ ->
                    showMessage("切换成功")
                    // Posting the new device through LiveData notifies any active observers of
                    // selectedDevice.
                    viewModel.selectedDevice.setValue(viewModel.devices.get(index))
                }
                .show()
    }

    private fun updateBindState(isBind: Boolean) {
        this.bound = isBind
        if (!isBind) {
            // Passing false jumps with no scroll animation; onPageSelected then syncs the bottom
            // bar and the title.
            binding.vpMain.setCurrentItem(3, false)
        }
    }

    companion object
}
