package com.lorrovex.app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 提供宿主 [Fragment] 所在 Activity 的 [ViewModelStore]。
 *
 * @property fragment 需要被创建或检索的 ViewModel 的宿主 Fragment。
 */
class FragmentActivityStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    /**
     * 获取宿主 [Fragment] 所在 Activity 的 [ViewModelStore] 实例。
     *
     * @return [ViewModelStore] 实例。
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
