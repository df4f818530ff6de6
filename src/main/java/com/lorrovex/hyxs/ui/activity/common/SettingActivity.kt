/*
 * Shows a settings screen as a list driven by MenuAdapter, whose entries are loaded by
 * loadAboutMenu. initData attaches the adapter, then installs a click listener that dispatches on
 * each entry's numeric flag. Depending on the flag, a click opens the system notification settings
 * for the "call_reminder" channel, opens the agreement or privacy web page, or asks for
 * confirmation and then logs out. The two page-opening functions sit in the companion object, so
 * they can be called without an instance of this activity.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import com.lorrovex.hyxs.databean.ListMenuBean
import com.lorrovex.hyxs.helper.AppHelper
import com.lorrovex.hyxs.ui.adapter.MenuAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.ConfirmPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseBindActivity<RefreshListBinding>() {
    private val menuAdapter = MenuAdapter()

    override fun createViewBinding() = RefreshListBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle("设置")
    }

    override fun initData() {
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = menuAdapter
        // 设置列表项菜单
        menuAdapter.loadAboutMenu()
        menuAdapter.menuListener = object : MenuAdapter.OnMenuClickListener {
            override fun onMenuClick(menuBean: ListMenuBean, position: Int) {
                // Each click is matched on the flag alone. For example, an entry with flag 2001
                // opens the agreement page, and an entry whose flag matches none of the branches
                // does nothing.
                when(menuBean.flag){
                    // 可视电话通知设置
                    1110 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 检查API版本
                            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            // getNotificationChannel returns null when no channel with this id has
                            // been created, so the settings screen is opened only after the
                            // channel exists.
                            val channel = manager.getNotificationChannel("call_reminder")
                            if (channel != null) {
                                // The system channel-settings screen uses both the package name
                                // and the channel id to decide which channel's page to show.
                                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                    putExtra(Settings.EXTRA_CHANNEL_ID, channel.id)
                                }
                                startActivity(intent)
                            }
                            else showErrorToast("可视电话通知设置数据异常")
                        } else showInfoToast("当前设置只对 Android 8.0（API 级别 26）及更高版本上有效")
                    }
                    // 应用服务协议
                    2001 -> {
                        openServiceAgreement(this@SettingActivity)
                    }
                    // 隐私政策
                    2002 -> {
                        openPrivacyPolicy(this@SettingActivity)
                    }
                    // 退出登录
                    1323 -> {
                        // disableOutsideDismiss keeps the dialog open until the user chooses
                        // confirm or cancel.
                        ConfirmPopup(context).setTitleText("确定退出登录？").disableOutsideDismiss().setConfirmListener(object: ConfirmPopup.OnConfirmListener{
                            override fun onConfirm() {
                                // The coroutine runs in lifecycleScope, so it is cancelled if the
                                // activity is destroyed before logout begins.
                                lifecycleScope.launch {
                                    showInfoToast("退出登录中，请稍等...")
                                    // The toast is posted first, and logout starts only after this
                                    // 200 ms pause.
                                    delay(200)
                                    // The IO dispatcher keeps the logout call off the main thread.
                                    // The false argument is passed to AppHelper.logout exactly as
                                    // written.
                                    withContext(Dispatchers.IO){
                                        AppHelper.logout(false)
                                    }
                                }
                            }
                            // Cancel takes no action here.
                            override fun onCancel() { }
                        }).showConfirm()
                    }
                }
            }

        }
    }

    companion object {
        /**
         * Opens the agreement page in WebActivity with a fixed title. The three false flags are
         * handed to the launcher unchanged, and openPrivacyPolicy below opens its page the same
         * way.
         */
        fun openServiceAgreement(activity: AppCompatActivity) {
            val title = "智学堂 《应用服务协议》"
            val url = "https://portal.example/agreement.html"
            WebActivity.launcher.open(activity, title, url, false, false, false)
        }

        fun openPrivacyPolicy(activity: AppCompatActivity) {
            val title =  "智学堂 《隐私政策》"
            val url = "https://portal.example/privacy.html"
            WebActivity.launcher.open(activity, title, url, false, false, false)
        }
    }
}
