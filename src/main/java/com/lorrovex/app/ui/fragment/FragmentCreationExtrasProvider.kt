package com.lorrovex.app.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供创建 ViewModel 所需的 [CreationExtras]。
 *
 * @property fragment 需要被创建或检索的 ViewModel 的宿主 [Fragment]，默认情况下它将是使用宿主 [Fragment] 所在 Activity 的默认的 [CreationExtras]。
 * @property extrasProducer 取得 [CreationExtras] 的函数；为 `null` 或返回 `null` 时使用宿主 Activity 的默认 [CreationExtras]。
 */
class FragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * 获取 [CreationExtras] 实例。
     *
     * @return [CreationExtras] 实例。
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
