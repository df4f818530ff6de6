/*
 * Shows a bottom sheet of the current student's family members loaded from the server, plus one
 * extra entry that opens FamilyMemberActivity. Callers attach a listener with set, then call
 * showSelectBankCardDialog to show the sheet and start the load. Clicks on the extra entry close
 * the sheet; other clicks go to the base class.
 */
package com.lorrovex.hyxs.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.FamilyMember
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.interfaces.OnSelectListener
import com.lorrovex.hyxs.ui.activity.common.FamilyMemberActivity
import com.lorrovex.hyxs.ui.adapter.SelectFamilyMemberAdapter
import kotlinx.coroutines.GlobalScope

class SelectFamilyMemberDialog(context: Context) : BaseSheetBottomDialog<FamilyMember>(context) {
	companion object {
		/** 管理家庭成员的标识 */
		private const val MANAGE_ADD_FAMILY_TAG = "add_manage"
		/** 管理家庭成员的 Bean */
		val FAMILY_MEMBER_MANAGE_BEAN = FamilyMember("", MANAGE_ADD_FAMILY_TAG, "管理家庭成员", "家庭成员的添加\\删除等操作", "", "")
	}

	/**
	 * The adapter receives the same bean that initData appends, so that entry can be set apart in
	 * the list.
	 */
	override fun getAdapter(): BaseQuickAdapter<FamilyMember, BaseViewHolder> = SelectFamilyMemberAdapter(FAMILY_MEMBER_MANAGE_BEAN)

	fun set(onSelectListener: OnSelectListener<FamilyMember>): SelectFamilyMemberDialog {
		setOnSelectListener(onSelectListener)
		return this
	}

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val item = adapter.data[position] as FamilyMember
		// The null-key check runs before the management check.
		if (item.key == null) {
			ToastHelper.info("获取家庭成员信息异常")
			return
		}
		if (item == FAMILY_MEMBER_MANAGE_BEAN) {
			context.startActivity(Intent(context, FamilyMemberActivity::class.java))
			dismiss()
		} else super.onItemClick(adapter, view, position)
	}

	/**
	 * The sheet is shown before initData runs, so the loading view is visible while the request is
	 * pending.
	 */
	fun showSelectBankCardDialog(): SelectFamilyMemberDialog {
		super.show()
		initData()
		return this
	}

	private fun initData() {
		visibleLoadingView()
		GlobalScope.apiRequest<ApiResponse<DataList<FamilyMember>>>(ApiServiceAddress.Data.GET_FAMILY_MEMBER, value = arrayOf(KvHelper.getNowStudent().relKey, KvHelper.getNowStudent().teaKey, 0, 1000)) {
			onSuccess {
				// Appending puts the management entry after every fetched member; toList then
				// passes a copy to the adapter.
				it.data.list.add(FAMILY_MEMBER_MANAGE_BEAN)
				setAdapterData(it.data.list.toList())
			}
			onFailed { code, error ->
				ToastHelper.error("$code , $error")
			}
			onFinish {
				goneLoadingView()
			}
		}
	}

	override fun getTitle() = "请选择家庭成员"
}
