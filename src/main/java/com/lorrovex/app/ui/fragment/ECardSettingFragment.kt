/*
 * Shows a three-column grid menu for managing an electronic school card, with full-width section
 * headers above tappable entries. Each tap is dispatched by the entry's MenuType, and most entries
 * first require a device selected in the view model shared with the host activity. Launched
 * screens receive the function and the selected device as extras. When a launched screen returns
 * RESULT_OK, the host ECardManageActivity reloads. The SOS entry opens no screen: it fetches the
 * card's numbers, opens a contact editor prefilled with the first SOS number, and submits the edit
 * along with the existing family list.
 */
package com.lorrovex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brarelia.spannablex.spannable
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardQuickAndSOS
import com.lorrovex.hyxs.ui.activity.function.ECardBindEditActivity
import com.lorrovex.hyxs.ui.activity.function.ECardInfoActivity
import com.lorrovex.hyxs.ui.activity.function.ECardListActivity
import com.lorrovex.hyxs.ui.activity.function.ECardManageActivity
import com.lorrovex.hyxs.ui.activity.function.ECardQuickCallActivity
import com.lorrovex.hyxs.ui.activity.function.ECardSettingActivity
import com.lorrovex.hyxs.ui.activity.function.ECardWhiteListActivity
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.popup.ContactEditPopup
import app.binding.ListBinding

class ECardSettingFragment : BaseBindFragment<ListBinding>() {

    companion object {
        /**
         * Always attaches an empty Bundle, so arguments is never null for this fragment.
         */
        fun newInstance(): ECardSettingFragment {
            return ECardSettingFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Scoped to the host activity, so selectedDevice is the same value the activity and its other
     * fragments see.
     */
    private val viewModel: ECardManageActivity.ECardViewModel by activityViewModels()
    private val menuAdapter: MenuAdapter = MenuAdapter()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListBinding {
        return ListBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The menu is a fixed list: itemType 0 rows are headers with a null type, and itemType 1 rows
     * are entries with a type and an icon.
     */
    override fun loadData() {
        menuAdapter.setNewInstance(
            mutableListOf(
                SettingMenu(0, "亲情号管理"),
                SettingMenu(1, "白名单管理", MenuType.WHITE_PHONE_NUMBER, R.drawable.ic_d_whitelist),
                SettingMenu(1, "快捷拨号管理", MenuType.QUICK_PHONE_NUMBER, R.drawable.ic_d_quick),
                SettingMenu(1, "SOS号码管理", MenuType.SOS_PHONE_NUMBER, R.drawable.ic_d_sos),
                SettingMenu(0, "校牌管理"),
                SettingMenu(1, "校牌信息", MenuType.ECARD_INFO, R.drawable.ic_d_info),
                SettingMenu(1, "校牌设置", MenuType.ECARD_SETTING, R.drawable.ic_d_settings),
                SettingMenu(1, "绑定校牌", MenuType.ECARD_BIND, R.drawable.ic_d_bind),
                SettingMenu(1, "管理校牌", MenuType.ECARD_LIST, R.drawable.ic_d_manage),
            )
        )
        menuAdapter.setOnItemClickListener { _, _, position ->
            when (menuAdapter.data[position].type ?: run {
                showWarningToast("未知功能")
                return@setOnItemClickListener
            }) {
                MenuType.WHITE_PHONE_NUMBER -> {
                    withBoundDevice {
                        startActivity(ECardWhiteListActivity::class) {
                                putDeviceExtras()
                            }
                    }
                }

                MenuType.QUICK_PHONE_NUMBER -> {
                    withBoundDevice {
                        startActivity(ECardQuickCallActivity::class) {
                                putDeviceExtras()
                            }
                    }
                }

                // Loads the current numbers first, then opens the SOS editor popup rather than a
                // separate screen.
                MenuType.SOS_PHONE_NUMBER -> {
                    withBoundDevice {
                        refreshDevice(it)
                    }
                }

                MenuType.ECARD_LIST -> {
                    withBoundDevice {
                        // The host reloads only on RESULT_OK; a cancelled or other result leaves
                        // the current state unchanged.
                        startActivityForResult(
                            ECardListActivity::class,
                            {
                                putDeviceExtras()
                            }
                        ) { resultCode: Int, _: Intent? ->
                            if (resultCode == Activity.RESULT_OK) {
                                (requireBindActivity() as ECardManageActivity).reload()
                            }
                        }
                    }
                }

                MenuType.ECARD_INFO -> {
                    withBoundDevice {
                        startActivity(ECardInfoActivity::class) {
                                putDeviceExtras()
                            }
                    }
                }

                MenuType.ECARD_SETTING -> {
                    withBoundDevice {
                        startActivityForResult(ECardSettingActivity::class, {
                            putDeviceExtras()
                        }) { resultCode: Int, _: Intent? ->
                            if (resultCode == Activity.RESULT_OK) {
                                (requireBindActivity() as ECardManageActivity).reload()
                            }
                        }
                    }
                }

                MenuType.ECARD_BIND -> {
                    // This is the only entry not gated by withBoundDevice, so it also opens when
                    // no device is selected; the device extra then carries whatever selectedDevice
                    // holds, possibly null.
                    startActivityForResult(ECardBindEditActivity::class, {
                        putDeviceExtras()
                    }) { resultCode: Int, _: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            (requireBindActivity() as ECardManageActivity).reload()
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        viewBinding.list.adapter = menuAdapter
        // With 3 spans per row, headers take 3 and entries take 1. For example, the four card
        // entries fill one row of three and put "管理校牌" alone on the next row.
        viewBinding.list.layoutManager =
            GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Header rows take the full width of the grid
                    override fun getSpanSize(position: Int): Int {
                        return when (menuAdapter.getItemViewType(position)) {
                            0 -> 3
                            else -> 1
                        }
                    }
                }
            }
    }

    /**
     * Reads selectedDevice at the moment the intent is built, so the extra reflects the selection
     * at click time.
     */
    private fun Intent.putDeviceExtras() {
        putExtra("ec_function", bindActivity.function)
        putExtra("extra_ecard_device", viewModel.selectedDevice.value)
    }

    /**
     * The `also` passes the device to onBind and returns it unchanged, so the elvis warning runs
     * only when no device is selected.
     */
    private fun withBoundDevice(onBind: (ECardDevice) -> Unit) {
        viewModel.selectedDevice.value
            ?.also(onBind)
            ?: showWarningToast("当前暂未绑定青·木园电子校牌")
    }

    private fun refreshDevice(eCardDevice: ECardDevice) {
        val imei = eCardDevice.imei
        // The request is keyed by the student's relKey and the card's imei; the same imei is
        // captured for the follow-up save.
        lifecycleScope.apiRequest<ApiResponse<ECardQuickAndSOS>>(
            ECardApi.getCardLocationRequest(),
            student.relKey,
            imei,
        ) {
            // Paired with onFinally, which dismisses the loading popup on both success and error.
            onStart = { showLoadingPopup() }
            // Opens the editor directly from the data that arrives here; onSuccess below opens it
            // again from the raw body.
            onParams = {
                configEditSos(imei, it.data)
            }
            onSuccess = { _, body ->
                // Parse the raw body; a malformed body opens the editor without a preset number
                val response = runCatching {
                    Gson().fromJson<ApiResponse<ECardQuickAndSOS>>(
                        body,
                        object : TypeToken<ApiResponse<ECardQuickAndSOS>>() {}.type
                    )
                }.getOrNull()
                configEditSos(imei, response?.data)
            }
            onError = { errno: Int, message ->
                showErrorWithCode(errno, message)
            }
            onFinally = { dismissLoadingPopup() }
        }
    }

    /**
     * Prefills the editor with an empty name and the first SOS number. If there is no data or the
     * SOS list is empty, item is null and the popup opens blank.
     */
    private fun configEditSos(imei: String, eCardQuickAndSOS: ECardQuickAndSOS?) {
        ContactEditPopup(requireContext())
            .showWithData(
                "编辑SOS号码",
                isEdit = true,
                item = eCardQuickAndSOS?.sos?.firstOrNull()?.let {
                    "" to it.number
                },
            ) { _, phoneNumber ->
                lifecycleScope.apiRequest<String>(
                    ECardApi.getCardContactsRequest(),
                    student.relKey,
                    imei,
                    eCardQuickAndSOS?.family ?: listOf<ECardQuickAndSOS.Family>(),
                    listOf(ECardQuickAndSOS.Sos(phoneNumber)),
                ) {
                    onStart = {
                        showLoadingPopup()
                    }
                    // Shows the message parsed from the value received here as a toast.
                    onParams = {
                        showToast(parseMessage(it))
                    }
                    // Report the message through the error callback with code 1
                    onSuccess = { message, _ ->
                        onError?.invoke(1, message)
                    }
                    // Reached for request failures and also from onSuccess above, so a success
                    // message is displayed through showErrorWithCode with code 1.
                    onError = { errno: Int, message ->
                        showErrorWithCode(errno, message)
                    }
                    onFinally = {
                        dismissLoadingPopup()
                    }
                }
            }
    }

    @Keep
    private data class SettingMenu(
        override val itemType: Int,
        val title: String,
        val type: MenuType? = null,
        @DrawableRes
        val iconId: Int = 0,
    ) : MultiItemEntity

    /**
     * Identifies which action a menu entry triggers; headers carry none.
     */
    private enum class MenuType {
        WHITE_PHONE_NUMBER,
        QUICK_PHONE_NUMBER,
        SOS_PHONE_NUMBER,
        ECARD_INFO,
        ECARD_SETTING,
        ECARD_BIND,
        ECARD_LIST,
    }

    /**
     * A multi-type adapter: type 0 uses a dotted header layout, and type 1 uses an icon-and-title
     * layout.
     */
    private class MenuAdapter :
        BaseMultiItemQuickAdapter<SettingMenu, BaseViewHolder>() {

        init {
            addItemType(0, R.layout.item_menu_dot_no_arrow)
            addItemType(1, R.layout.item_menu_2)
        }

        /**
         * An itemType other than 0 or 1 would have no registered layout, so only those two are
         * handled.
         */
        override fun convert(holder: BaseViewHolder, item: SettingMenu) {
            when (item.itemType) {
                1 -> {
                    holder.setText(R.id.title, item.title)
                    // Every entry in loadData supplies an icon, so the default iconId of 0 is used
                    // only by headers, which never reach this branch.
                    holder.setImageResource(R.id.icon, item.iconId)
                }

                0 -> {
                    holder.getView<TextView>(R.id.title)
                        .text = spannable {
                        // Draws the header title with a bullet in the app's primary color.
                        bullet(
                            item.title,
                            ContextCompat.getColor(context, R.color.colorPrimary),
                            12,
                            24
                        )
                    }
                }
            }
        }

    }

}
