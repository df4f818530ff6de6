/*
 * Base for screens whose content is a view binding. Because layoutId is 0, BaseActivity.onCreate
 * calls setupContentView, which builds the binding and sets its root before initView runs.
 */
package com.lorrovex.hyxs.ui.bases

import androidx.viewbinding.ViewBinding
import com.hjq.bar.TitleBar
import com.lorrovex.hyxs.R

abstract class BaseBindActivity<VB : ViewBinding> : BaseActivity() {
    override val layoutId: Int
        get() = 0

    protected lateinit var viewBinding: VB

    val binding: VB get() = viewBinding

    /** 标题栏ID：布局中存在标题栏时返回它的 id，否则为 0 */
    override val titleBarId: Int by lazy {
        // Cached on first read. Within BaseActivity.onCreate that first read comes after
        // setupContentView, so the lookup sees the bound layout.
        if (findViewById<TitleBar>(R.id.iv_loading_progress) != null) R.id.iv_loading_progress else 0
    }

    override fun initData() {
    }

    /** Screens override this one or [createBinding]. */
    open fun createViewBinding(): VB = createBinding()

    protected open fun createBinding(): VB = throw NotImplementedError("${javaClass.name} creates no view binding")

    override fun setupContentView() {
        super.setupContentView()
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
    }
}
