/*
 * Shows a device's fences in a bottom-sliding list popup over ECardFenceActivity and passes the
 * user's choice back. showItems loads the list and registers the pick callback, and a pick closes
 * the popup before the callback runs. Tapping the title or a row's edit area also closes the
 * popup, then opens ECardFenceAddOrModifyActivity, and a RESULT_OK from it makes the activity
 * reload its fences. The eCardDevice given to the constructor is sent to every editor launch.
 */
package com.lorrovex.hyxs.ui.popup

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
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
import com.lorrovex.hyxs.ui.activity.function.ECardFenceActivity
import com.lorrovex.hyxs.ui.activity.function.ECardFenceAddOrModifyActivity
import app.binding.RecyclerWithTitleBinding
import kotlin.math.roundToInt
import razerdp.basepopup.BasePopupWindow

class FenceSelectPopup(
    private val activity: ECardFenceActivity,
    private val eCardDevice: ECardDevice
) : BasePopupWindow(activity) {

    private lateinit var viewBinding: RecyclerWithTitleBinding
    /**
     * Assigned only in onViewCreated, and showItems uses it directly, so showItems must run only
     * after the content view has been created.
     */
    private lateinit var adapter: FenceListAdapter

    init {
        contentView = createPopupById(R.layout.recycler_with_title)
        // Caps the popup at 80% of the value ScreenUtils.getAppScreenHeight() returns, rounded to whole pixels, for example
        // 2000 gives 1600.
        setMaxHeight(ScreenUtils.getAppScreenHeight().times(0.8f).roundToInt())
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        this.viewBinding = RecyclerWithTitleBinding.bind(contentView)
        adapter = FenceListAdapter(activity, eCardDevice, this)
        with(viewBinding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            // The title acts as an add button: the editor gets only the device, with no fence
            // extra, and the returned Intent is ignored because only the result code is checked.
            titleText.setOnClickListener {
                dismiss()
                activity.startActivityForResult(
                    ECardFenceAddOrModifyActivity::class,
                    {
                        putExtra("extra_ecard_device", eCardDevice)
                    }
                ) { result, data ->
                    if (result == Activity.RESULT_OK) {
                        activity.reloadFences()
                    }
                }
            }
        }
    }

    fun showItems(
        data: MutableList<ECardFence>,
        callSelectItem: (Int, ECardFence) -> Unit
    ) {
        with(adapter) {
            setNewInstance(data)
            // This listener is replaced on every showItems call, so only the most recent
            // callSelectItem is invoked, and the popup is dismissed before it runs.
            setOnItemClickListener { _, _, position ->
                dismiss()
                callSelectItem(position, adapter.data[position])
            }
        }
        showPopupWindow()
    }

    // enter animation, 150 ms
    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.FROM_BOTTOM.duration(150))
        .toShow()

    // exit animation, 150 ms
    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation()
        .withTranslation(TranslationConfig.TO_BOTTOM.duration(150))
        .toDismiss()

    private class FenceListAdapter(
        private val activity: ECardFenceActivity,
        private val eCardDevice: ECardDevice,
        private val popup: FenceSelectPopup
    ) : BaseQuickAdapter<ECardFence, BaseViewHolder>(R.layout.ecard_fence_item) {

        // Fills one row with the direction label from the fence type, the fence name, and every
        // time period joined by a full-width comma. For example, periods 08:00–12:00 and
        // 14:00–18:00 give the prefix followed by 08:00~12:00，14:00~18:00, and an empty period
        // list leaves only the prefix.
        override fun convert(helper: BaseViewHolder, fence: ECardFence) {
            with(helper) {
                val directionDesc = ECardFence.FenceDirection.fromId(fence.type).desc

                setText(R.id.typeText, directionDesc)
                    .setText(R.id.nameText, fence.fenceName)

                setText(
                    R.id.dateText, "生效时间: " + fence.timeperiod.joinToString("，") {
                        "${it.beginTime}~${it.endTime}"
                    }
                )
                // Edit path: sends the device, the fence and its row position so the editor works
                // on this entry. bindingAdapterPosition is read when the click happens, not when
                // the row was bound.
                getView<LinearLayout>(R.id.editLayout).setOnClickListener {
                    popup.dismiss()
                    activity.startActivityForResult(
                        ECardFenceAddOrModifyActivity::class,
                        {
                            putExtra("extra_ecard_device", eCardDevice)
                            putExtra("extra_fence_data", fence)
                            putExtra("extra_fence_position", bindingAdapterPosition)
                        }
                    ) { result, data ->
                        if (result == Activity.RESULT_OK) {
                            activity.reloadFences()
                        }
                    }
                }
            }
        }
    }
}
