/*
 * Shows a two-column grid with two registration entries, one for staying at school and one for
 * leaving, and opens LeaveSchoolAddActivity for the chosen one. initView fills MenuAdapter with
 * fixed Menu items, each holding its own icon and LeaveType, and sends clicks to the companion's
 * onMenuItemClick. That handler reads the clicked Menu back from the adapter data by position. It
 * then passes the Menu's leaveType and the activity's function3 as extras.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import androidx.annotation.AnyRes
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding

/**
 * 离校管理页面，提供留校/离校登记入口
 */
class LeaveSchoolManageActivity : BaseBindActivity<RefreshListBinding>() {

    // 留校   离校申请
    enum class LeaveType(val label: String) {
        /**
         * Within this activity only the constant itself travels, as the "extra_type" extra; label
         * is not read here.
         */
        LEAVE_IN("留校"), LEAVE_OUT("离校"),
    }

    companion object {
        /** 跳转到留校/离校申请 */
        private fun onMenuItemClick(
            activity: LeaveSchoolManageActivity,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // position indexes the two-item list set in initView, so index 0 yields LEAVE_IN and
            // index 1 yields LEAVE_OUT.
            val menu = activity.menuAdapter.data[position]
            activity.startActivity(LeaveSchoolAddActivity::class) {
                putExtra("extra_type", menu.leaveType)
                putExtra("ec_function", activity.function3)
            }
        }
    }

    private val menuAdapter = MenuAdapter()

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle(function3.moduleTitle)
        val width = SizeUtils.dp2px(8f)
        // Padding is 8dp left and right and 16dp top and bottom; at a density of 2.0, for example,
        // that is 16px and 32px.
        viewBinding.list.setPadding(width, width * 2, width, width * 2)
        // A span count of 2 puts both menu entries side by side in a single row.
        viewBinding.list.layoutManager = GridLayoutManager(this, 2)
        viewBinding.list.adapter = menuAdapter
        menuAdapter.setNewInstance(
            mutableListOf(
                MenuAdapter.Menu("留校登记", R.mipmap.ic_student_school_manage_leave_in, LeaveType.LEAVE_IN),
                MenuAdapter.Menu("离校登记", R.mipmap.ic_student_school_manage_leave_out, LeaveType.LEAVE_OUT),
            )
        )
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(this, adapter, view, position)
        }
    }

    private class MenuAdapter : BaseQuickAdapter<MenuAdapter.Menu, BaseViewHolder>(R.layout.adapter_menu_item_theme) {
        @Keep
        data class Menu(val name: String, @AnyRes val icon: Int, val leaveType: LeaveType)

        override fun convert(holder: BaseViewHolder, item: Menu) {
            holder.setText(R.id.name, item.name)
                .setImageResource(R.id.icon, item.icon)
        }

    }
}
