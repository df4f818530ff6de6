/*
 * Shows a selectable list of family members with a fixed "manage family members" row at the end.
 * showAndLoad opens the dialog and then requests one page of members using the current student's
 * keys. On success the manage row is appended and the list is passed to setData, an error shows a
 * toast, and onFinally stops the loading state. Tapping the manage row opens FamilyMemberActivity
 * and closes the dialog, while other valid rows go to the base click handling.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataApi
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.common.FamilyMemberActivity
import com.lorrovex.hyxs.ui.adapter.FamilyMemberAdapter3
import kotlinx.coroutines.GlobalScope
import app.callback.OnItemSelectListener

//家庭成员选择弹出窗口
class FamilyMemberDialog(context: Context) : BaseListDialog(context) {
    companion object {
        /**
         * One shared instance is appended to every loaded list and compared against in
         * onItemClick, so both uses must refer to this same object.
         */
        private val manageMember=  FamilyMember("", "add_manage", "管理家庭成员", "家庭成员的添加\\删除等操作", "", "")
        fun getManageMember() = manageMember
    }
    
    override fun createAdapter(): FamilyMemberAdapter3 {
        return FamilyMemberAdapter3(manageMember)
    }
    
    override fun getDialogTitle(): String {
        return "请选择家庭成员"
    }
    
    private fun loadMembers() {
        startLoading()
        // 一次拉取一页（第 0 页，每页 1000 条）
        GlobalScope.apiRequest<ApiResponse<DataList<FamilyMember>>>(DataApi.getDataListRequest(), LocalKvStore.getNowStudent().relKey ,LocalKvStore.getNowStudent().teaKey, 0, 1000) {
            onParams = { onMembersLoaded(this@FamilyMemberDialog, it) }
            onError = { code, error -> logError(code, error) }
            onFinally = { retry(this@FamilyMemberDialog) }
        }
    }
    
    private fun onMembersLoaded(dialog: FamilyMemberDialog, response: ApiResponse<DataList<FamilyMember>>) {
        // This changes the response's own list, so with 3 members returned the dialog shows 4 rows
        // with the manage row last; toList hands the dialog a separate copy.
        response.data.list.add(manageMember)
        
        dialog.setData(response.data.list.toList())
    }
    
    private fun logError(code: Int, error: String) {
        ToastHelper.showError("$code , $error")
    }
    
    /**
     * This only stops the loading indicator and sends no new request.
     */
    private fun retry(dialog: FamilyMemberDialog) {
        dialog.stopLoading()
    }
    
    fun withListener(listener: OnItemSelectListener): FamilyMemberDialog {
        setItemSelectListener(listener)
        return this
    }
    
    fun showAndLoad(): FamilyMemberDialog {
        super.show()
        loadMembers()
        return this
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item=adapter.data[position] as FamilyMember
        // The null-key check runs first, but the manage row has the key "add_manage", so it still
        // reaches the branch below.
        if (item.key==null){
            ToastHelper.showInfo("获取家庭成员信息异常")
            return
        }
       if(item==manageMember){
           context.startActivity(Intent(context,FamilyMemberActivity::class.java))
           dismiss()
           return
       }
        // Only ordinary member rows reach the base handler.
        super.onItemClick(adapter, view, position)
    }
}
