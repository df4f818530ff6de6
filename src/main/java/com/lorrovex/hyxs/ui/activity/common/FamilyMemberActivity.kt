/*
 * Shows the current user's family members in a list and lets them add, edit or delete entries.
 * initData loads the list with the user's relKey and teaKey and fills the adapter. initView wires
 * the label to the add screen and item taps to an edit/delete menu. Add and edit both start the
 * same screen with request code 1540, and onActivityResult reloads the list when it returns
 * RESULT_OK. A confirmed delete reloads the list by calling initData directly.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.ui.adapter.FamilyMemberAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.StringListDialog
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import app.binding.RecyclerWithLabelBinding

/**
 * 家庭成员列表
 */
class FamilyMemberActivity : BaseBindActivity<RecyclerWithLabelBinding>() {

    //region 控件

    override fun createViewBinding(): RecyclerWithLabelBinding = RecyclerWithLabelBinding.inflate(layoutInflater)

    //endregion

    //region 变量

    private val adapter = FamilyMemberAdapter()

    //endregion

    //region 初始化操作

    override fun initData() {
        showLoadingView()
        // The fixed arguments 0 and 1000 are passed after the user keys.
        lifecycleScope.apiRequest<ApiResponse<DataList<FamilyMember>>>(
            DataApi.getDataListRequest(), currentUser().relKey, currentUser().teaKey, 0, 1000
        ) {
            onParams {
                // onParams replaces the whole adapter data with the parsed list.
                adapter.setNewInstance(it.data.list)
                hideStateViews()
            }
            // A message-only success shows the message but leaves the current adapter data
            // unchanged.
            onSuccess { message, _ ->
                showInfoToast(message)
                hideStateViews()
            }
            onError { code, message ->
                showErrorWithCode(code, message)
                // The retry action reruns this whole load, so the loading view is shown again.
                showErrorView { initData() }
            }
        }
    }

    override fun initView() {
        setTitle("家庭成员管理")
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.label.setOnClickListener{
            // Uses the same request code as the edit path, so one onActivityResult check covers
            // both.
            startActivityForResult(Intent(activity,FamilyMemberAddEditActivity::class.java),1540)
        }
        viewBinding.list.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        // The item is cast from the adapter's data at the tapped position before the menu opens.
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            showItemMenu(baseQuickAdapter.data[position] as FamilyMember)
        }
    }

    //endregion

    //region 组件函数

    private fun showItemMenu(familyMember : FamilyMember?) {
        // A null member shows a toast and opens no menu.
        familyMember ?: return showInfoToast("数据异常")
        StringListDialog(activity).configure("", mutableListOf<String>().apply {
            add("编辑家人信息")
            add("删除家人信息")
        }) { position, _ ->
            when (position) {
                0 -> {
                    startActivityForResult(Intent(activity,FamilyMemberAddEditActivity::class.java).apply {
                        // The edit screen receives the tapped member under "ec_data"; the add path
                        // passes no extra.
                        putExtra("ec_data",familyMember)
                    },1540)
                }
                1 -> {
                    ConfirmPopup(context)
                        .setTitleText("确定删除？")
                        .setConfirmListener(object : ConfirmPopup.OnConfirmListener {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                lifecycleScope.apiRequest<String>(
                                    DataApi.getDataKeyRequest(), currentUser().relKey, familyMember.key ?: ""
                                ) {
                                    onStart {
                                        showLoadingPopup()
                                    }
                                    onParams {
                                        showMessage(parseMessage(it))
                                        initData()
                                    }
                                    onSuccess { message,_ ->
                                        // 提示信息交由错误回调处理
                                        onError?.invoke(1, message)
                                    }
                                    onError { code, message ->
                                        showErrorWithCode(code, message)
                                    }
                                    onFinally {
                                        // Runs after any outcome, so the loading popup from
                                        // onStart is always dismissed.
                                        dismissLoadingPopup()
                                    }
                                }
                            }
                        }).showConfirm()
                }
                else -> {
                    showErrorToast("未知功能")
                }
            }
        }.show()
    }
    //endregion

    //region Activity 操作

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only returns with code 1540 and RESULT_OK reload the list; a cancelled add or edit
        // leaves it as it is.
        if(requestCode == 1540 && resultCode == RESULT_OK){
            initData()
        }
    }

    //endregion

    companion object

}
