/*
 * Shows the payment settings screen as one list. initView sets the title, attaches a vertical
 * linear layout and the menu adapter, fills the adapter with the wallet menu and then installs a
 * listener that ignores every click.
 */
package com.lorrovex.hyxs.ui.activity.common

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.ui.adapter.MenuAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity

class PaySettingActivity : BaseBindActivity<RefreshListBinding>() {

    private val menuAdapter = MenuAdapter()

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView() {
        setTitle("支付设置")
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = menuAdapter
        // The items come from the adapter's own wallet menu, since initData loads nothing.
        menuAdapter.loadWalletMenu()
        menuAdapter.menuListener = MenuItemClickListener()
    }

    class MenuItemClickListener : MenuAdapter.OnMenuClickListener {
        override fun onMenuClick(menuBean: ListMenuBean, menuType: Int) {
            // Menu clicks trigger no action here
        }
    }

}
