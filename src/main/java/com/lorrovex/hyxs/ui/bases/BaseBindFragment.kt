/*
 * Base fragment whose view comes from a view binding. createView stores the binding made by
 * createViewBinding and returns its root. layoutId and the title bar id are fixed at 0, and lazy
 * loading follows the constructor argument.
 */
package com.lorrovex.hyxs.ui.bases

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindFragment<out V : ViewBinding>(
    private val isLazyLoad: Boolean = true, // 是否启用懒加载
) : BaseFragment() {
    override val layoutId: Int
        get() = 0 // 布局ID

    override fun getTitleBarId(): Int = 0 // 标题栏ID

    protected lateinit var viewBinding: @UnsafeVariance V

    val binding: V get() = viewBinding

    override fun isLazyLoad(): Boolean = isLazyLoad

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V

    override fun loadData() {
    }

    /**
     * Throws if the fragment is not attached, or ClassCastException if the host activity is not a
     * BaseBindActivity.
     */
    protected val bindActivity: BaseBindActivity<*> get() = requireActivity() as BaseBindActivity<*>

    protected fun requireBindActivity(): BaseBindActivity<*> = requireActivity() as BaseBindActivity<*> // 获取 BindActivity
}
