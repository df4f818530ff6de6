/*
 * Shows the launcher layout and immersive bars, then holds all SDK setup until the user agreement
 * popup calls back. After that it sets privacy consent, initializes push, two map SDKs and
 * analytics, routes to login or the main screen, and closes itself.
 */
package com.lorrovex.hyxs.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.amap.api.maps.MapsInitializer
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.gyf.immersionbar.ImmersionBar
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.CompatHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.PushHelper
import com.lorrovex.hyxs.ui.popup.UserAgreementPopup
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class LauncherActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        ImmersionBar.with(this).init()
        CompatHelper.applyIfNeeded(applicationContext)

        // initAndNavigate runs only through this callback, so no SDK starts and no navigation
        // happens until the popup invokes it.
        UserAgreementPopup.showIfNotAgreed(this) { initAndNavigate() }
    }

    private fun initAndNavigate() {
        initSdks()
        navigateToNext()
    }

    private fun initSdks() {
        PushHelper.init(applicationContext)
        // Consent is set before initialize is called.
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        SDKInitializer.initialize(applicationContext)
        SDKInitializer.setCoordType(CoordType.BD09LL)
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        UMConfigure.init(
            applicationContext,
            "YOUR_UMENG_APP_KEY",
            "HeSchool",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun navigateToNext() {
        val intent = Intent()
        // A logged-out user goes to login, and any push payload is dropped on that path.
        if (LocalKvStore.isLogout()) {
            intent.component = ComponentName(this, LoginActivity::class.java)
        } else {
            intent.component = ComponentName(this, MainActivity::class.java)
            try {
                // Forward the push payload to the main screen
                val pushExtra = getIntent().getStringExtra("ec_push")
                // A missing extra returns null, so nothing is copied to the new intent.
                if (pushExtra != null) {
                    intent.putExtra("ec_push", pushExtra)
                }
            } catch (e: Exception) {
                // An unreadable extra is ignored
            }
        }
        startActivity(intent)
        // Finishing removes the launcher from the back stack, so Back does not return to it.
        finish()
    }
}
