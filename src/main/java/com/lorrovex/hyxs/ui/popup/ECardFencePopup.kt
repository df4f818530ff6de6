/*
 * Lists the fences of one device in a bottom-sliding popup, capped at 80% of the app screen height
 * (for example 1600 px on a 2000 px screen). The popup holds the hosting fence activity and the
 * device, and passes both, plus itself, to its adapter so that each row can close the popup and
 * open the edit screen. Choosing a row dismisses the popup and reports the position and fence to
 * the caller of show. The add button and each row's edit button both dismiss and start the
 * add-or-modify activity, and on a RESULT_OK result they ask the host activity to reload its
 * fences.
 */
package com.lorrovex.hyxs.ui.popup

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.databean.ECardFence
import com.lorrovex.hyxs.databinding.PopupECardFenceBinding
import com.lorrovex.hyxs.ui.activity.function.ECardFenceActivity
import com.lorrovex.hyxs.ui.activity.function.ECardFenceAddOrModifyActivity
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import kotlin.math.roundToInt

// ==============================================================================
//
// 电子卡围栏选择弹窗
//
// ==============================================================================
class ECardFencePopup(val activity: ECardFenceActivity, val eCardDevice: ECardDevice) : BasePopupWindow(activity) {

    //=========================================================================
    //
    // Fields
    //
    //=========================================================================

    // ViewBinding
    private lateinit var viewBinding: PopupECardFenceBinding

    // Adapter
    private lateinit var adapter: ECardFenceAdapter

    //=========================================================================
    //
    // 构造方法
    //
    //=========================================================================

    init {
        // 设置View
        setContentView(createPopupById(R.layout.popup_e_card_fence))

        // 设置最大高度
        setMaxHeight((ScreenUtils.getAppScreenHeight() * 0.8F).roundToInt())
    }

    //=========================================================================
    //
    // 重写基本方法
    //
    //=========================================================================

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // 绑定ViewBinding
        viewBinding = PopupECardFenceBinding.bind(contentView)

        // 初始化RecyclerView
        adapter = ECardFenceAdapter(activity, eCardDevice, this)
        // The adapter gets the popup itself so a row's edit button can dismiss it before leaving.
        viewBinding.rvFance.apply {
            layoutManager = LinearLayoutManager(this@ECardFencePopup.context)
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // popup's field must be qualified.
            adapter = this@ECardFencePopup.adapter
        }

        // 设置添加新围栏监听器
        viewBinding.tvAddFence.setOnClickListener {
            // 关闭弹窗
            dismiss()

            // 添加
            activity.startActivityForResult(
                ECardFenceAddOrModifyActivity::class,
                {
                    // Only the device is sent here, whereas the row edit path also sends the fence
                    // and its position.
                    putExtra("extra_ecard_device", eCardDevice)
                }
            ) { resultCode, data ->
                // 成功刷新
                if (resultCode == Activity.RESULT_OK) {
                    // Any result other than RESULT_OK leaves the host's fence list untouched; the
                    // popup is already dismissed either way.
                    activity.reloadFences()
                }
            }
        }
    }

    //=========================================================================
    //
    // 公开方法
    //
    //=========================================================================

    /**
     * 显示弹窗（开启动画）
     */
    fun show(data: List<ECardFence>, callSelectItem: (position: Int, fence: ECardFence) -> Unit) {
        // 设置数据
        adapter.setNewInstance(data.toMutableList())

        // 设置监听器 - 点击列表回调
        adapter.setOnItemClickListener { _, _, position ->
            // 关闭弹窗
            dismiss()

            // 回调监听器
            callSelectItem(position, adapter.data[position])
        }

        // The adapter gets a mutable copy of the list, and the click listener is replaced on each
        // show, so only the latest callback is invoked.
        showPopupWindow()
    }

    //=========================================================================
    //
    // 动画相关
    //
    //=========================================================================

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
            .toDismiss()
    }

    //=========================================================================
    //
    // 弹窗Adapter
    //
    //=========================================================================

    private class ECardFenceAdapter
        (
        val activity: ECardFenceActivity,
        val eCardDevice: ECardDevice,
        val popup: ECardFencePopup
    ) :

        BaseQuickAdapter<ECardFence, BaseViewHolder>(R.layout.item_ecard_popup_fence) {

        // For periods 08:00–12:00 and 14:00–18:00, the time line reads 生效时间:
        // 08:00~12:00，14:00~18:00.
        override fun convert(holder: BaseViewHolder, item: ECardFence) {
            // The type code is mapped to text through FenceDirection.fromId; the time line joins every
            // period as begin~end, separated by a full-width comma.
            holder.setText(R.id.tv_type, ECardFence.FenceDirection.fromId(item.type).desc)
                .setText(R.id.tv_fence_name, item.fenceName)
                .setText(R.id.tv_fence_time, "生效时间: " + item.timeperiod.joinToString("，") { it.beginTime + "~" + it.endTime })

            // The edit listener is set again on each bind, so it always refers to the item
            // currently bound to this holder.
            holder.getView<LinearLayout>(R.id.v_edit).setOnClickListener {
                // 关闭Popup
                popup.dismiss()

                // 进入编辑页面
                activity.startActivityForResult(
                    ECardFenceAddOrModifyActivity::class,
                    {
                        putExtra("extra_ecard_device", eCardDevice)
                        putExtra("extra_fence_data", item)
                        // The fence and its position go to the edit screen next to the device,
                        // unlike the add path, which sends only the device.
                        putExtra("extra_fence_position", holder.bindingAdapterPosition)
                    }
                ) { resultCode, data ->
                    // 成功刷新
                    if (resultCode == Activity.RESULT_OK) {
                        // On success the host activity reloads all fences rather than patching the
                        // single edited row.
                        activity.reloadFences()
                    }
                }
            }
        }
    }
}
