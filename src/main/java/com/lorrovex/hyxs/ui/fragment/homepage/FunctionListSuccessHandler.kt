/*
 * Handles a successful function-list response by sorting the list, saving it through KvHelper, and
 * then giving the same sorted list to the homepage adapter.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.KvHelper

/**
 * 获取功能列表成功的处理函数
 */
class FunctionListSuccessHandler(
    private val fragment: HomepageFragment
) : (ApiResponse<DataList<Function>>) -> Unit {

    override fun invoke(it: ApiResponse<DataList<Function>>) {
        val functionList = FunctionHelper.sortFunction(it.data.list)
        KvHelper.setAllFunction(functionList)
        // The adapter gets the sorted list, so the saved order and the displayed order match.
        fragment.functionAdapter.setNewInstance(true,functionList)
    }
}
