/*
 * Replaces the items shown by the fragment's heClassAdapter with the list inside a study response,
 * and can be passed wherever a function taking that response is expected.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.databean.StudyBean

// 学习列表数据回调
internal class StudyDataCallback internal constructor(private val fragment: StudyFragment, ) : (ApiResponse<DataList<StudyBean>>) -> Unit {
    // 将返回的列表填充到适配器
    override fun invoke(studyResult: ApiResponse<DataList<StudyBean>>) {

        fragment.heClassAdapter.setNewInstance(studyResult.data.list)

    }

}
