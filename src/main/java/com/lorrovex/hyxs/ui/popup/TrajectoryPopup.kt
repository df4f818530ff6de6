/*
 * A popup listing TodayTrajectory entries with close, opt-out and open-feature actions.
 * onViewCreated creates the TrajectoryAdapter and wires the buttons. setData depends on that
 * adapter: it shows the popup and then hands the adapter the list.
 */
package com.lorrovex.hyxs.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.TodayTrajectory
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.ui.adapter.TrajectoryAdapter
import razerdp.basepopup.BasePopupWindow

class TrajectoryPopup(context: Context) : BasePopupWindow(context), BasePopupWindow.OnPopupWindowShowListener {
    init {
        setContentView(createPopupById(R.layout.bottom_trajectory_popup))
    }

    private var adapter: TrajectoryAdapter? = null

    /**
     * Returns this for chaining. While adapter is null, it neither shows the popup nor passes on
     * the data.
     */
    fun setData(data: List<TodayTrajectory>): TrajectoryPopup {
        val adapter = adapter ?: return this
        showPopupWindow()
        adapter.setTrajectories(data)
        return this
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        adapter = TrajectoryAdapter()
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.bottomRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // Closing only dismisses the popup and stores nothing.
        contentView.findViewById<ImageView>(R.id.bottomClose).setOnClickListener {
            dismiss()
        }

        contentView.findViewById<LinearLayout>(R.id.bottomLayout2).setOnClickListener {
            // Asks for confirmation first. Cancelling does nothing, so the popup stays open and no
            // flag is written.
            ConfirmPopup(context).setTitleText("确定首页不再提示每日学生足迹？")
                .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                    override fun onCancel() {

                    }

                    override fun onConfirm() {
                        // Confirming stores true under this key in LocalKvStore, then dismisses.
                        LocalKvStore.instance.putBoolValue("un_show_main_today_trajectory_popup", true)
                        dismiss()
                    }
                }).showConfirm()
        }

        contentView.findViewById<LinearLayout>(R.id.bottomLayout1).setOnClickListener {
            // Opens the feature looked up by this flag and leaves the popup open.
            FunctionHelper.openFunction(context, FunctionHelper.findFunctionByFlag("OFF_JRZJ"))
        }
    }
}
