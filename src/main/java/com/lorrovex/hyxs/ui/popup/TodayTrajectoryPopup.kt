/*
 * A popup that lists today's trajectory entries. It has a close icon, a "show more" row that opens
 * the function found by flag "OFF_JRZJ", and a row that asks for confirmation before turning off
 * the home-page prompt. The adapter is created only in onViewCreated, and show depends on that
 * order: if the adapter is still null, show neither opens the popup nor sets data. show returns
 * the popup so calls can be chained.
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
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.ui.adapter.TodayTrajectoryAdapter
import razerdp.basepopup.BasePopupWindow

class TodayTrajectoryPopup(context: Context) : BasePopupWindow(context),
    BasePopupWindow.OnPopupWindowShowListener {
    init {
        setContentView(createPopupById(R.layout.popup_today_trajectory))
    }

    private var adapter: TodayTrajectoryAdapter? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        adapter = TodayTrajectoryAdapter()
        contentView.findViewById<RecyclerView>(R.id.rvTodayTrajectory).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        contentView.findViewById<ImageView>(R.id.ivClose).also {
            it.setOnClickListener {
                dismiss()
            }
        }
        // Confirming stores true under "un_show_main_today_trajectory_popup" and closes this
        // popup. Cancelling leaves both the flag and the popup unchanged.
        contentView.findViewById<LinearLayout>(R.id.vUnShowMainTodayTrajectoryPopup).also {
            it.setOnClickListener {
                ShowAlertPopup(context).setTitle("确定首页不再提示每日学生足迹？")
                    .setOnAlertClickListener(object : ShowAlertPopup.OnAlertClickListener {
                        override fun onConfirm() {
                            KvHelper.setBoolean("un_show_main_today_trajectory_popup", true)
                            dismiss()
                        }

                        override fun onCancel() {
                            // do nothing
                        }
                    }).show()
            }
        }
        contentView.findViewById<LinearLayout>(R.id.vShowMoreTodayTrajectory).also {
            it.setOnClickListener {
                FunctionHelper.openFunction(
                    context,
                    FunctionHelper.findFunctionByFlag("OFF_JRZJ"),
                )
            }
        }
    }

    fun show(data: List<TodayTrajectory>): TodayTrajectoryPopup {
        // The popup opens first and the entries are then handed to the adapter. If the adapter
        // does not exist yet, the whole block is skipped.
        adapter?.also { _adapter ->
            showPopupWindow()
            _adapter.setTodayTrajectory(data)
        }
        return this
    }
}
